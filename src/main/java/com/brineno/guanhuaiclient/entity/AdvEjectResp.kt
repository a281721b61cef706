package com.brineno.guanhuaiclient.entity

/** The centre ad the server ejects on the home screen. */
data class AdvEjectResp(
    val id: Int = 0,
    val cmsBossAdvEjectUrl: String? = null,
    val linkUrl: String? = null
)
