/*
 * Submits a new packing order built from the activity's item list and form fields, then on a "0"
 * result asks listeners to refresh the packing order list. The order is then routed to a group: it
 * is bound directly when the activity already holds a group id, and otherwise handed to group
 * selection.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.api.createOrder
import com.galtevia.agencyreceipt.app.AppConstant
import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.elvora.extension.start
import com.elvora.extension.text

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.createPackingOrder(
  activity: PackingOrderCreateActivity,
  binding: ActivityOrderCreateBinding,
) {
  // AppConstant.manufacturerid must be set, or the !! throws before any request is made.
  val res = createOrder("2", activity.orderList, binding.etUserName.text(),
    binding.etOrderRemarks.text(), activity.shoukuan,
    activity.ifurgent, "2", AppConstant.manufacturerid!!)
  if (res.result == "0") {
    sendEvent("cs", "tag_refresh_packing_order_list")
    if (activity.groupId.isNotEmpty()) {
      // Binding runs in a new scope launched from the activity, and unlike the other branch this
      // screen stays open.
      activity.scopeNetLife { bindOrderToGroup(activity, res) }
    } else {
      // The extras carry the new order's id so the group screen can act on it.
      activity.start(SelectGroup::class.java, packingOrderStartExtras(res))
      activity.finish()
    }
  }
}
