/*
 * Locks the order and then submits the edited item list, urgency flag and remarks text. The update
 * runs whatever the lock call returns. On result "0" it broadcasts a list refresh. It then either
 * opens SelectGroup with the change extras, or works out whether urgency changed, reloads the
 * detail and sends a change IM message to the group.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.api.lockedorder
import com.galtevia.agencyreceipt.api.orderDetail
import com.galtevia.agencyreceipt.api.updateorderdetail
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.galtevia.agencyreceipt.util.IMUtils
import com.elvora.extension.start
import com.elvora.extension.text
import com.elvora.extension.uId
import kotlinx.coroutines.CoroutineScope
import com.galtevia.agencyreceipt.app.AppConstant

suspend fun CoroutineScope.lockAndUpdateOrderDetail(activity: PurchaseOrderChangeActivity) {
    //锁单
    lockedorder(activity.orderId, "2")
    //更新采购单详情
    val result = updateorderdetail(activity.orderList, activity.orderId, activity.ifurgent, activity.binding.etOrderRemarks.text())

    //提交（跳转到选择群组界面并在选择完群组后返回当前页面发送IM消息）
    if (result?.result == "0") {
        sendEvent("cs", "tag_refresh_purchase_order_list")
        if (activity.orderDetailBean?.groupid.isNullOrEmpty()) {
            // On this path the urgency flag is not computed and the detail is not reloaded.
            activity.start(SelectGroup::class.java, PutChangeOrderExtras(activity))
            activity.finish()
        } else {
            //获取采购单详情
            if (activity.ifurgent != activity.orderDetailBean?.ifurgent) {
                activity.hasChangeUrgent = "1"  //紧急程度有变化标记
            }
            // Reloaded after the update so the change message carries the state the server saved.
            activity.orderDetailBean = orderDetail(activity.orderId)
            //采购单发送
            IMUtils.sendChangedOrderMessage(
                activity.hasChangeUrgent,
                "2",
                activity.uId, activity.user_name, activity.user_image,
                AppConstant.IM_ORDER_CHANGE, "3", activity.orderDetailBean, activity.orderDetailBean?.groupid,
                hintMessage = "", activity)
        }
    }
}
