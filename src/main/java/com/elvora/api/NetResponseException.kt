package com.elvora.api

import com.drake.net.exception.HttpResponseException
import okhttp3.Response

/**
 * code is the envelope's business code, not the HTTP status.
 */
class NetResponseException(
    var code: Int,
    response: Response,
    message: String? = null,
    cause: Throwable? = null
) : HttpResponseException(response,message,cause) {
}
