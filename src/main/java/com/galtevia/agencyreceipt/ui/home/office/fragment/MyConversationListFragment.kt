/*
 * Shows the IM client's conversation list in a RecyclerView and keeps it current while the
 * fragment is started. onStart registers a conversation listener and a user-data observer, then
 * reloads; onStop removes both, so callbacks stop between the two. reload copies the client's list
 * into the conversations field, which the inner adapter reads for both its count and its rows. It
 * then shows or hides the empty view and a connection banner. Each bind reads group, sender and
 * message details from the IM SDK at that moment.
 */
package com.galtevia.agencyreceipt.ui.home.office.fragment

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galtevia.agencyreceipt.R
import com.galtevia.agencyreceipt.databinding.RcConversationlistEmptyViewBinding
import com.galtevia.agencyreceipt.databinding.RcConversationlistFragmentBinding
import com.galtevia.agencyreceipt.databinding.RcConversationlistItemBinding
import com.elvora.extension.gone
import com.elvora.extension.loadRound
import com.elvora.extension.onClick
import com.elvora.extension.visible
import io.rong.imkit.RongIM
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

/**
 * The office tab's list of IM group conversations: picture, group name, the summary of the last
 * message, its time and the unread count. Tapping one opens the chat.
 */
class MyConversationListFragment : Fragment() {
    private lateinit var binding: RcConversationlistFragmentBinding
    private lateinit var empty: RcConversationlistEmptyViewBinding
    /**
     * Written only by reload and read by the adapter; its contents are replaced as a whole each
     * time.
     */
    private val conversations = ArrayList<Conversation>()
    /**
     * Any conversation change reloads the whole list instead of updating one row.
     */
    private val refresh = RongIMClient.ConversationListener { reload() }
    /**
     * Names and portraits are read at bind time, so a user-data change only needs the rows
     * rebound, not the list reloaded.
     */
    private val usersChanged = RongUserInfoManager.UserDataObserver { binding.rcConversationList.adapter?.notifyDataSetChanged() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RcConversationlistFragmentBinding.inflate(inflater, container, false)
        // Attached straight into rcRefresh, so from then on reload only shows or hides it.
        empty = RcConversationlistEmptyViewBinding.inflate(inflater, binding.rcRefresh, true)
        binding.rcConversationList.layoutManager = LinearLayoutManager(requireContext())
        binding.rcConversationList.adapter = ConversationAdapter()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        RongIMClient.getInstance().addConversationListener(refresh)
        RongUserInfoManager.getInstance().addUserDataObserver(usersChanged)
        // No listener is registered while the fragment is stopped, so this reload picks up any
        // changes made in that time.
        reload()
    }

    override fun onStop() {
        super.onStop()
        RongIMClient.getInstance().removeConversationListener(refresh)
        RongUserInfoManager.getInstance().removeUserDataObserver(usersChanged)
    }

    private fun reload() {
        // The list is cleared and refilled before the adapter is notified, so getItemCount and
        // onBindViewHolder only see the complete new list.
        conversations.clear()
        conversations.addAll(RongIMClient.getInstance().getConversationList())
        binding.rcConversationList.adapter?.notifyDataSetChanged()
        // An empty list shows the empty view; one or more conversations hide it.
        if (conversations.isEmpty()) empty.root.visible() else empty.root.gone()
        // Four connection states map to a banner text. Any other state gives 0, which hides the
        // banner below.
        val notice = when (RongIMClient.getInstance().status) {
            RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTING -> R.string.rc_conversation_list_notice_connecting
            RongIMClient.ConnectionStatusListener.ConnectionStatus.NETWORK_UNAVAILABLE -> R.string.rc_conversation_list_notice_network_unavailable
            RongIMClient.ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT -> R.string.rc_conversation_list_notice_kicked
            RongIMClient.ConnectionStatusListener.ConnectionStatus.UNCONNECTED -> R.string.rc_conversation_list_notice_disconnect
            else -> 0
        }
        if (notice == 0) binding.rcConversationlistNoticeContainer.root.gone()
        else {
            binding.rcConversationlistNoticeContainer.rcConversationlistNoticeTv.setText(notice)
            binding.rcConversationlistNoticeContainer.root.visible()
        }
    }

    private inner class ConversationAdapter : RecyclerView.Adapter<ConversationAdapter.Holder>() {
        inner class Holder(val item: RcConversationlistItemBinding) : RecyclerView.ViewHolder(item.root)

        /**
         * Reads the fragment's list directly, so counts stay in step only because reload notifies
         * the adapter after each refill.
         */
        override fun getItemCount() = conversations.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(RcConversationlistItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val conversation = conversations[position]
            val item = holder.item
            // With no group info available, the title falls back to the raw targetId and the
            // portrait to an empty url.
            val group = RongUserInfoManager.getInstance().getGroupInfo(conversation.targetId)
            item.rcConversationTitle.text = group?.name ?: conversation.targetId
            item.rcConversationPortrait.loadRound(group?.portraitUri?.toString().orEmpty(), 5, true, R.drawable.default_img)
            val content = conversation.latestMessage
            val provider = RongIM.getInstance().providerFor(content)
            // A missing latest message or a missing provider leaves the summary empty. When the
            // provider's config asks for the sender's name, the text is that name, a full-width
            // colon, then the provider's summary. Without user info, the sender id stands in for
            // the name, or an empty string if that id is null.
            item.rcConversationContent.text = if (content == null || provider == null) "" else {
                val summary = SpannableStringBuilder()
                if (provider.config.showSummaryWithName) {
                    val sender = RongUserInfoManager.getInstance().getUserInfo(conversation.senderUserId)
                    summary.append(sender?.name ?: conversation.senderUserId.orEmpty()).append("：")
                }
                summary.append(provider.summaryOf(holder.itemView.context, content))
            }
            // Shows month-day and 24-hour time, with no year.
            item.rcConversationDate.text = DateFormat.format("MM-dd HH:mm", conversation.sentTime)
            // A count of 0 hides the badge, so a reused row that last showed an unread
            // conversation does not keep that badge.
            if (conversation.unreadMessageCount > 0) {
                item.rcConversationUnread.visible()
                item.rcConversationUnreadCount.text = conversation.unreadMessageCount.toString()
            } else {
                item.rcConversationUnread.gone()
            }
            // Set on each bind with that bind's conversation captured; it opens a chat of that
            // conversation's type and targetId.
            item.root.onClick {
                RongIM.getInstance().startConversation(requireContext(), conversation.conversationType, conversation.targetId)
            }
        }
    }
}
