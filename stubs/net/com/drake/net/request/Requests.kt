/* Stand-in for com.drake.net: what a request block fills in, and how it becomes an okhttp3 POST. */
package com.drake.net.request

import com.drake.net.NetConfig
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.io.File

open class BaseRequest {
    var path: String = ""
    var tag: Any? = null
    protected val headers = Headers.Builder()
    protected val params = LinkedHashMap<String, String?>()

    /** NetConfig.host and path joined with exactly one "/"; an absolute path is kept as it is. */
    val url: String
        get() = if (path.startsWith("http://") || path.startsWith("https://")) path
        else NetConfig.host.trimEnd('/') + "/" + path.trimStart('/')

    fun setHeader(name: String, value: String) {
        headers.set(name, value)
    }

    fun addHeader(name: String, value: String) {
        headers.add(name, value)
    }

    open fun param(name: String, value: String?) {
        params[name] = value
    }

    open fun buildRequest(): Request =
        Request.Builder().url(url).headers(headers.build()).tag(tag).post(ByteArray(0).toRequestBody()).build()
}

open class BodyRequest : BaseRequest() {
    private var json: String? = null
    private val files = LinkedHashMap<String, File>()

    /** A JSON object body; null values stay as JSON null. */
    fun json(vararg body: Pair<String, Any?>) {
        val obj = JSONObject()
        body.forEach { (key, value) -> obj.put(key, value ?: JSONObject.NULL) }
        json = obj.toString()
    }

    fun json(body: String) {
        json = body
    }

    /** A file part: the body becomes multipart/form-data, with the other params as text parts. */
    fun param(name: String, value: File) {
        files[name] = value
    }

    override fun buildRequest(): Request {
        val body = when {
            files.isNotEmpty() -> MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                params.forEach { (k, v) -> addFormDataPart(k, v ?: "") }
                files.forEach { (k, f) -> addFormDataPart(k, f.name, f.asRequestBody("application/octet-stream".toMediaType())) }
            }.build()
            json != null -> json!!.toRequestBody(JSON)
            // Plain params go out as a JSON object here; the real BodyRequest sends them as a form
            // body.
            params.isNotEmpty() -> JSONObject(params.mapValues { it.value ?: JSONObject.NULL }).toString().toRequestBody(JSON)
            else -> "{}".toRequestBody(JSON)
        }
        return Request.Builder().url(url).headers(headers.build()).tag(tag).post(body).build()
    }

    companion object {
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}
