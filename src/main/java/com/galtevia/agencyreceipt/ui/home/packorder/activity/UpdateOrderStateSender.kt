/*
 * Calls updateOrderState with ORDER_CANCEL for the activity's order and stops unless the result is
 * "0". On success it posts the list refresh event and re-fetches the order detail into the
 * activity. It then either opens SelectGroup with IM_ORDER_CANCEL extras and finishes, or sends an
 * IM_ORDER_CANCEL message to the detail's group.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.api.orderDetail
import com.galtevia.agencyreceipt.api.updateOrderState
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.galtevia.agencyreceipt.util.IMUtils
import com.elvora.extension.uId
import com.elvora.extension.start
import kotlinx.coroutines.CoroutineScope
import com.galtevia.agencyreceipt.app.AppConstant

class UpdateOrderStateSender(private val activity: PackingOrderChangeActivity) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val baseBean = scope.updateOrderState(activity.orderId, AppConstant.ORDER_CANCEL)
        if (baseBean.result != "0") return
        // 通知工单列表刷新
        sendEvent("cs", "tag_refresh_packing_order_list")
        // Unlike LockAndUpdateOrderSender, groupid is checked on freshly fetched detail, and the
        // activity's cached bean is replaced for later readers.
        activity.orderDetailBean = scope.orderDetail(activity.orderId)
        // A null detail bean also takes this branch.
        if (activity.orderDetailBean?.groupid.isNullOrEmpty()) {
            // 打开 SelectGroup
            activity.start(SelectGroup::class.java, SelectGroupExtrasType6(activity))
            activity.finish()
        } else { // 发消息
            // Passes "2" and an empty string, the same literals the type-2 change message uses,
            // along with the bean just fetched.
            IMUtils.sendOrderMessage(
                activity.uId,
                activity.user_name,
                activity.user_image,
                AppConstant.IM_ORDER_CANCEL,
                "2",
                activity.orderDetailBean,
                activity.orderDetailBean?.groupid,
                "",
                activity)
        }
    }
}
