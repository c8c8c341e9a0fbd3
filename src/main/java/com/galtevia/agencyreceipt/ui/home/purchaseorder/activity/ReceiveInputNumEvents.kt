package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import com.drake.channel._channel
import com.galtevia.agencyreceipt.bean.InputNumBean
import kotlinx.coroutines.CoroutineScope

/**
 * 接收通道中的InputNumBean事件
 */
suspend fun CoroutineScope.receiveInputNumEvents(
    vararg tags: String,
    block: suspend CoroutineScope.(InputNumBean) -> Unit
) {
    // Each call opens its own subscription and loops until the scope is cancelled, so the caller
    // must run it in a scope that ends with its owner.
    for (bus in _channel.openSubscription()) {
        if (bus.event is InputNumBean && (tags.isEmpty() || tags.contains(bus.tag))) {
            block(bus.event as InputNumBean)
        }
    }
}
