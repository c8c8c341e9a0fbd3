/*
 * Adds a suspend step to PackingOrderChangeActivity: it sets the order to the one-key-finish state
 * and, on a "0" result, posts a list-refresh event before branching on whether the order has a
 * group.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import com.drake.channel.sendEvent
import com.galtevia.agencyreceipt.api.updateOrderState
import com.galtevia.agencyreceipt.ext.user_image
import com.galtevia.agencyreceipt.ext.user_name
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.galtevia.agencyreceipt.util.IMUtils
import com.elvora.extension.start
import com.elvora.extension.uId
import kotlinx.coroutines.CoroutineScope
import com.galtevia.agencyreceipt.app.AppConstant

// Marks the order as packed; without a group the user picks one, otherwise the group is notified.
internal suspend fun PackingOrderChangeActivity.sendPackedOrderUpdate(scope: CoroutineScope) {
    val res = scope.updateOrderState(orderId, AppConstant.ORDER_ONE_KEY_FINISH)
    // Any other result ends the call quietly, with no event, navigation or message.
    if (res.result == "0") {
        sendEvent("cs", "tag_refresh_packing_order_list")
        // Null order details or a null or empty groupid both lead to group selection.
        if (orderDetailBean?.groupid.isNullOrEmpty()) {
            start(SelectGroup::class.java, SelectGroupExtrasType3(this))
            // This screen closes right after SelectGroup starts, while the group-message branch
            // leaves it open.
            finish()
        } else {
            IMUtils.sendOrderMessage(
                this.uId,
                this.user_name,
                this.user_image,
                AppConstant.IM_ORDER_ONE_KEY_FINISH,
                "2",
                orderDetailBean,
                orderDetailBean?.groupid, "", this
            )
        }
    }
}
