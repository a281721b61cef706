package com.brineno.guanhuaiclient.entity

/**
 * A circle post with its author, media, counts and the reader's like/follow state.
 */
class TopicEntity(
    var itemType: Int = 0,
    var contentId: Long = 0,
    var topicName: String? = null,
    var circleId: String = "",
    var userId: Long = 0,
    var headImg: String? = null,
    var nickName: String? = null,
    var contentImg: String? = null,
    var contentVideo: String? = null,
    var contentText: String = "",
    var circleName: String? = null,
    var likeSum: Int = 0,
    var commentSum: Int = 0,
    var isLike: Boolean = false,
    var isFollow: Boolean = false,
    var topicId: String? = null,
    var createTime: String? = null,
    var address: String? = null,
    var addressId: String? = null,
    var addressName: String? = null,
    var followId: String? = null,
)
