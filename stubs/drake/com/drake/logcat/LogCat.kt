/* Stand-in for the com.drake.logcat library (not served by Maven Central): error logging to android.util.Log. */
package com.drake.logcat

import android.util.Log

object LogCat {
    @JvmStatic
    fun e(t: Throwable?) {
        Log.e("LogCat", t?.message ?: "error", t)
    }
}
