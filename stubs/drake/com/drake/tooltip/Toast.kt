/* Stand-in for the com.drake.tooltip library (not served by Maven Central): toasts from anywhere. */
package com.drake.tooltip

import android.annotation.SuppressLint
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.widget.Toast

@SuppressLint("PrivateApi")
private fun application(): Application =
    Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application

/** Shows msg as a short toast on the main thread; tag only labels the call. */
fun toast(msg: CharSequence?, tag: Any? = null) {
    if (msg.isNullOrEmpty()) return
    Handler(Looper.getMainLooper()).post { Toast.makeText(application(), msg, Toast.LENGTH_SHORT).show() }
}

@JvmName("toastText")
fun CharSequence?.toast(tag: Any? = null) = toast(this, tag)
