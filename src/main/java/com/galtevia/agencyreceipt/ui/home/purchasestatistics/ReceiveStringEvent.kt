/*
 * Listens on the shared channel subscription and hands each String event whose tag matches to the
 * block, suspending while events keep arriving.
 */
package com.galtevia.agencyreceipt.ui.home.purchasestatistics

import com.drake.channel._channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

internal suspend fun CoroutineScope.receiveStringEvent(
    vararg tags: String?,
    block: suspend CoroutineScope.(data: Any) -> Unit
) {
    _channel.openSubscription().consume { for (it in this) {
        if (it.event is String) {
            // No tags accepts every event; otherwise the tag must equal one of them, null
            // included.
            if (tags.isEmpty() || it.tag in tags) block(it.event)
        }
    } }
}
