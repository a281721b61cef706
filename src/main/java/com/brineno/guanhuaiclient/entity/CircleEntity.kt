package com.brineno.guanhuaiclient.entity

/**
 * The body and answer of the circle follow/like calls: followType 0 follows a circle, 1 a user;
 * followId names the follow record; type 0 likes, 1 unlikes contentId.
 */
class CircleEntity(
    var followType: Int? = null,
    var followUserId: String? = null,
    var followId: String? = null,
    var contentId: Long? = null,
    var type: Int? = null,
)
