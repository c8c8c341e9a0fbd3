/*
 * Loads the group for the message's target, then fills a UserInfo list with one entry per member
 * ID in the group's comma-separated users string. It also registers a mention provider that serves
 * that list.
 */
package com.galtevia.agencyreceipt.ui

import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.api.getGroupById
import com.galtevia.agencyreceipt.bean.GroupBean
import io.rong.imkit.RongIM
import io.rong.imlib.model.Message
import io.rong.imlib.model.UserInfo
import kotlinx.coroutines.CoroutineScope

class OnReceivedGroupCoroutine(private val message: Message, private val activity: MainActivity) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val list = ArrayList<UserInfo>()
        val group = scope.getGroupById(message.targetId!!, "2")
        val users = group.users
        // A null or empty users string skips both the lookups and the provider registration.
        if (users != null && users.isNotEmpty()) {
            if (users.contains(",")) {
                // Each index gets its own coroutine that resolves entry i. For example, "7,9"
                // gives indices 0 and 1.
                val indices = users.split(",").indices
                for (index in indices) {
                    activity.scopeNetLife {
                        OnReceivedUserInfoByIndex(group, index, list).invoke(this)
                    }
                }
            } else {
                // Without a comma, the whole string is treated as a single user ID.
                activity.scopeNetLife {
                    OnReceivedUserInfoByUsers(group, list).invoke(this)
                }
            }
            // The provider holds the same list instance the launched lookups add to, so it serves
            // whatever entries have been added by the time it is queried.
            RongIM.getInstance()
                .setGroupMembersProvider(OnReceivedGroupMembersProvider(message, list))
        }
    }
}
