package com.brineno.guanhuaiclient.entity

/**
 * The answer of a login by SMS code, read whole: code 0 with the user, or another code with its
 * message.
 */
class RealCodeLoginEntity(
    val code: Int = 0,
    val msg: String? = null,
    val user: UserEntity? = null,
    val token_expire: String? = null
)
