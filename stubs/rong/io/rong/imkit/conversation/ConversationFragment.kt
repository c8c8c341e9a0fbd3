/*
 * Stand-in for the IM UI kit: a chat screen body. It lists the open conversation's messages, each drawn
 * by the registered provider of its type, and shows the plugin board of RongExtensionManager's
 * config; a plugin button calls the plugin's onClick. The host activity's intent carries "targetId".
 */
package io.rong.imkit.conversation

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.rong.imkit.RongIM
import io.rong.imkit.conversation.extension.RongExtension
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.conversation.extension.component.plugin.IPluginModule
import io.rong.imkit.model.UiMessage
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation

open class ConversationFragment : Fragment() {
    private var targetId = ""
    private var type = Conversation.ConversationType.GROUP
    private var plugins: List<IPluginModule> = emptyList()
    private val rows = ArrayList<UiMessage>()
    private lateinit var list: RecyclerView
    private val refresh = RongIMClient.ConversationListener { reload() }
    private val usersChanged = RongUserInfoManager.UserDataObserver { list.adapter?.notifyDataSetChanged() }
    /**
     * onViewClick does nothing, so any click a provider reports through this listener is dropped,
     * whereas the kit's chat screen acts on such clicks.
     */
    private val noClicks = object : IViewProviderListener<UiMessage> {
        override fun onViewClick(clickType: Int, data: UiMessage) {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val intent = requireActivity().intent
        targetId = intent.getStringExtra("targetId") ?: ""
        intent.getStringExtra("conversationType")?.let { type = Conversation.ConversationType.valueOf(it) }
        val context = requireContext()
        list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context).apply { stackFromEnd = true }
            adapter = MessageAdapter()
        }
        val extension = RongExtension(type, targetId)
        plugins = RongExtensionManager.getInstance().getExtensionConfig().getPluginModules(type, targetId)
        val board = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            setBackgroundColor(Color.parseColor("#F5F5F5"))
            plugins.forEachIndexed { index, plugin ->
                addView(TextView(context).apply {
                    text = plugin.obtainTitle(context)
                    gravity = Gravity.CENTER
                    setPadding(24, 16, 24, 16)
                    val icon = plugin.obtainDrawable(context)
                    icon?.setBounds(0, 0, 96, 96)
                    setCompoundDrawables(null, icon, null, null)
                    setOnClickListener { plugin.onClick(this@ConversationFragment, extension, index) }
                })
            }
        }
        // The screen holds only the message list and the plugin board; unlike the kit's chat
        // screen it has no text, voice or emoji input, so nothing can be typed and sent from here.
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(HorizontalScrollView(context).apply { addView(board) })
        }
    }

    override fun onStart() {
        super.onStart()
        RongIMClient.getInstance().addConversationListener(refresh)
        RongUserInfoManager.getInstance().addUserDataObserver(usersChanged)
        reload()
    }

    override fun onStop() {
        super.onStop()
        RongIMClient.getInstance().removeConversationListener(refresh)
        RongUserInfoManager.getInstance().removeUserDataObserver(usersChanged)
    }

    private fun reload() {
        rows.clear()
        RongIMClient.getInstance().getHistoryMessages(targetId).mapTo(rows) { UiMessage(it) }
        list.adapter?.notifyDataSetChanged()
        if (rows.isNotEmpty()) list.scrollToPosition(rows.size - 1)
        RongIMClient.getInstance().clearMessagesUnreadStatus(targetId)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        // Every plugin gets every result with the request code unchanged, whereas the kit's
        // extension routes a result only to the plugin that started it.
        plugins.forEach { it.onActivityResult(requestCode, resultCode, data) }
    }

    /** A cell per message: the sender's name, then the provider's view (a plain line for types without one). */
    private inner class MessageAdapter : RecyclerView.Adapter<ViewHolder>() {
        private val providers get() = RongIM.getInstance().let { im -> rows.map { im.providerFor(it.content) } }

        override fun getItemCount() = rows.size

        override fun getItemViewType(position: Int): Int {
            val provider = RongIM.getInstance().providerFor(rows[position].content)
            return if (provider == null) -1 else RongIM.getInstance().providerIndex(provider)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val cell = LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(16, 8, 16, 8)
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(TextView(parent.context).apply { setTextColor(Color.GRAY) })
            }
            val parentHolder = ViewHolder(parent.context, cell)
            val content = if (viewType < 0) ViewHolder(parent.context, TextView(parent.context).apply { text = "[不支持的消息]" })
            else RongIM.getInstance().providerAt(viewType).createCell(cell)
            cell.addView(content.itemView)
            cell.tag = content
            return parentHolder
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val ui = rows[position]
            val cell = holder.itemView as LinearLayout
            val sender = ui.message.senderUserId
            (cell.getChildAt(0) as TextView).text = RongUserInfoManager.getInstance().getUserInfo(sender)?.name ?: sender
            val content = cell.tag as ViewHolder
            val provider = providers[position] ?: return
            provider.bindCell(content, holder, ui, position, rows, noClicks)
            holder.itemView.setOnClickListener { provider.clickCell(content, ui, position, rows, noClicks) }
        }
    }
}
