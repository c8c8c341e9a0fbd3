/*
 * Stand-in for com.drake.net: coroutine scopes for requests. Blocks run on the main thread; any
 * error but a cancellation goes to NetConfig.errorHandler instead of crashing.
 */
package com.drake.net.utils

import android.app.Dialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.drake.brv.PageRefreshLayout
import com.drake.net.NetConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

private fun launchCatching(
    dispatcher: CoroutineDispatcher,
    block: suspend CoroutineScope.() -> Unit,
    onEnd: (failed: Boolean) -> Unit = {}
): CoroutineScope {
    val scope = CoroutineScope(dispatcher + SupervisorJob())
    scope.launch {
        var failed = false
        try {
            block()
        } catch (e: CancellationException) {
            failed = true
            throw e
        } catch (e: Throwable) {
            failed = true
            NetConfig.errorHandler.onError(e)
        } finally {
            onEnd(failed)
        }
    }
    return scope
}

/** Cancels the scope when the owner reaches lifeEvent; an owner already destroyed never cancels it. */
private fun CoroutineScope.bindTo(owner: LifecycleOwner, lifeEvent: Lifecycle.Event) {
    owner.lifecycle.addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            if (event == lifeEvent) {
                source.lifecycle.removeObserver(this)
                cancel()
            }
        }
    })
}

fun LifecycleOwner.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job {
    val scope = launchCatching(dispatcher, block)
    scope.bindTo(this, lifeEvent)
    return scope.coroutineContext[Job]!!
}

fun scopeNet(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): Job =
    launchCatching(dispatcher, block).coroutineContext[Job]!!

/** Shows the loading dialog while the block runs; a cancelled dialog cancels the block. */
fun FragmentActivity.scopeDialog(
    dialog: Dialog = NetConfig.dialogFactory(this),
    cancelable: Boolean = true,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job {
    if (!isFinishing) dialog.show()
    val scope = launchCatching(dispatcher, block) { if (dialog.isShowing) dialog.dismiss() }
    if (cancelable) dialog.setOnCancelListener { scope.cancel() }
    scope.bindTo(this, Lifecycle.Event.ON_DESTROY)
    return scope.coroutineContext[Job]!!
}

/** Like scopeNet, and ends the refresh or load-more of the layout when the block ends. */
fun PageRefreshLayout.scope(
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): Job = launchCatching(dispatcher, block) { failed -> endLoading(!failed) }.coroutineContext[Job]!!
