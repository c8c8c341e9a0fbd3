/*
 * Hands each SpinnerBean event from the shared channel to block, keeping only events whose tag
 * matches.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import com.drake.channel._channel
import com.galtevia.agencyreceipt.bean.SpinnerBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

/**
 * 接收通道中的SpinnerBean事件
 */
suspend fun CoroutineScope.receiveSpinnerEvents(
    vararg tags: String,
    block: suspend CoroutineScope.(SpinnerBean) -> Unit
) {
    // consume cancels the subscription when the loop ends, fails or is cancelled.
    _channel.openSubscription().consume { for (bus in this) {
        // An empty tags list accepts every tag.
        if (bus.event is SpinnerBean && (tags.isEmpty() || tags.contains(bus.tag))) {
            block(bus.event)
        }
    } }
}
