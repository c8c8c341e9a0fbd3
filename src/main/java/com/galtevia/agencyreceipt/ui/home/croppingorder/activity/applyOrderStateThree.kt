/*
 * Marks the order as one-key finished. On success it broadcasts a list refresh and either opens
 * group selection or sends an IM finish message to the order's group. Unlike applyOrderStateOne,
 * no order detail is fetched here, so the groupid comes from the orderDetailBean the activity
 * already holds.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.api.updateOrderState
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.galtevia.agencyreceipt.util.IMUtils
import com.elvora.extension.uId
import com.elvora.extension.start
import kotlinx.coroutines.CoroutineScope
import com.galtevia.agencyreceipt.app.AppConstant

/**
 * 申请订单状态为三，并去援助
 */
suspend fun CroppingOrderChangeActivity.applyOrderStateThree(coroutineScope: CoroutineScope) {
    val result = coroutineScope.updateOrderState(orderId, AppConstant.ORDER_ONE_KEY_FINISH)
    // Nothing happens when the server result is not "0".
    if (result.result == "0") {
        sendEvent("cs", "tag_refresh_cropping_order_list")
        // 尚未分配群组时先去选择群组
        if (orderDetailBean?.groupid.isNullOrEmpty()) {
            // The extras carry the order id and IM_ORDER_ONE_KEY_FINISH as the operator type for
            // the group picker.
            start(SelectGroup::class.java) {
                putExtra("order_type", 1)
                putExtra("order_id", orderId)
                putExtra("order_operator_type", AppConstant.IM_ORDER_ONE_KEY_FINISH)
            }
            finish()
        } else {
            IMUtils.sendOrderMessage(
                uId,
                user_name,
                user_image,
                AppConstant.IM_ORDER_ONE_KEY_FINISH,
                "1",
                orderDetailBean,
                orderDetailBean?.groupid,
                "",
                this
            )
        }
    }
}
