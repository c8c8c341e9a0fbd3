/* Stand-in for com.drake.net: Post runs one HTTP POST off the main thread and converts the reply. */
package com.drake.net

import com.drake.net.exception.ConvertException
import com.drake.net.reflect.TypeToken
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import java.lang.reflect.Type

/**
 * Every status code goes to NetConfig.converter, which decides what is an error. Runs under a
 * supervisor job, so a failure surfaces from await() instead of cancelling the calling scope.
 */
inline fun <reified M> CoroutineScope.Post(
    path: String,
    tag: Any? = null,
    noinline block: (BodyRequest.() -> Unit)? = null
): Deferred<M> {
    val type = object : TypeToken<M>() {}.type
    return async(Dispatchers.IO + SupervisorJob(coroutineContext[Job])) { execute(type, path, tag, block) }
}

@PublishedApi
internal fun <M> execute(type: Type, path: String, tag: Any?, block: (BodyRequest.() -> Unit)?): M {
    val request = BodyRequest().apply {
        this.path = path
        this.tag = tag
        block?.invoke(this)
    }
    NetConfig.requestInterceptor?.interceptor(request)
    val response = NetConfig.okHttpClient.newCall(request.buildRequest()).execute()
    return response.use { NetConfig.converter.onConvert<M>(type, it) ?: throw ConvertException(it, "empty body") }
}
