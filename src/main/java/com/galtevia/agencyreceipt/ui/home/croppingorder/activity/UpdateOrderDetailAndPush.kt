/*
 * Saves the edited draft and then pushes it, in that order, because the push runs only if the save
 * returned result "0". When the push also succeeds, it broadcasts refresh events for both the
 * cropping order list and the drafts list. It then opens group selection with extras built from
 * the push response and closes the activity.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.api.pushcaogao
import com.galtevia.agencyreceipt.api.updateorderdetail
import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.elvora.extension.start
import com.elvora.extension.text
import kotlinx.coroutines.CoroutineScope

/** Saves the draft order, then pushes it and continues to group selection. */
class UpdateOrderDetailAndPush(private val activity: CroppingOrderCreateActivity,
                               private val binding: ActivityOrderCreateBinding) :
  suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(it: CoroutineScope) {
    // This updates the existing order by activity.orderId, and unlike order creation it sends no
    // customer name.
    val orderDetail = it.updateorderdetail(
      activity.orderList, activity.orderId, activity.ifurgent,
      binding.etOrderRemarks.text(),
      activity.shoukuan
    )
    if (orderDetail.result != "0") {
      return
    }
    // If the push fails, the draft stays saved but no event is sent and no navigation happens.
    val pushcaogao = it.pushcaogao(activity.orderId)
    if (pushcaogao.result == "0") {
      sendEvent("cs", "tag_refresh_cropping_order_list")
      sendEvent("cs", "tag_refresh_drafts_list")
      activity.start(SelectGroup::class.java, StartOrderIntent(pushcaogao))
      activity.finish()
    }
  }
}
