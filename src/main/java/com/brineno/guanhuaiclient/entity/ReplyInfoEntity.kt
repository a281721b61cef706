package com.brineno.guanhuaiclient.entity

/**
 * One page of a disclosure's replies.
 */
class ReplyInfoEntity(
    var rows: List<ReplyEntity>? = null,
    var total: Int = 0,
)
