package com.brineno.guanhuaiclient.entity

/**
 * A booking of a live room by a user.
 */
class LiveAppointEntity(
    val id: String?,
    val status: Int,
    val gxlTitle: String?,
    val title: String?,
    val userId: String?,
)
