/* Stand-in for the IM UI kit: the "@" member list of a group chat asks this provider for the members. */
package io.rong.imkit.feature.mention

import io.rong.imlib.model.UserInfo

object RongMentionManager {
    interface IGroupMembersProvider {
        fun getGroupMembers(groupId: String?, callback: IGroupMemberCallback?)
    }

    interface IGroupMemberCallback {
        fun onGetGroupMembersResult(members: List<UserInfo>?)
    }
}
