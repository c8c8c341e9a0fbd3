/*
 * Cancels the order on the server, broadcasts a list refresh, reloads the order detail, then
 * either opens group selection or posts a cancel message to the order's IM group. The activity
 * finishes in both branches.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.api.orderDetail
import com.galtevia.agencyreceipt.api.updateOrderState
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.galtevia.agencyreceipt.util.IMUtils
import com.elvora.extension.uId
import com.elvora.extension.start
import kotlinx.coroutines.CoroutineScope
import com.galtevia.agencyreceipt.app.AppConstant

suspend fun CroppingOrderChangeActivity.applyOrderStateOne(scope: CoroutineScope) {
    // Any result other than "0" returns at once, so no refresh event, detail reload or message
    // happens.
    if (scope.updateOrderState(orderId, AppConstant.ORDER_CANCEL).result != "0") return
    sendEvent("cs", "tag_refresh_cropping_order_list")
    // The freshly loaded detail supplies the groupid checked below.
    orderDetailBean = scope.orderDetail(orderId)
    // 尚未分配群组时先去选择群组
    if (orderDetailBean?.groupid.isNullOrEmpty()) {
        start(SelectGroup::class.java) {
            putExtra("order_type", 1)
            putExtra("order_id", orderId)
            putExtra("order_operator_type", AppConstant.IM_ORDER_CANCEL)
        }
        finish()
    } else {
        IMUtils.sendOrderMessage(
            uId,
            user_name,
            user_image,
            AppConstant.IM_ORDER_CANCEL,
            "1",
            orderDetailBean,
            orderDetailBean?.groupid,
            "",
            this
        )
        this.finish()
    }
}
