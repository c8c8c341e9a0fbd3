/*
 * Stand-in for the IM UI kit: a message type's cell in a chat and its one-line summary in the
 * conversation list. The public bridge methods let the chat and the list call the subclass's hooks.
 */
package io.rong.imkit.conversation.messgelist.provider

import android.content.Context
import android.text.Spannable
import android.view.ViewGroup
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class MessageItemProviderConfig {
    /**
     * The chat cells of ConversationFragment draw no portrait, read state or progress whatever
     * these flags say, whereas the kit's cells show or hide those parts by them.
     */
    @JvmField var showReadState = false
    @JvmField var showPortrait = true
    @JvmField var showProgress = true
    /** The list's summary starts with the sender's name. */
    @JvmField var showSummaryWithName = false
}

abstract class BaseMessageItemProvider<T : MessageContent> {
    @JvmField
    protected val mConfig = MessageItemProviderConfig()

    val config: MessageItemProviderConfig get() = mConfig

    protected abstract fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder

    protected abstract fun bindMessageContentViewHolder(
        holder: ViewHolder, parentHolder: ViewHolder, t: T, uiMessage: UiMessage, position: Int,
        list: List<UiMessage>, listener: IViewProviderListener<UiMessage>
    )

    protected abstract fun onItemClick(
        holder: ViewHolder, t: T, uiMessage: UiMessage, position: Int, list: List<UiMessage>,
        listener: IViewProviderListener<UiMessage>
    ): Boolean

    protected abstract fun isMessageViewType(messageContent: MessageContent): Boolean

    abstract fun getSummarySpannable(context: Context, t: T): Spannable

    fun matches(content: MessageContent): Boolean = isMessageViewType(content)

    fun createCell(parent: ViewGroup): ViewHolder = onCreateMessageContentViewHolder(parent, 0)

    @Suppress("UNCHECKED_CAST")
    fun bindCell(holder: ViewHolder, parentHolder: ViewHolder, ui: UiMessage, position: Int, list: List<UiMessage>, listener: IViewProviderListener<UiMessage>) =
        bindMessageContentViewHolder(holder, parentHolder, ui.content as T, ui, position, list, listener)

    @Suppress("UNCHECKED_CAST")
    fun clickCell(holder: ViewHolder, ui: UiMessage, position: Int, list: List<UiMessage>, listener: IViewProviderListener<UiMessage>) =
        onItemClick(holder, ui.content as T, ui, position, list, listener)

    @Suppress("UNCHECKED_CAST")
    fun summaryOf(context: Context, content: MessageContent): Spannable = getSummarySpannable(context, content as T)
}
