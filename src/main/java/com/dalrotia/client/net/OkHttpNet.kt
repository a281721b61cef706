/*
 * Gives the app one shared OkHttpClient through getInstance, and its interceptor may redirect each
 * request before it is sent. upload blocks the calling thread and turns the server's JSON answer
 * into a file name. The four like and collect calls all go through post, which sends contId,
 * dataObjId and a fixed appId as a JSON body and enqueues the call. Every request carries the
 * token header from LoginUtils, sent empty when there is no token.
 */
package com.dalrotia.client.net

import android.os.Handler
import android.os.Looper
import com.dalrotia.client.http.RxPanda
import com.dalrotia.client.util.LoginUtils
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.File
import java.io.IOException

/**
 * Plain blocking OkHttp calls, made off the main thread by their callers. Like RxPanda, requests
 * for a *.example host go to the client.server setting's server when it is set. Like and collect
 * (and whether an item is liked or collected) run in the background and hand the raw answer to a
 * callback on the main thread.
 */
class OkHttpNet private constructor() {

    /**
     * The interceptor reads the property on every request, so setting or clearing it takes effect
     * on the next call without rebuilding the client.
     */
    private val client = OkHttpClient.Builder().addInterceptor { chain ->
        var request = chain.request()
        val server = System.getProperty(RxPanda.SERVER_PROPERTY)
        if (!server.isNullOrEmpty() && request.url.host.endsWith(".example")) {
            val target = server.toHttpUrl()
            request = request.newBuilder()
                .url(request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build())
                .build()
        }
        chain.proceed(request)
    }.build()

    /**
     * Uploads a file to the object storage; returns the stored file's name, or "" when the upload
     * failed.
     */
    fun upload(fileType: String, file: File): String {
        // The form carries fileType as a text field and the file as a raw octet-stream part under
        // its own file name.
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("fileType", fileType)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            .build()
        val request = Request.Builder().url(BASE_URL + "api/app/file/obsUpload")
            .header("token", LoginUtils.getToken() ?: "")
            .post(body).build()
        // A network error, a missing body or a body that is not JSON throws and is caught here. A
        // code other than 0, or no code at all (read as -1), also ends in the empty result.
        return try {
            // use closes the response once the body has been read.
            client.newCall(request).execute().use { response ->
                val json = JSONObject(response.body?.string() ?: "")
                if (json.optInt("code", -1) == 0) json.optString("data") else ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    interface OkhttpCallback {
        fun onSuccess(result: String)

        fun onFailure(message: String)
    }

    fun like(contId: String?, objTypeId: String?, callback: OkhttpCallback) =
        post("api/app/ContentOperate/ThumbsUp", contId, objTypeId, callback)

    fun isLike(contId: String?, objTypeId: String?, callback: OkhttpCallback) =
        post("api/app/ContentOperate/queryThumbsUp", contId, objTypeId, callback)

    fun articleCollect(contId: String?, objTypeId: String?, callback: OkhttpCallback) =
        post("api/app/ContentOperate/Collection", contId, objTypeId, callback)

    fun articleIsCollect(contId: String?, objTypeId: String?, callback: OkhttpCallback) =
        post("api/app/ContentOperate/queryCollection", contId, objTypeId, callback)

    private fun post(path: String, contId: String?, objTypeId: String?, callback: OkhttpCallback) {
        // Each call makes a handler on the main looper, so both callbacks reach the caller on the
        // main thread while enqueue runs the call on OkHttp's own threads.
        val main = Handler(Looper.getMainLooper())
        val body = JSONObject().put("contId", contId).put("dataObjId", objTypeId).put("appId", "365")
        val request = Request.Builder().url(BASE_URL + path)
            .header("token", LoginUtils.getToken() ?: "")
            .post(body.toString().toRequestBody("application/json; charset=utf-8".toMediaType()))
            .build()
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.onFailure(e.message.orEmpty()) }
            }

            // Any HTTP status counts as success here: the body text, or empty text when there is
            // no body, goes to onSuccess unparsed. Callers must read the server's own code
            // themselves. The body is read inside use, which closes the response before the text
            // is posted.
            override fun onResponse(call: Call, response: Response) {
                val text = response.use { it.body?.string().orEmpty() }
                main.post { callback.onSuccess(text) }
            }
        })
    }

    companion object {
        private const val BASE_URL = "https://api.client.example/"
        /**
         * lazy creates the single instance on the first getInstance call and is synchronized by
         * default.
         */
        private val INSTANCE by lazy { OkHttpNet() }

        @JvmStatic
        fun getInstance(): OkHttpNet = INSTANCE
    }
}
