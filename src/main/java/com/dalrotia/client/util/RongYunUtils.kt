package com.dalrotia.client.util

import com.dalrotia.client.http.RxPanda
import com.dalrotia.client.net.ApiService

/** Reaches the server outside a presenter; callers use both the property and the getter form. */
object RongYunUtils {
    val apiService: ApiService
        @JvmName("apiService") get() = RxPanda.create(ApiService::class.java)

    fun getApiService(): ApiService = apiService
}
