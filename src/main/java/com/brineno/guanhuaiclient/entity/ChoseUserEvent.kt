package com.brineno.guanhuaiclient.entity

/** The users picked on the user list screen. */
class ChoseUserEvent(
    val users: List<UserRow> = emptyList()
)
