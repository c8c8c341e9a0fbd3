package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import com.drake.channel._channel
import com.galtevia.agencyreceipt.bean.InputNumBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

/**
 * Suspends until the scope is cancelled, then cancels the subscription. An empty tags list accepts every tag; otherwise only
 * listed tags pass.
 */
suspend fun CoroutineScope.receiveInputNumEvents(
    vararg tags: String,
    block: suspend CoroutineScope.(InputNumBean) -> Unit
) {
    _channel.openSubscription().consume { for (event in this) {
        //类型过滤
        if (event.event !is InputNumBean) continue
        //标签过滤
        if (tags.isNotEmpty() && event.tag !in tags) continue

        block(event.event)
    } }
}
