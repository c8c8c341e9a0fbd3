/*
 * Stand-in for the com.drake.channel library (not served by Maven Central): an in-process event bus.
 * An event reaches the receivers registered when it is sent (nothing is kept for later ones), on the
 * main thread, filtered by type and tag.
 */
@file:Suppress("ObjectPropertyName")
@file:OptIn(ObsoleteCoroutinesApi::class)

package com.drake.channel

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class ChannelEvent<T>(val event: T, val tag: String?)

val _channel = BroadcastChannel<ChannelEvent<Any>>(Channel.BUFFERED)

fun sendEvent(event: Any, tag: String? = null) {
    _channel.trySend(ChannelEvent(event, tag))
}

/** Receives events of type T whose tag is one of tags (any tag when none is given) until the owner reaches lifeEvent. */
inline fun <reified T> LifecycleOwner.receiveEvent(
    vararg tags: String?,
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    noinline block: suspend CoroutineScope.(event: T) -> Unit
): Job = receiveEventOf(this, T::class.java, tags, lifeEvent, block)

@PublishedApi
internal fun <T> receiveEventOf(
    owner: LifecycleOwner,
    type: Class<*>,
    tags: Array<out String?>,
    lifeEvent: Lifecycle.Event,
    block: suspend CoroutineScope.(event: T) -> Unit
): Job {
    val subscription = _channel.openSubscription()
    val scope = CoroutineScope(Dispatchers.Main)
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == lifeEvent) {
                source.lifecycle.removeObserver(this)
                subscription.cancel()
                scope.cancel()
            }
        }
    })
    return scope.launch(start = CoroutineStart.UNDISPATCHED) {
        try {
            for (bus in subscription) {
                @Suppress("UNCHECKED_CAST")
                if (type.isInstance(bus.event) && (tags.isEmpty() || bus.tag in tags)) block(bus.event as T)
            }
        } finally {
            subscription.cancel()
        }
    }
}
