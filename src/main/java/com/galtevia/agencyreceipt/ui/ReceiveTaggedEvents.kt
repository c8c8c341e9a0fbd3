package com.galtevia.agencyreceipt.ui

import com.drake.channel._channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

/**
 * 接收带标签的 消息
 */
suspend fun CoroutineScope.receiveTaggedEvents(
    vararg tags: String,
    onEvent: suspend CoroutineScope.(String?) -> Unit
) {
    // Loops until the calling scope is cancelled, then cancels the subscription; events that are
    // not strings are skipped.
    _channel.openSubscription().consume { for (bus in this) {
        (bus.event as? String)?.let {
            // With no tags given, every string event is passed on.
            if (tags.isEmpty() || tags.contains(bus.tag)) {
                onEvent.invoke(this@receiveTaggedEvents, it)
            }
        }
    } }
}
