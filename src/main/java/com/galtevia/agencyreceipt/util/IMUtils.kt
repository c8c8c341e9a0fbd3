package com.galtevia.agencyreceipt.util

import android.content.Context
import android.net.Uri
import com.galtevia.agencyreceipt.bean.OrderDetailBean
import com.galtevia.agencyreceipt.ui.home.office.message.CroppingOrderMessage
import com.galtevia.agencyreceipt.ui.home.office.message.OrderMessage
import com.elvora.base.RxManager
import com.elvora.extension.toast
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.imlib.model.MessageContent
import io.rong.imlib.model.UserInfo

/**
 * Sends order messages to an IM group. sendOrderType says what the sender did to the order (see
 * AppConstant.IM_*); hintMessage is the push text. After an order message goes out, "tag_close" closes
 * the order screens still open.
 */
object IMUtils {

    /** The change flags come from the order detail itself. */
    fun sendOrderMessage(
        uId: String, userName: String, userImage: String, sendOrderType: String, orderType: String,
        orderDetailBean: OrderDetailBean?, groupId: String?, hintMessage: String?, context: Context
    ) {
        // A null detail sends nothing and posts no "tag_close".
        val bean = orderDetailBean ?: return
        sendOrder(OrderMessage.obtain(bean), uId, userName, userImage, sendOrderType, orderType, groupId, hintMessage, context)
    }

    /** For a filled-in order: the flags say whether urgency and payment changed ("1") or not ("2"). */
    fun sendChangedOrderMessage(
        hasChangeUrgent: String, hasChangeShoukuan: String,
        uId: String, userName: String, userImage: String, sendOrderType: String, orderType: String,
        orderDetailBean: OrderDetailBean?, groupId: String?, hintMessage: String?, context: Context
    ) {
        val bean = orderDetailBean ?: return
        val message = OrderMessage.obtain(bean)
        message.hasChangeUrgent = hasChangeUrgent
        message.hasChangeShoukuan = hasChangeShoukuan
        sendOrder(message, uId, userName, userImage, sendOrderType, orderType, groupId, hintMessage, context)
    }

    /** For a new order: urgency and payment are reported only when set ("3"). */
    fun sendNewOrderMessage(
        uId: String, userName: String, userImage: String, sendOrderType: String, orderType: String,
        orderDetailBean: OrderDetailBean?, groupId: String?, hintMessage: String?, context: Context
    ) {
        val bean = orderDetailBean ?: return
        val message = OrderMessage.obtain(bean)
        message.hasChangeUrgent = "3"
        message.hasChangeShoukuan = "3"
        sendOrder(message, uId, userName, userImage, sendOrderType, orderType, groupId, hintMessage, context)
    }

    /** Tells a group the sender's new name and avatar; members' caches take them from the message. */
    fun sendNoticeMessage(uId: String, userName: String, userImage: String, groupId: String, context: Context) {
        // Sent without push text.
        send(CroppingOrderMessage(), uId, userName, userImage, groupId, null, context)
    }

    private fun sendOrder(
        message: OrderMessage, uId: String, userName: String, userImage: String, sendOrderType: String,
        orderType: String, groupId: String?, hintMessage: String?, context: Context
    ) {
        // These are set on the content before sending, so receivers read them from the message
        // itself.
        message.orderType = orderType
        message.sendOrderType = sendOrderType
        message.operatorName = userName
        // "tag_close" follows a send handed to IM, not a confirmed delivery; its payload is
        // sendOrderType.
        if (send(message, uId, userName, userImage, groupId, hintMessage, context)) RxManager().post("tag_close", sendOrderType)
    }

    private fun send(
        content: MessageContent, uId: String, userName: String, userImage: String, groupId: String?,
        pushContent: String?, context: Context
    ): Boolean {
        // With no group id nothing is sent and false is returned, so no screens get closed.
        if (groupId.isNullOrEmpty()) return false
        // The sender's id, name and avatar travel with the content; receivers take them from here.
        content.userInfo = UserInfo(uId, userName, Uri.parse(userImage))
        val message = Message.obtain(groupId, Conversation.ConversationType.GROUP, content)
        // Sending is asynchronous, so true only means queued. A later failure just shows a toast
        // on the given context.
        RongIM.getInstance().sendMessage(message, pushContent, object : RongIMClient.SendMessageCallback {
            override fun onError(message: Message, error: String) = context.toast("消息发送失败：$error")
        })
        return true
    }
}
