package com.brineno.guanhuaiclient.entity

/**
 * The app's look as the server configures it for one app id.
 */
data class AppThemeEntity(
    val id: Int = 0,
    val appId: String = ""
)
