package com.galtevia.agencyreceipt.ui.home.packorder.activity

import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.api.orderDetail
import com.galtevia.agencyreceipt.util.IMUtils
import com.elvora.extension.uId
import kotlinx.coroutines.CoroutineScope
import com.galtevia.agencyreceipt.app.AppConstant

// 发送 2 通知
class OrderChangeMessageSender(private val activity: PackingOrderChangeActivity) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Sends the type-2 order message with flags for which fields differ from the last loaded
     * detail.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // These comparisons must run before orderDetailBean is replaced below; afterwards they
        // would compare against the fresh detail. The flags are only ever set to "1" here, never
        // reset.
        if (activity.shoukuan != activity.orderDetailBean?.shoukuan) activity.hasChangeShoukuan = "1"
        // A null orderDetailBean counts as a change whenever the activity's value is non-null.
        if (activity.ifurgent != activity.orderDetailBean?.ifurgent) activity.hasChangeUrgent = "1"

        // The detail is reloaded before sending, so the message carries the saved order and its
        // current group.
        activity.orderDetailBean = scope.orderDetail(activity.orderId)
        // Nothing is sent when the reloaded detail is null or its groupid is null or empty, yet
        // the flags stay "1".
        IMUtils.sendChangedOrderMessage(
            activity.hasChangeUrgent,
            activity.hasChangeShoukuan,
            activity.uId,
            activity.user_name,
            activity.user_image,
            AppConstant.IM_ORDER_CHANGE,
            "2",
            activity.orderDetailBean,
            activity.orderDetailBean?.groupid,
            "",
            activity)
    }
}
