package com.brineno.guanhuaiclient.entity

/**
 * One reply on a disclosure's timeline; replyFiles is a comma list of images.
 */
class ReplyEntity(
    var displayUserName: String? = null,
    var replyDate: String? = null,
    var replyContent: String? = null,
    var replyFiles: String? = null,
)
