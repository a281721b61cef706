package com.brineno.guanhuaiclient.entity

/**
 * A citizen report with its author, media, counts and the reader's like/follow flags (1 = yes).
 */
class ReportEntity(
    var itemType: Int = 0,
    var reportId: Long = 0,
    var themeName: String? = null,
    var reportUser: String = "",
    var userHead: String? = null,
    var createBy: String? = null,
    var reportPhotoUrls: String? = null,
    var reportVideoUrls: String? = null,
    var reportTitle: String? = null,
    var reportContent: String? = null,
    var likeSum: Int = 0,
    var commentSum: Int = 0,
    var isLike: Int = 0,
    var isFollow: Int = 0,
)
