package com.galtevia.agencyreceipt.ui

import android.net.Uri
import com.galtevia.agencyreceipt.api.getUserInfoBeanById
import com.galtevia.agencyreceipt.bean.GroupBean
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.CoroutineScope

class OnReceivedUserInfoByIndex(private val groupBean: GroupBean, private val index: Int, private val list: ArrayList<UserInfo>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Takes the index-th comma-separated entry of users as the user ID, so index must be below the
        // entry count or the indexing throws. Example: "7,9" with index = 1 gives "9".
        val userId = groupBean.users.split(",")[index]
        val userInfo = scope.getUserInfoBeanById(userId, "1")
        // The entry's ID is kept as the UserInfo ID, with the fetched name and image.
        val userInfoBean=UserInfo(userId,userInfo.name, Uri.parse(userInfo.image))
        list.add(userInfoBean)
    }
}
