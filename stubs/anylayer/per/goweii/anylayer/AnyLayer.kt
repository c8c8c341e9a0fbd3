/* Stand-in for AnyLayer: entry points, and the tracker of the resumed activity for dialog() without a context. */
package per.goweii.anylayer

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.View
import per.goweii.anylayer.dialog.DialogLayer
import per.goweii.anylayer.popup.PopupLayer
import per.goweii.anylayer.toast.ToastLayer
import java.lang.ref.WeakReference

object AnyLayer {
    private var current: WeakReference<Activity>? = null
    private var registered: WeakReference<Application>? = null

    /** Tracks the activity on top, so that dialog() and toast() need no context. */
    @JvmStatic
    fun init(application: Application) {
        if (registered?.get() === application) return
        registered = WeakReference(application)
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                current = WeakReference(activity)
            }
            override fun onActivityResumed(activity: Activity) {
                current = WeakReference(activity)
            }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                if (current?.get() === activity) current = null
            }
        })
    }

    internal fun currentActivity(): Activity? = current?.get()

    @JvmStatic
    fun dialog(): DialogLayer = DialogLayer(currentActivity() ?: error("AnyLayer.init was not called"))

    @JvmStatic
    fun dialog(context: Context): DialogLayer = DialogLayer(context)

    @JvmStatic
    fun popup(anchor: View): PopupLayer = PopupLayer(anchor)

    @JvmStatic
    fun toast(): ToastLayer = ToastLayer(currentActivity() ?: error("AnyLayer.init was not called"))
}
