package com.galtevia.agencyreceipt.ui.home.croppingorder.activity

import com.drake.channel._channel
import com.galtevia.agencyreceipt.bean.InputNumBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.consume

// Forwards InputNumBean events whose tag matches (or any tag when none is given) to the block.
private suspend fun CoroutineScope.receiveInputNum(vararg tags: String, block: suspend CoroutineScope.(Any) -> Unit) {
    // The loop only ends when the subscription closes or the coroutine is cancelled.
    val channel = _channel.openSubscription()
    channel.consume { for (msg in this) {
        val any = msg.event
        if (any !is InputNumBean) continue
        // With no tags given, events under any tag pass through.
        if (tags.isNotEmpty() && !tags.contains(msg.tag)) continue
        this@receiveInputNum.block(any)
    } }
}
