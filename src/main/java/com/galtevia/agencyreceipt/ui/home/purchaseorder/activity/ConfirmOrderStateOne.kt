/*
 * Cancels the purchase order on the server. Only when the reply's result is "0" does it broadcast
 * a list refresh and reload the order detail. It then either opens SelectGroup and closes this
 * screen, or sends the cancel IM message straight to the order's group.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.api.orderDetail
import com.galtevia.agencyreceipt.api.updateOrderState
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.galtevia.agencyreceipt.util.IMUtils
import com.elvora.extension.start
import com.elvora.extension.uId
import kotlinx.coroutines.CoroutineScope
import com.galtevia.agencyreceipt.app.AppConstant

suspend fun CoroutineScope.confirmOrderStateOne(activity: PurchaseOrderChangeActivity) {
    val result = updateOrderState(activity.orderId, AppConstant.ORDER_CANCEL)
    // A null reply or any other code skips every later step, so nothing is refreshed, reloaded or
    // sent.
    if (result?.result == "0") {
        //刷新采购单列表
        sendEvent("cs", "tag_refresh_purchase_order_list")
        //拉取采购单详情
        activity.orderDetailBean = orderDetail(activity.orderId)
        //提交（跳转到选择群组界面并在选择完群组后返回当前页面发送IM消息）
        if (activity.orderDetailBean?.groupid.isNullOrEmpty()) {
            activity.start(SelectGroup::class.java, orderTypeIntent(activity))
            activity.finish()
        } else {
            IMUtils.sendOrderMessage(
                activity.uId, activity.user_name, activity.user_image,
                AppConstant.IM_ORDER_CANCEL, "3", activity.orderDetailBean, activity.orderDetailBean?.groupid,
                hintMessage = "", activity)
        }
    }
}
