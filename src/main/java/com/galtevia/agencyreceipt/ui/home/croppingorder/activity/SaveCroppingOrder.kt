/*
 * Sends the order being edited to the server and reacts to the reply. A non-empty orderId updates
 * that order, otherwise a new one is created from orderList and the form fields. On success the
 * drafts list is told to refresh, a dialog is shown and the activity closes, otherwise the
 * server's note is toasted.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.api.createOrder
import com.galtevia.agencyreceipt.api.updateorderdetail
import com.galtevia.agencyreceipt.app.AppConstant
import com.galtevia.agencyreceipt.common.saveSuccessDialog
import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding
import com.elvora.extension.text
import com.elvora.extension.toast

import kotlinx.coroutines.CoroutineScope

/**
 * @Title :保存或更新订单
 **/
class SaveCroppingOrder(
    private val activity: CroppingOrderCreateActivity,
    private val binding: ActivityOrderCreateBinding
) {
     /**
      * This is an extension on CoroutineScope, so it can only be called with a scope as receiver,
      * inside with(saveCroppingOrder) { scope.saveOrder() } or similar.
      */
     suspend fun CoroutineScope.saveOrder() {
        val r =
            if (activity.orderId.isNotEmpty()) updateorderdetail(
                activity.orderList,
                activity.orderId,
                activity.ifurgent,
                binding.etOrderRemarks.text(),
                activity.shoukuan
            )
            else createOrder(
                "1",
                activity.orderList,
                binding.etUserName.text(),
                binding.etOrderRemarks.text(),
                activity.shoukuan,
                activity.ifurgent,
                "1",
                AppConstant.manufacturerid!!
            )
        // Only the result "0" counts as success. Any other value, including null, shows resultNote
        // instead.
        if (r.result == "0") {
            // Sent before finish(), so any drafts screen listening on this tag reloads while this
            // activity is closing.
            sendEvent("cs", "tag_refresh_drafts_list")
            activity.saveSuccessDialog("保存成功")
            activity.finish()

        } else {
            activity.toast(r.resultNote.toString())
        }
    }

}
