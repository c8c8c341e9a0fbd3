/*
 * Stand-in for the com.drake.net library (not served by Maven Central): the members this app calls,
 * written from its callers. Requests really go over HTTP through okhttp3 and kotlinx.coroutines.
 */
package com.drake.net

import android.app.Dialog
import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetErrorHandler
import com.drake.tooltip.dialog.BubbleDialog
import okhttp3.OkHttpClient

/** Global settings every request reads: host, client, converter, interceptor, error handler, loading dialog. */
object NetConfig {
    var host: String = ""
    var app: Context? = null
    var debug: Boolean = false
    var okHttpClient: OkHttpClient = OkHttpClient()
    var converter: NetConverter = NetConverter.DEFAULT_2
    var requestInterceptor: RequestInterceptor? = null
    var errorHandler: NetErrorHandler = object : NetErrorHandler {}
    var dialogFactory: (FragmentActivity) -> Dialog = { BubbleDialog(it) }

    fun initialize(host: String = "", context: Context? = null, config: OkHttpClient.Builder.() -> Unit = {}) {
        this.host = host
        if (context != null) app = context.applicationContext
        okHttpClient = OkHttpClient.Builder().apply(config).build()
    }
}
