/*
 * Suspends, reading the shared channel bus in arrival order, and passes each InputNumBean event
 * whose tag passes the tags filter to block.
 */
package com.galtevia.agencyreceipt.ui.home.purchaseorder.activity

import com.drake.channel._channel
import com.galtevia.agencyreceipt.bean.InputNumBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

private suspend fun CoroutineScope.receiveInputNum(
    vararg tags: String,
    block: suspend CoroutineScope.(event: Any) -> Unit,
) {
    // consume cancels the subscription once the loop ends or throws, including when the coroutine
    // is cancelled.
    _channel.openSubscription().consume { for (bus in this) {
        if (bus.event is InputNumBean) { // 如果是InputNumBean类型值
            if (tags.isEmpty() || tags.contains(bus.tag)) { // tags是block的筛选条件, tags为空时则不进行筛选
                block(bus.event) // 回调block, 并闭包外部作用域
            }
        }
    } }
}
