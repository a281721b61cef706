package com.brineno.guanhuaiclient.entity

/**
 * One reply on a disclosure's timeline; replyFiles is a comma list of images. The comment views
 * ask for a comment's replies with one that names the comment's id.
 */
class ReplyEntity(
    var id: String? = null,
    var displayUserName: String? = null,
    var replyDate: String? = null,
    var replyContent: String? = null,
    var replyFiles: String? = null,
)
