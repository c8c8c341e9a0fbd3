/*
 * Marks the order as one-key finished on the server. On result "0" it broadcasts a list refresh.
 * It then either opens SelectGroup with PutOperatorThreeExtras and finishes the activity, or sends
 * the finish IM message to the order's group.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.api.updateOrderState
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.galtevia.agencyreceipt.util.IMUtils
import com.elvora.extension.start
import com.elvora.extension.uId
import kotlinx.coroutines.CoroutineScope
import com.galtevia.agencyreceipt.app.AppConstant

suspend fun CoroutineScope.confirmOrderStateThree(activity: PurchaseOrderChangeActivity) {
    val result = updateOrderState(activity.orderId, AppConstant.ORDER_ONE_KEY_FINISH)
    // Unlike the cancel flow, the detail is not reloaded here. The group check and the IM payload
    // therefore use whatever orderDetailBean the activity already holds, which may be null.
    if (result?.result == "0") {

        //刷新采购单列表
        sendEvent("cs", "tag_refresh_purchase_order_list")
        //提交（跳转到选择群组界面并在选择完群组后返回当前页面发送IM消息）
        if (activity.orderDetailBean?.groupid.isNullOrEmpty()) {
            // The extras tag the intent with the one-key-finish operator type instead of the
            // cancel one.
            activity.start(SelectGroup::class.java, PutOperatorThreeExtras(activity))
            activity.finish()
        } else {
            IMUtils.sendOrderMessage(
                activity.uId, activity.user_name, activity.user_image,
                AppConstant.IM_ORDER_ONE_KEY_FINISH, "3", activity.orderDetailBean, activity.orderDetailBean?.groupid,
                hintMessage = "", activity)
        }
    }
}
