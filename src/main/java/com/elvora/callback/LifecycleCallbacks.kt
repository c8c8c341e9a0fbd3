/*
 * Implements every ActivityLifecycleCallbacks method with an empty body, so registering it
 * receives each activity event and ignores it.
 */
package com.elvora.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle

class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(p0: Activity, p1: Bundle?) {

    }

    override fun onActivityStarted(p0: Activity) {
    }

    override fun onActivityResumed(p0: Activity) {
    }

    override fun onActivityPaused(p0: Activity) {
    }

    override fun onActivityStopped(p0: Activity) {
    }

    override fun onActivityDestroyed(p0: Activity) {
    }

    /**
     * Here the Bundle is non-null, unlike the nullable one passed to onActivityCreated.
     */
    override fun onActivitySaveInstanceState(p0: Activity, p1: Bundle) {


    }
}
