/*
 * Saves the purchase order form as a draft. It updates the order when orderId is set and creates
 * one otherwise. On result "0" it refreshes the drafts list, shows a dialog and closes the screen;
 * on any other result it shows the server's note.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.api.createOrder
import com.galtevia.agencyreceipt.api.updateorderdetail
import com.galtevia.agencyreceipt.bean.BaseBean
import com.galtevia.agencyreceipt.common.saveSuccessDialog
import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding
import com.elvora.extension.text
import com.elvora.extension.toast
import kotlinx.coroutines.CoroutineScope

suspend fun PurchaseOrderCreateActivity.saveOrder(
    scope: CoroutineScope,
    mActivity: PurchaseOrderCreateActivity,
    binding: ActivityOrderCreateBinding
) {
    // A non-empty orderId means the form holds an existing order, so that order is updated in
    // place instead of a second one being created.
    val bean: BaseBean = if (this.orderId.isNotEmpty()) {
        scope.updateorderdetail(orderList, orderId, ifurgent, binding.etOrderRemarks.text(),shoukuan)
    } else {
        scope.createOrder(
            "1",
            orderList,
            binding.etUserName.text(),
            binding.etOrderRemarks.text(),
            shoukuan,
            ifurgent,
            "3",
            selectFactoryId
            )
    }
    if (bean.result == "0") {
        sendEvent("cs", "tag_refresh_drafts_list")
        mActivity.saveSuccessDialog("保存成功")
        mActivity.finish()
    } else {
        mActivity.toast("${bean.resultNote}")
    }
}
