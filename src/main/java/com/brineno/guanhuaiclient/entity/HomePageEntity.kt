package com.brineno.guanhuaiclient.entity

/**
 * A user's home page: who it is, the counts and whether the reader follows them (1).
 */
class HomePageEntity(
    var userId: String? = null,
    var nickName: String? = null,
    var headImg: String? = null,
    var signature: String? = null,
    var followNum: Int = 0,
    var fansNum: Int = 0,
    var isFollow: Int = 0,
)
