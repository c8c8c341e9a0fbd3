/*
 * Runs as a network-scope coroutine block for PackingOrderChangeActivity: it awaits lockedorder,
 * then sends the activity's order list, urgency, remarks text and shoukuan through
 * updateorderdetail. On a "0" result it posts the list refresh event. It then either opens
 * SelectGroup and finishes, or starts OrderChangeMessageSender.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.api.lockedorder
import com.galtevia.agencyreceipt.api.updateorderdetail
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.elvora.extension.start
import com.elvora.extension.text
import kotlinx.coroutines.CoroutineScope

class LockAndUpdateOrderSender(private val activity: PackingOrderChangeActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 锁定订单
        scope.lockedorder(activity.orderId, "2")
        // Each argument is read from the activity at this moment; if lockedorder throws, this call
        // never runs.
        val baseBean = scope.updateorderdetail(
            activity.orderList,
            activity.orderId,
            activity.ifurgent,
            activity.binding.etOrderRemarks.text(),
            activity.shoukuan)
        // Any other result skips everything below with no feedback.
        if (baseBean.result == "0") {
            // 通知工单列表刷新
            sendEvent("cs", "tag_refresh_packing_order_list")
            // This uses the cached detail bean, which is not re-fetched here; a null bean also
            // counts as empty.
            val groupId = activity.orderDetailBean?.groupid
            when {
                groupId.isNullOrEmpty() -> {
                    activity.start(SelectGroup::class.java, SelectGroupExtrasType2(activity))
                    activity.finish()
                }
                else -> {
                    // 发消息
                    activity.scopeNetLife(block = OrderChangeMessageSender(activity))
                }
            }
        }
    }
}
