/*
 * Suspends on a new subscription to the shared event channel and hands each InputNumBean event
 * with an accepted tag to action, until the subscription closes or the scope is cancelled.
 */
package com.galtevia.agencyreceipt.ui.home.packorder.activity

import com.drake.channel._channel
import com.galtevia.agencyreceipt.bean.InputNumBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

suspend fun CoroutineScope.iniViewReceiveEventDefault2(tags: Array<out String>, action: suspend CoroutineScope.(Any) -> Unit) {
    _channel.openSubscription().consume { for (bus in this)
        if (bus.event is InputNumBean)
            if (tags.isEmpty() || tags.contains(bus.tag))
                action.invoke(this@iniViewReceiveEventDefault2, bus.event) }
}
