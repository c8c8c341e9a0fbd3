/*
 * Answers mention member queries with the stored list, but only when the requested group ID equals
 * the message's target ID and a callback is given. Other requests get no callback.
 */
package com.galtevia.agencyreceipt.ui

import io.rong.imkit.feature.mention.RongMentionManager
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo

class OnReceivedGroupMembersProvider(private val message: Message, private val list: ArrayList<UserInfo>) : RongMentionManager.IGroupMembersProvider{
    override fun getGroupMembers(groupId: String?, callback: RongMentionManager.IGroupMemberCallback?) {
        if (groupId == message.targetId && callback != null) {
            callback.onGetGroupMembersResult(list)
        }
    }
}
