/*
 * Calls lockedorder, then saves the edited order and broadcasts a list refresh on success. After
 * that it either opens SelectGroup or launches a scopeNetLife coroutine that runs
 * OrderChangeMessageSender.
 */
package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import com.drake.channel.sendEvent
import com.drake.net.utils.scopeNetLife
import com.galtevia.agencyreceipt.api.lockedorder
import com.galtevia.agencyreceipt.api.updateorderdetail
import com.galtevia.agencyreceipt.ui.home.activity.SelectGroup
import com.elvora.extension.start
import com.elvora.extension.text
import kotlinx.coroutines.CoroutineScope

suspend fun CroppingOrderChangeActivity.confirmOrderChange(coroutineScope: CoroutineScope) {
    // The lockedorder result is not checked, so only the update result decides whether to
    // continue.
    coroutineScope.lockedorder(orderId, "2")
    if (coroutineScope.updateorderdetail(
            orderList, orderId, ifurgent,
            binding.etOrderRemarks.text(), shoukuan
        ).result != "0"
    ) return
    sendEvent("cs", "tag_refresh_cropping_order_list")
    // 尚未分配群组时先去选择群组
    if (orderDetailBean?.groupid.isNullOrEmpty()) {
        // OrderIntentInitializer(this) is passed as the intent setup block in place of an inline
        // lambda.
        start(SelectGroup::class.java, OrderIntentInitializer(this))
        finish()
    } else {
        scopeNetLife { OrderChangeMessageSender(this@confirmOrderChange).invokeSuspend(this) }
    }
}
