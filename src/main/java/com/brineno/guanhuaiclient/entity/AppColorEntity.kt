package com.brineno.guanhuaiclient.entity

/**
 * One colour setting of the app; displayStatus 1 turns the app grey.
 */
data class AppColorEntity(
    val id: Int = 0,
    val appId: String = "",
    val displayStatus: Int = 0
)
