package com.brineno.guanhuaiclient.entity

/** A comment or a reply as the server lists it; num is the number of its replies. */
class CommentsDetail {
    var id: String? = null
    var createId: String? = null
    var createBy: String? = null
    var comCont: String? = null
    var createTime: String? = null
    var likeNum: String? = null
    var isLike: Boolean = false
    var num: Int = 0
    var uploadFile: String? = null
    var repComId: String? = null
    var pid: String? = null
}
