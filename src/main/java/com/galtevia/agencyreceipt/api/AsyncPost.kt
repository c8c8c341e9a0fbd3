package com.galtevia.agencyreceipt.api

import com.drake.net.Post
import com.drake.net.request.BodyRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Posts and waits for the converted reply.
 */
suspend inline fun <reified T> CoroutineScope.asyncPost(path: String, noinline block: BodyRequest.() -> Unit): T =
    Post<T>(path, block = block).await()
