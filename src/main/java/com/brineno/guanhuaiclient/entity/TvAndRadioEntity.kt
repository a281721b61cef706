package com.brineno.guanhuaiclient.entity

/** A radio or TV channel, or one programme of it (name, times, stream). */
data class TvAndRadioEntity(
    val id: String? = null,
    val channelName: String? = null,
    val liveUrl: String? = null,
    val programName: String? = null,
    val startTime: String? = null,
    val endTime: String? = null
)
