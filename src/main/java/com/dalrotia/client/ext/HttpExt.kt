package com.dalrotia.client.ext

import android.util.ArrayMap
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The parameters as a JSON request body.
 */
fun toMyRequestBody(params: ArrayMap<String, Any>): RequestBody =
    Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
