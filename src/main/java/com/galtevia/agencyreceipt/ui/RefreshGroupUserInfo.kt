/*
 * Loads a user's name and a group's type, builds a GroupUserInfo, keeps it on the activity and
 * refreshes RongIM's group user cache with it.
 */
package com.galtevia.agencyreceipt.ui

import com.galtevia.agencyreceipt.api.getGroupById
import com.galtevia.agencyreceipt.api.getUserInfoBeanById
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.refreshGroupUserInfo(activity: MainActivity, userId: String?, groupId: String?) {
    // A null user id or group id throws here, before any request is made.
    val userInfoBeanById = getUserInfoBeanById(userId!!, "1")
    val groupById = getGroupById(groupId!!, "1")
    activity.groupUserInfo = GroupUserInfo(groupId, userId, userInfoBeanById.name, groupById.type)
    RongUserInfoManager.getInstance().refreshGroupUserInfoCache(activity.groupUserInfo)
}
