/*
 * Stand-in for the XXPermissions library (com.hjq.permissions, not served by Maven Central): runtime
 * permission requests through a headless fragment; the callbacks report the real granted state.
 */
package com.hjq.permissions

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object Permission {
    const val READ_MEDIA_IMAGES = "android.permission.READ_MEDIA_IMAGES"
    const val CAMERA = "android.permission.CAMERA"
    const val WRITE_EXTERNAL_STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE"
}

interface OnPermissionCallback {
    /** all: every requested permission is granted. */
    fun onGranted(permissions: List<String>, all: Boolean)

    /** never: at least one was denied for good (the system will not ask again). */
    fun onDenied(permissions: List<String>, never: Boolean) {}
}

class XXPermissions private constructor(private val context: Context) {
    private val permissions = ArrayList<String>()

    fun permission(list: List<String>): XXPermissions = apply { permissions.addAll(list) }

    /** Reports at once when everything is granted, else asks the user and reports the answer. */
    fun request(callback: OnPermissionCallback) {
        val denied = permissions.filter { ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED }
        if (denied.isEmpty()) {
            callback.onGranted(permissions, true)
            return
        }
        val activity = context.findFragmentActivity() ?: error("XXPermissions needs a FragmentActivity")
        val fragment = RequestFragment().also { it.setup(permissions.toTypedArray(), callback) }
        activity.supportFragmentManager.beginTransaction().add(fragment, "permission_request").commitAllowingStateLoss()
    }

    companion object {
        @JvmStatic
        fun with(context: Context) = XXPermissions(context)

        /** Opens the app's settings page, where the user can grant the permissions by hand. */
        @JvmStatic
        fun startPermissionActivity(context: Context, permissions: List<String>) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.packageName))
            if (context.findFragmentActivity() == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        private fun Context.findFragmentActivity(): FragmentActivity? {
            var c: Context? = this
            while (c != null) {
                if (c is FragmentActivity) return c
                c = (c as? ContextWrapper)?.baseContext
            }
            return null
        }
    }

    /** Asks for the permissions once it is attached, relays the answer, then removes itself. */
    class RequestFragment : Fragment() {
        private var asked: Array<String> = emptyArray()
        private var callback: OnPermissionCallback? = null

        fun setup(permissions: Array<String>, callback: OnPermissionCallback) {
            asked = permissions
            this.callback = callback
        }

        override fun onStart() {
            super.onStart()
            if (asked.isNotEmpty() && callback != null) @Suppress("DEPRECATION") requestPermissions(asked, 1)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            val cb = callback ?: return
            callback = null
            val granted = permissions.filterIndexed { i, _ -> grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED }
            val denied = permissions.filterNot { it in granted }
            if (granted.isNotEmpty()) cb.onGranted(granted, denied.isEmpty())
            if (denied.isNotEmpty()) cb.onDenied(denied, denied.any { !shouldShowRequestPermissionRationale(it) })
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
        }
    }
}
