/*
 * Fetches a user's name and image, stores them in the activity's userInfo, then refreshes RongIM's
 * user cache with that same object.
 */
package com.galtevia.agencyreceipt.ui

import android.net.Uri
import com.galtevia.agencyreceipt.api.getUserInfoBeanById
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.CoroutineScope

suspend fun MainActivity.userProvider(scope: CoroutineScope , userId: String?){
    //获取用户信息
    val userInfoBeanById = scope.getUserInfoBeanById(userId!!, "1")
    userInfo = UserInfo(userId, userInfoBeanById.name, Uri.parse(userInfoBeanById.image))
    //刷新缓存
    RongUserInfoManager.getInstance().refreshUserInfoCache(userInfo)
}
