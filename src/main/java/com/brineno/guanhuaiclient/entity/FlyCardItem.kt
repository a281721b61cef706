package com.brineno.guanhuaiclient.entity

/** A fly card of a channel: an item shown as a card, with its comment and like counts. */
class FlyCardItem {
    var id: String? = null
    var dataObjId: String? = null
    var title: String? = null
    var commentNum: String? = null
    var likeNum: Int = 0
    var isLike: Boolean = false
}
