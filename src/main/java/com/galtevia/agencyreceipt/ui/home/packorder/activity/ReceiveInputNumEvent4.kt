/*
 * Suspends while reading _channel events and passes InputNumBean events to block when tags is
 * empty or contains the event's tag.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import com.drake.channel._channel
import com.galtevia.agencyreceipt.bean.InputNumBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

suspend fun CoroutineScope.receiveInputNumEvent4(vararg tags: String, block: suspend CoroutineScope.(value: Any) -> Unit) {
    // consume cancels the subscription once the loop ends or throws, and coroutine cancellation
    // counts as a throw.
    _channel.openSubscription().consume { for (bus in this) {
        if (bus.event is InputNumBean && (tags.isEmpty() || bus.tag in tags)) block(bus.event)
    } }
}
