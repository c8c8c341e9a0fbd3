/*
 * Handles each received IM message by recording its target ID in a JSON list kept on the activity,
 * caching the sender's member info for that target, and starting a lifecycle-bound coroutine that
 * loads the target's members. For order messages it also plays a sound chosen by order type and
 * state.
 */
package com.galtevia.agencyreceipt.ui

import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.ext.hasConnectGroupList
import com.galtevia.agencyreceipt.ui.home.office.message.OrderMessage
import com.elvora.extension.GSON
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message

class OnReceiveMessageListener(private val activity: MainActivity) : RongIMClient.OnReceiveMessageWrapperListener() {
    override fun onReceived(
        message: Message?,
        left: Int,
        hasPackage: Boolean,
        offline: Boolean
    ): Boolean {
        //将群ID存起来
        val arrayListOf = ArrayList<String>()
        // An empty stored list starts with the current target ID.
        if (activity.hasConnectGroupList.isNullOrEmpty()) {
            arrayListOf.add(message?.targetId!!)
            activity.hasConnectGroupList = GSON.toJson(arrayListOf)
        } else {
            // Otherwise the stored JSON is parsed back into a list, and the target ID is appended
            // only when absent, so each ID is kept once. For example, ["a"] plus "b" becomes
            // ["a","b"], while adding "a" again leaves it unchanged.
            val fromJson =
                GSON.fromJson<ArrayList<String>>(
                    activity.hasConnectGroupList,
                    arrayListOf.javaClass
                )
            if (!fromJson.contains(message?.targetId)) {
                fromJson.add(message?.targetId!!)
                activity.hasConnectGroupList = GSON.toJson(fromJson)
            }
        }
        // The sender's member info for this target is kept on the activity, and that same object
        // is then handed to the cache refresh.
        activity.groupUserInfo =
            RongUserInfoManager.getInstance().getGroupUserInfo(message?.targetId, message?.senderUserId!!)//获取群组用户信息
        RongUserInfoManager.getInstance().refreshGroupUserInfoCache(activity.groupUserInfo)//刷新指定群成员信息缓存
        // The member load runs in a coroutine tied to the activity's lifecycle, so onReceived
        // returns without waiting for it.
        activity.scopeNetLife {
            OnReceivedGroupCoroutine(message, activity).invoke(this)
        }
        // Each type "1"/"2"/"3" with state "1"/"2" maps to sound (type−1)×2+state. For example,
        // type "2" with state "2" plays 4. Any other type or state plays nothing.
        if (message.content is OrderMessage) {
            when ((message.content as OrderMessage).orderType) {
                "1" -> {
                    if ((message.content as OrderMessage).orderState == "1") {
                        activity.playingMusic(1)
                    } else if ((message.content as OrderMessage).orderState == "2") {
                        activity.playingMusic(2)
                    }
                }
                "2" -> {
                    if ((message.content as OrderMessage).orderState == "1") {
                        activity.playingMusic(3)
                    } else if ((message.content as OrderMessage).orderState == "2") {
                        activity.playingMusic(4)
                    }
                }
                "3" -> {
                    if ((message.content as OrderMessage).orderState == "1") {
                        activity.playingMusic(5)
                    } else if ((message.content as OrderMessage).orderState == "2") {
                        activity.playingMusic(6)
                    }
                }
            }
        }
        return true
    }
}
