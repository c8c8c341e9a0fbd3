/*
 * Submits an existing draft. It first writes the form's current values to the order, then pushes
 * the draft. Only when both calls return result "0" does it refresh the order and draft lists and
 * open group selection for the pushed order.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.api.pushcaogao
import com.galtevia.agencyreceipt.api.updateorderdetail
import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.elvora.extension.start
import com.elvora.extension.text
import kotlinx.coroutines.CoroutineScope
import com.galtevia.agencyreceipt.app.AppConstant

suspend fun PurchaseOrderCreateActivity.submitAndStartGroup(
    scope: CoroutineScope,
    mActivity: PurchaseOrderCreateActivity,
    binding: ActivityOrderCreateBinding
) {
    val response = scope.updateorderdetail(
        orderList, orderId, ifurgent, binding.etOrderRemarks.text(),shoukuan
    )
    // The push is skipped when the save fails, so the draft is never pushed without the form's
    // latest values; nothing is shown to the user on this path.
    if (response.result != "0") return
    val bean = scope.pushcaogao(orderId)
    if (bean.result == "0") {
        sendEvent("cs", "tag_refresh_purchase_order_list")
        sendEvent("cs", "tag_refresh_drafts_list")
        mActivity.start(SelectGroup::class.java){
            putExtra("order_type", 3)
            // The id passed on is the push response's oid, not the local orderId.
            putExtra("order_id", bean.oid)
            putExtra("order_operator_type", AppConstant.IM_ORDER_CREATE)
        }
        mActivity.finish()
    }
}
