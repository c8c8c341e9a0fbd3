/*
 * Suspends on a new subscription to the shared event channel and passes each InputNumBean event
 * with an accepted tag to action, until the subscription ends or the scope is cancelled.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import com.drake.channel._channel
import com.galtevia.agencyreceipt.bean.InputNumBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

suspend fun CoroutineScope.iniViewReceiveEventDefault1(tags: Array<out String>, action: suspend CoroutineScope.(Any) -> Unit) {
    _channel.openSubscription().consume { for (bus in this)
        if (bus.event is InputNumBean)
            // An empty tags array accepts events with any tag.
            if (tags.isEmpty() || tags.contains(bus.tag))
                action.invoke(this@iniViewReceiveEventDefault1, bus.event) }
}
