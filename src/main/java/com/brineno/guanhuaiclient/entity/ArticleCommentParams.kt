package com.brineno.guanhuaiclient.entity

/**
 * A new comment or reply as it is posted: type "1" a comment on an item, "2" a reply to a
 * comment, "3" a reply to a reply.
 */
class ArticleCommentParams(
    var type: String?,
    var repComId: String?,
    var appId: String?,
    var comCont: String?,
    var contId: String?,
    var dataObjId: String?,
    var objectTitle: String?,
    var pid: String?,
    var replyUserId: String?,
)
