package com.dalrotia.client.net

import com.dalrotia.client.http.RxPanda
import com.dalrotia.client.util.LoginUtils
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File

/**
 * Plain blocking OkHttp calls, made off the main thread by their callers. Like RxPanda, requests
 * for a *.example host go to the client.server setting's server when it is set.
 */
class OkHttpNet private constructor() {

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
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("fileType", fileType)
            .addFormDataPart("file", file.name, file.asRequestBody("application/octet-stream".toMediaType()))
            .build()
        val request = Request.Builder().url(BASE_URL + "api/app/file/obsUpload")
            .header("token", LoginUtils.getToken() ?: "")
            .post(body).build()
        return try {
            client.newCall(request).execute().use { response ->
                val json = JSONObject(response.body?.string() ?: "")
                if (json.optInt("code", -1) == 0) json.optString("data") else ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    companion object {
        private const val BASE_URL = "https://api.client.example/"
        private val INSTANCE by lazy { OkHttpNet() }

        @JvmStatic
        fun getInstance(): OkHttpNet = INSTANCE
    }
}
