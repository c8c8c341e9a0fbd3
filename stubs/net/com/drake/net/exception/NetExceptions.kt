/* Stand-in for com.drake.net: the exceptions a request can end with. */
package com.drake.net.exception

import okhttp3.Response
import java.io.IOException

open class NetException(message: String? = null, cause: Throwable? = null) : IOException(message, cause)

open class HttpResponseException(val response: Response, message: String? = null, cause: Throwable? = null) :
    NetException(message, cause)

open class ConvertException(response: Response, message: String? = null, cause: Throwable? = null) :
    HttpResponseException(response, message, cause)

open class RequestParamsException(response: Response, message: String? = null, cause: Throwable? = null) :
    HttpResponseException(response, message, cause)

open class ServerResponseException(response: Response, message: String? = null, cause: Throwable? = null) :
    HttpResponseException(response, message, cause)
