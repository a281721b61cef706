package com.brineno.guanhuaiclient.entity

/**
 * The body of the report calls: the report, or the user to follow.
 */
class TopicParamEntity(
    var reportId: String? = null,
    var reportUser: String? = null,
    var appId: String = "365",
)
