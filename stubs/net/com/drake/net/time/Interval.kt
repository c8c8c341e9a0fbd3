/*
 * Stand-in for com.drake.net: a countdown timer on the main thread. Interval(1, 1, SECONDS, 60)
 * waits one second, then ticks once a second 60 times; each tick gets the ticks left (60 down to 1),
 * and finish runs after the last one.
 */
package com.drake.net.time

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

class Interval(
    private val initialDelay: Long,
    private val period: Long,
    private val unit: TimeUnit,
    private val count: Long
) {
    private val handler = Handler(Looper.getMainLooper())
    private val subscribers = ArrayList<Interval.(Long) -> Unit>()
    private val finishers = ArrayList<Interval.(Long) -> Unit>()
    private var left = count
    private var running = false

    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            subscribers.forEach { it(left) }
            left--
            if (left > 0) handler.postDelayed(this, unit.toMillis(period))
            else {
                running = false
                finishers.forEach { it(0) }
            }
        }
    }

    fun subscribe(block: Interval.(Long) -> Unit): Interval = apply { subscribers.add(block) }

    fun finish(block: Interval.(Long) -> Unit): Interval = apply { finishers.add(block) }

    fun start(): Interval = apply {
        cancel()
        left = count
        running = true
        handler.postDelayed(tick, unit.toMillis(initialDelay))
    }

    fun cancel() {
        running = false
        handler.removeCallbacks(tick)
    }
}

/** Cancels the interval when the owner reaches event. */
fun Interval.life(owner: LifecycleOwner, event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY): Interval = apply {
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, e: Lifecycle.Event) {
            if (e == event) {
                source.lifecycle.removeObserver(this)
                cancel()
            }
        }
    })
}
