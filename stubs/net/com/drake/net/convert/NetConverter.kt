/* Stand-in for com.drake.net: turns a response into the type a request asks for. */
package com.drake.net.convert

import com.drake.net.exception.ConvertException
import okhttp3.Response
import java.lang.reflect.Type

interface NetConverter {
    fun <R> onConvert(succeed: Type, response: Response): R?

    companion object {
        /** Handles String and Response only; for any other type it throws ConvertException without reading the body. */
        @JvmField
        val DEFAULT_2: NetConverter = object : NetConverter {
            @Suppress("UNCHECKED_CAST")
            override fun <R> onConvert(succeed: Type, response: Response): R? = when (succeed) {
                String::class.java -> response.body?.string() as R?
                Response::class.java -> response as R
                else -> throw ConvertException(response, "no converter for $succeed")
            }
        }
    }
}
