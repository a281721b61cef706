package com.brineno.guanhuaiclient.entity

/** A picked user; name or userName carries the name, as the list it came from has it. */
class UserRow(
    var avatar: String = "",
    var userId: Int = 0,
    var name: String? = null,
    var userName: String? = null
)
