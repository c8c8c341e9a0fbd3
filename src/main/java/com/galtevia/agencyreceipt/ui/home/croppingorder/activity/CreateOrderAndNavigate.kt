/*
 * Creates an order from the activity's form fields and order list, then decides where to go next.
 * On success it broadcasts a refresh event for the cropping order list. If the activity already
 * holds a group id, it binds the new order to that group in a new network scope tied to the
 * activity. Otherwise it opens group selection with the new order's id and closes the activity.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.api.createOrder
import com.galtevia.agencyreceipt.app.AppConstant
import com.galtevia.agencyreceipt.databinding.ActivityOrderCreateBinding
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.elvora.extension.start
import com.elvora.extension.text
import kotlinx.coroutines.CoroutineScope

/** Creates the order; binds it to the chosen group, or opens group selection if none is set. */
class CreateOrderAndNavigate(private val activity: CroppingOrderCreateActivity,
                             private val binding: ActivityOrderCreateBinding) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(it: CoroutineScope) {
    // AppConstant.manufacturerid must be set before this runs, or the !! throws before the request
    // is made.
    val createOrder = it.createOrder("2", activity.orderList,
                                  binding.etUserName.text(),
                                  binding.etOrderRemarks.text(),
                                  activity.shoukuan,
                                  activity.ifurgent, "1",
                                  AppConstant.manufacturerid!!)
    // Any result other than "0" returns here with no event, binding or navigation.
    if (createOrder.result != "0") {
      return
    }
    sendEvent("cs", "tag_refresh_cropping_order_list")
    if (activity.groupId.isNotEmpty()) {
      // On this branch the activity stays open, and binding runs in its own activity-bound scope
      // rather than in the current one.
      activity.scopeNetLife {
        BindOrderGroup(createOrder, activity).invoke(this)
      }
    } else {
      activity.start(SelectGroup::class.java, OrderTypeExtras(createOrder))
      // Finishing after start removes the form from the back stack, so returning from group
      // selection does not show it again.
      activity.finish()
    }
  }
}
