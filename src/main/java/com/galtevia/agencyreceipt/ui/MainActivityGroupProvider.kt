/*
 * Looks up a user by id and refreshes RongIM's group-member cache, so that user shows under the
 * fetched name in the given group.
 */
package com.galtevia.agencyreceipt.ui

import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.api.getUserInfoBeanById
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.model.GroupUserInfo

fun MainActivity.groupProvider(
    userId: String ,groupId: String
){
    scopeNetLife {
        //获取群成员信息
        val bean = getUserInfoBeanById(userId, "1")
        //刷新群成员缓存
        RongUserInfoManager.getInstance().refreshGroupUserInfoCache(GroupUserInfo(groupId, userId, bean.name))
    }
}
