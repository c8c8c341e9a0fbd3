/* Stand-in for com.drake.net: what happens to an error a request scope catches. */
package com.drake.net.interfaces

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import com.drake.net.NetConfig
import com.drake.net.exception.HttpResponseException
import java.io.IOException

interface NetErrorHandler {
    /** Default: logs the error and shows it as a toast. */
    fun onError(e: Throwable) {
        Log.e("Net", "request failed", e)
        val message = when (e) {
            is HttpResponseException -> "请求失败(${e.message})"
            is IOException -> "网络连接失败"
            else -> e.message ?: e.javaClass.simpleName
        }
        val app = NetConfig.app ?: return
        Handler(Looper.getMainLooper()).post { Toast.makeText(app, message, Toast.LENGTH_SHORT).show() }
    }
}
