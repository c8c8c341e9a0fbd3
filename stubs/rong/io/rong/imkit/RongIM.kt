/*
 * Stand-in for the IM SDK's UI kit (io.rong.imkit): the entry points this app calls, on top of the
 * plain client RongIMClient. It also keeps the message providers and opens a conversation when one
 * is tapped in a list.
 */
package io.rong.imkit

import android.content.Context
import android.content.Intent
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.feature.mention.RongMentionManager
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent

/**
 * Unlike the kit, nothing in this stub reads the stored members provider or the new-message flag.
 */
class RongIM private constructor() {
    private var membersProvider: RongMentionManager.IGroupMembersProvider? = null
    private var newMessageIcon = false
    private var conversationActivity: Class<*>? = null
    internal val providers = ArrayList<BaseMessageItemProvider<*>>()

    fun setGroupMembersProvider(provider: RongMentionManager.IGroupMembersProvider?) {
        membersProvider = provider
    }

    /** Whether a chat shows a "new messages" hint when messages arrive below the visible ones. */
    fun enableNewComingMessageIcon(enable: Boolean) {
        newMessageIcon = enable
    }

    fun registerMessageTemplate(provider: BaseMessageItemProvider<*>) {
        providers.add(provider)
    }

    internal fun providerIndex(provider: BaseMessageItemProvider<*>) = providers.indexOf(provider)

    internal fun providerAt(index: Int) = providers[index]

    /** The provider that draws this content in chats and lists, if any. */
    fun providerFor(content: MessageContent?): BaseMessageItemProvider<*>? = content?.let { c -> providers.firstOrNull { it.matches(c) } }

    /** The activity a tapped conversation opens, with the extras "targetId" and "conversationType". */
    fun setConversationActivity(activity: Class<*>) {
        conversationActivity = activity
    }

    /**
     * Does nothing until setConversationActivity has been called; the kit opens its own
     * conversation activity by default.
     */
    fun startConversation(context: Context, type: Conversation.ConversationType, targetId: String) {
        val activity = conversationActivity ?: return
        context.startActivity(Intent(context, activity).putExtra("targetId", targetId).putExtra("conversationType", type.name))
    }

    fun sendMessage(message: Message, pushContent: String?, callback: RongIMClient.SendMessageCallback?) =
        RongIMClient.getInstance().sendMessage(message, pushContent, callback)

    fun logout() = RongIMClient.getInstance().logout()

    companion object {
        private val instance = RongIM()

        @JvmStatic
        fun getInstance() = instance

        /** Points the client at its IM server (the server replacement's base URL). */
        @JvmStatic
        fun init(context: Context, server: String) {
            RongIMClient.getInstance().server = server
            // A message that carries its sender's details updates the user cache.
            addOnReceiveMessageListener(object : RongIMClient.OnReceiveMessageWrapperListener() {
                override fun onReceived(message: Message?, left: Int, hasPackage: Boolean, offline: Boolean): Boolean {
                    message?.content?.userInfo?.let { RongUserInfoManager.getInstance().refreshUserInfoCache(it) }
                    return false
                }
            })
        }

        @JvmStatic
        fun registerMessageType(type: Class<out MessageContent>) = RongIMClient.getInstance().registerMessageType(type)

        @JvmStatic
        fun connect(token: String, callback: RongIMClient.ConnectCallback?) = RongIMClient.getInstance().connect(token, callback)

        @JvmStatic
        fun setConnectionStatusListener(listener: RongIMClient.ConnectionStatusListener?) {
            RongIMClient.getInstance().statusListener = listener
        }

        @JvmStatic
        fun addOnReceiveMessageListener(listener: RongIMClient.OnReceiveMessageWrapperListener) {
            RongIMClient.getInstance().receiveListeners.add(listener)
        }

        @JvmStatic
        fun removeOnReceiveMessageListener(listener: RongIMClient.OnReceiveMessageWrapperListener) {
            RongIMClient.getInstance().receiveListeners.remove(listener)
        }
    }
}
