package com.elvora.api

import com.drake.net.convert.NetConverter
import com.drake.net.exception.ConvertException
import com.drake.net.exception.RequestParamsException
import com.drake.net.exception.ServerResponseException
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.lang.reflect.Type

/**
 * 解析接口
 */
class JsonHttpConverter: NetConverter {
    val gson: Gson = GsonBuilder().serializeNulls().create()

    @Suppress("UNCHECKED_CAST")
    override fun <R> onConvert(succeed: Type, response: Response): R? {
        return try {
            // The default converter is tried first; the manual parsing below runs only when it
            // throws ConvertException.
            NetConverter.DEFAULT_2.onConvert(succeed, response)
        } catch (e: ConvertException) {
            val code = response.code
            when (code) {
                in 200..299 -> {
                    // The body can be read only once; this string is reused for the envelope check
                    // and for Gson.
                    val body = response.body?.string()
                    if (body != null) {
                        try {
                            val jsonObject = JSONObject(body)
                            // Envelope codes 200 and 400 both parse the body as the success type;
                            // any other code becomes NetResponseException carrying the server
                            // "msg".
                            when (jsonObject.getInt("code")) {
                                200 -> {
                                    body.parseBody<R>(succeed)
                                }
                                400 -> {
                                    body.parseBody<R>(succeed)
                                }
                                else -> {
                                    throw NetResponseException(jsonObject.getInt("code"), response, jsonObject.optString("msg"))
                                }
                            }
                        } catch (e1: JSONException) {
                            // A body that is not a JSON object, or has no "code" key, is parsed
                            // directly as the success type.
                            body.parseBody<R>(succeed)
                        }
                    } else null
                }
                in 400..499 -> {
                    throw RequestParamsException(response, code.toString())
                }
                else -> {
                    // Codes outside 200-499 land here: 500 and above are server errors, anything
                    // lower (such as 3xx) is a plain ConvertException.
                    if (code >= 500) {
                        throw ServerResponseException(response, code.toString())
                    } else {
                        throw ConvertException(response)
                    }
                }
            }
        }
    }

    fun <R> String.parseBody(succeed: Type): R {
        return gson.fromJson(this, succeed)
    }
}
