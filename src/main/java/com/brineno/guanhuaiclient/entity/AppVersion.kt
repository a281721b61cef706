package com.brineno.guanhuaiclient.entity

/** The latest version the server offers: updateType "0" none, "2" forced. */
data class AppVersion(
    val versionCode: String = "",
    val updateType: String? = null,
    val downloadUrl: String? = null
)
