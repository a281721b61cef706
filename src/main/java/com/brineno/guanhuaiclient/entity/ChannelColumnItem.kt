package com.brineno.guanhuaiclient.entity

import java.io.Serializable

/** A second-level column of a channel, as its chip shows it. */
data class ChannelColumnItem(
    val channelId: String? = null,
    val columnId: Int? = null,
    val channelType: String? = null,
    val columnH5: String? = null,
    val channelName: String? = null
) : Serializable {
    var isChecked: Boolean = false
}
