package com.galtevia.agencyreceipt.ui

import android.net.Uri
import com.galtevia.agencyreceipt.api.getUserInfoBeanById
import com.galtevia.agencyreceipt.bean.GroupBean
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.CoroutineScope

class OnReceivedUserInfoByIndex(private val groupBean: GroupBean, private val i: Int, private val list: ArrayList<UserInfo>) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Takes the i-th comma-separated entry of users as the user ID, so i must be below the
        // entry count or split throws. Example: "7,9" with i = 1 gives "9".
        val split = groupBean.users.split(",")[i]
        val userInfo = scope.getUserInfoBeanById(split, "1")
        // The entry's ID is kept as the UserInfo ID, with the fetched name and image.
        val userInfoBean=io.rong.imlib.model.UserInfo(split,userInfo.name, Uri.parse(userInfo.image))
        list.add(userInfoBean)
    }
}
