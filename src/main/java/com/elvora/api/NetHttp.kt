package com.elvora.api

import android.content.Context
import com.drake.logcat.LogCat
import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import com.drake.net.interceptor.LogRecordInterceptor
import com.drake.net.interceptor.RequestInterceptor
import com.drake.net.interfaces.NetErrorHandler
import com.drake.net.okhttp.setConverter
import com.drake.net.okhttp.setDebug
import com.drake.net.okhttp.setDialogFactory
import com.drake.net.okhttp.setErrorHandler
import com.drake.net.okhttp.setRequestInterceptor
import com.drake.net.request.BaseRequest
import com.drake.tooltip.dialog.BubbleDialog
import java.util.concurrent.TimeUnit

object NetHttp {
    fun init(
        context: Context,
        host: String,
        converter:NetConverter,
        connectTime:Long = 15000,
        block: ((BaseRequest) -> Unit),
        error:((NetResponseException) -> Unit)
    ) {
        NetConfig.initialize(host, context) {
            // These fixed two-minute timeouts apply regardless of the connectTime argument.
            connectTimeout(2, TimeUnit.MINUTES)
            readTimeout(2, TimeUnit.MINUTES)
            writeTimeout(2, TimeUnit.MINUTES)
            setDebug(true)
            // The loading dialog cannot be dismissed by back press or outside touch, so it closes
            // only when the request ends.
            setDialogFactory { context1 ->
                // 自定义加载框, 不可关闭
                BubbleDialog(context1).apply {
                    setTitle("加载中")
                    setCancelable(false); setCanceledOnTouchOutside(false)
                }
            }
            setConverter(converter)
            setRequestInterceptor(object : RequestInterceptor{
                override fun interceptor(request: BaseRequest) {
                    // The caller's block runs for every request, for example to add shared headers
                    // or parameters.
                    block.invoke(request)
                }

            })
            addInterceptor(LogRecordInterceptor(true))
            setErrorHandler(object :NetErrorHandler{
                override fun onError(e: Throwable) {
                    // Business-code failures go only to the caller's callback and skip the default
                    // handler; every error is still logged.
                    if (e is NetResponseException){
                        error.invoke(e)
                    }else{
                        super.onError(e)
                    }
                    LogCat.e(e)
                }

            })
        }
    }
}
