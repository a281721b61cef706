package com.brineno.guanhuaiclient.entity

/**
 * One message of a live room's chat.
 */
class ImLiveRoomEntity(
    var nickName: String? = null,
    var content: String? = null,
    var createTime: String? = null,
)
