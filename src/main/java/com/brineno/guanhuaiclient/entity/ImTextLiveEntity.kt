package com.brineno.guanhuaiclient.entity

/**
 * A chat message sent to a live room.
 */
class ImTextLiveEntity(
    var liveId: String? = null,
    var userId: String? = null,
    var content: String? = null,
)
