package com.galtevia.agencyreceipt.ui

import android.view.View
import com.drake.net.utils.scopeDialog
import com.drake.tooltip.toast
import com.galtevia.agencyreceipt.api.zhuxaio
import com.galtevia.agencyreceipt.common.saveSuccessDialog
import com.galtevia.agencyreceipt.util.LoginManager

/**
 * Click listener usable wherever a (View) -> Unit is expected; a result of "0" means the account
 * was unregistered, anything else shows the server's note.
 */
class UnregisterClick(private val activity: MainActivity) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.scopeDialog {
            val reply = zhuxaio()
            // Only the exact string "0" counts as success. Any other result, null included, goes
            // to the note.
            if (reply.result == "0") {
                // Shown before logout, while the activity is still running.
                activity.saveSuccessDialog("注销成功")
                // Runs after the success dialog is shown, so the dialog is created while the
                // activity is still active.
                LoginManager.logout(activity)
            } else {
                "${reply.resultNote}".toast()
            }
        }
    }

}
