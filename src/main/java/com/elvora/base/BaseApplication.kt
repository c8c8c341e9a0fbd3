/*
 * Adds each activity to a list when it is created and removes it when it is destroyed, using
 * callbacks registered in onCreate, so the list is ordered oldest first. onCreate also stores the
 * running instance, which get() returns. exit() works from that list.
 */
package com.elvora.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 基类Application: keeps the open activities so exit() can close them all.
 */
open class BaseApplication : Application() {

    private val activities = ArrayList<Activity>()

    companion object {
        // Set in onCreate, so calling get() before the Application has been created throws
        // UninitializedPropertyAccessException.
        private lateinit var instance: BaseApplication

        fun get(): BaseApplication = instance
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    /**
     * Finishes every open activity, newest first, which ends the app's task.
     */
    fun exit() {
        // Walks a copy because onActivityDestroyed removes entries from activities. asReversed
        // puts the most recently created activity first.
        activities.toList().asReversed().forEach { it.finish() }
    }
}
