/* Stand-in for com.drake.net: the request hook and the logging interceptor NetHttp installs. */
package com.drake.net.interceptor

import android.util.Log
import com.drake.net.NetConfig
import com.drake.net.request.BaseRequest
import okhttp3.Interceptor
import okhttp3.Response

interface RequestInterceptor {
    fun interceptor(request: BaseRequest)
}

/** Logs each request line and response code while logging is enabled and Net is in debug mode. */
class LogRecordInterceptor(private val enabled: Boolean) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (enabled && NetConfig.debug) Log.d("Net", "${request.method} ${request.url} -> ${response.code}")
        return response
    }
}
