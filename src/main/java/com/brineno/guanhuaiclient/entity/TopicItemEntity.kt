package com.brineno.guanhuaiclient.entity

/**
 * What a feed row shows of a circle post (type 1) or a report (type 2); originalData keeps the
 * entity it was made from.
 */
class TopicItemEntity(val isShowMore: Boolean, val type: Int) {
    var itemType: Int = 0
    var reportId: Long = 0
    var contentId: Long = 0
    var topicName: String? = null
    var circleId: String? = null
    var userId: Long = 0
    var userHead: String? = null
    var userName: String? = null
    var contentImg: String? = null
    var contentVideo: String? = null
    var title: String? = null
    var reportContent: String? = null
    var tags: String? = null
    var likeNum: Int = 0
    var commentNum: Int = 0
    var isLike: Boolean = false
    var isFollow: Boolean = false
    var originalData: Any? = null
    var topicId: String? = null
    var createTime: String? = null
    var address: String? = null
    var addressId: String? = null
    var addressName: String? = null
}
