/*
 * Marks which of shoukuan and ifurgent differ from the loaded order detail, reloads that detail
 * from the server, and sends an IM order-change message carrying the two flags, the current user
 * and the fresh detail.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import com.galtevia.agencyreceipt.api.orderDetail
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.util.IMUtils
import com.elvora.extension.uId
import kotlinx.coroutines.CoroutineScope
import com.galtevia.agencyreceipt.app.AppConstant

/**
 * 方法功能简介: 订单变更消息发送
 */
internal class OrderChangeMessageSender(
    private val activity: CroppingOrderChangeActivity
) {
    suspend fun invokeSuspend(scopeNet: CoroutineScope) {
        // These comparisons must come before the reload below, which replaces the detail they
        // compare against; the flags are only set to "1" here, never reset.
        if (activity.shoukuan != activity.orderDetailBean?.shoukuan) {
            activity.hasChangeShoukuan = "1"
        }
        if (activity.ifurgent != activity.orderDetailBean?.ifurgent) {
            activity.hasChangeUrgent = "1"
        }
        activity.orderDetailBean = scopeNet.orderDetail(activity.orderId)
        IMUtils.sendChangedOrderMessage(activity.hasChangeUrgent,
            activity.hasChangeShoukuan,
            activity.uId,
            activity.user_name,
            activity.user_image,
            AppConstant.IM_ORDER_CHANGE,
            "1",
            activity.orderDetailBean,
            activity.orderDetailBean?.groupid, "", activity)
    }
}
