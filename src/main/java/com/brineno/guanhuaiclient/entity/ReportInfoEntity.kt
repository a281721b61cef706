package com.brineno.guanhuaiclient.entity

/** A report of a comment: the reason, the comment and its author. */
class ReportInfoEntity(
    var type: String?,
    var reason: String?,
    var commentId: String?,
    var appId: String?,
    var comCont: String?,
    var reportedUserId: String?,
    var reportedUserName: String?,
)
