/*
 * Treats the whole users string as one user ID, fetches that user's info, and appends a UserInfo
 * with the user's name and image URI to the shared list.
 */
package com.galtevia.agencyreceipt.ui

import android.net.Uri
import com.galtevia.agencyreceipt.api.getUserInfoBeanById
import com.galtevia.agencyreceipt.bean.GroupBean
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.CoroutineScope

class OnReceivedUserInfoByUsers(private val groupBean: GroupBean, private val list: ArrayList<UserInfo>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val userInfo = scope.getUserInfoBeanById(groupBean.users, "1")
        val userInfoBean=UserInfo(groupBean.users,userInfo.name,Uri.parse(userInfo.image))
        list.add(userInfoBean)
    }
}
