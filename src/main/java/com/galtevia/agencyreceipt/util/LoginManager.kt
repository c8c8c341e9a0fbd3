/*
 * Signs the user out by clearing both the stored login values on the activity and the in-memory
 * AppConstant copies. It then logs out of the IM client and opens the login screen in a fresh
 * task.
 */
package com.galtevia.agencyreceipt.util

import android.app.Activity
import android.content.Intent
import com.galtevia.agencyreceipt.app.AppConstant
import com.galtevia.agencyreceipt.ext.hasConnectGroupList
import com.galtevia.agencyreceipt.ext.ifBoss
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.ext.user_role
import com.galtevia.agencyreceipt.ui.login.LoginActivity
import com.elvora.extension.isLogin
import com.elvora.extension.rongyun_token
import com.elvora.extension.token
import com.elvora.extension.uId
import io.rong.imkit.RongIM

object LoginManager {
    /**
     * Ends the session: the stored login and user details are cleared, IM signs out, and the login
     * screen replaces every open screen.
     */
    fun logout(activity: Activity) {
        // Resets every stored login and user value to false, empty or 0.
        activity.isLogin = false
        activity.token = ""
        activity.rongyun_token = ""
        activity.uId = ""
        activity.user_role = 0
        activity.user_name = ""
        activity.user_image = ""
        activity.ifBoss = ""
        activity.hasConnectGroupList = ""
        // Clears the app-wide in-memory user fields so the next user does not see the previous
        // user's name, avatar or manufacturer.
        AppConstant.USER_NAME = null
        AppConstant.USER_IMG = null
        AppConstant.USER_IMG_BITMAP = null
        AppConstant.IF_BOSS = null
        AppConstant.ROLE_NAME = null
        AppConstant.NOTICE_CONTENT = null
        AppConstant.manufacturerid = null
        AppConstant.manufacturerName = null
        RongIM.getInstance().logout()
        // NEW_TASK together with CLEAR_TASK empties the task, so the back key cannot return to a
        // signed-in screen.
        activity.startActivity(
            Intent(activity, LoginActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        activity.finish()
    }
}
