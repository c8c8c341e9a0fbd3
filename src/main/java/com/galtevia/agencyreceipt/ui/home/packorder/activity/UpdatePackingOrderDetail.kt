/*
 * Saves edits to an existing packing order, then submits the draft call for the same order id.
 * Only when both calls return "0" are the packing order and draft lists told to refresh. The user
 * is then sent to group selection and this screen closes.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.api.pushcaogao
import com.galtevia.agencyreceipt.api.updateorderdetail
import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.elvora.extension.start
import com.elvora.extension.text

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.updatePackingOrderDetail(
  activity: PackingOrderCreateActivity,
  binding: ActivityOrderCreateBinding,
) {
  val res = updateorderdetail(activity.orderList, activity.orderId, activity.ifurgent,
    binding.etOrderRemarks.text(), activity.shoukuan)
  // If the update fails, the draft call is skipped entirely.
  if (res.result == "0") {
    //请求草稿接口
    val result = pushcaogao(activity.orderId)
    if (result.result == "0") {
      sendEvent("cs", "tag_refresh_packing_order_list")
      sendEvent("cs", "tag_refresh_drafts_list")

      //跳转到分组列表
      activity.start(SelectGroup::class.java, packingOrderStartExtras(result))
      activity.finish()
    }
  }
}
