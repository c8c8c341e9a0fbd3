package com.elvora.base

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

/**
 * Per-screen helper over the RxBus singleton: events posted by any RxManager reach the handlers
 * registered through every other one, on the main thread. clear() drops only this manager's own
 * handlers.
 */
class RxManager {
    private val observables = ArrayList<Pair<String, Observable<*>>>()
    private val disposables = CompositeDisposable()

    fun <T> on(eventName: String, action: Consumer<T>) {
        val observable: Observable<T> = RxBus.getInstance().register(eventName)
        // Each registration is kept with its name, so clear() unregisters exactly these
        // observables and no other manager's.
        observables.add(eventName to observable)
        disposables.add(
            observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, Consumer { it.printStackTrace() })
        )
    }

    /** For handlers that do not read the event. */
    fun on(eventName: String, action: (Any) -> Unit) = on(eventName, Consumer<Any> { action(it) })

    fun post(tag: String, content: Any) {
        RxBus.getInstance().post(tag, content)
    }

    fun clear() {
        // Subscriptions are disposed before unregistering, so no handler of this manager runs once
        // clear() starts; clear, unlike dispose, leaves the manager usable again.
        disposables.clear()
        observables.forEach { (tag, observable) -> RxBus.getInstance().unregister(tag, observable) }
        observables.clear()
    }
}
