package com.brineno.guanhuaiclient.entity

/**
 * One post of a live's picture-text report: when, what, and its images (comma list).
 */
class ImageTextLiveEntity(
    var createTime: String? = null,
    var content: String? = null,
    var imgUrls: String? = null,
)
