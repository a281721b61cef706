package com.brineno.guanhuaiclient.entity

import com.google.gson.annotations.SerializedName

/**
 * A login answer, read whole: code 0 with the user, or a second factor's code (1002: an SMS code)
 * with factorToken and mobile, or another code with its message.
 */
class CodeLoginEntity(
    @SerializedName("code") val code_2: Int = 0,
    val msg: String? = null,
    val user: UserEntity = UserEntity(),
    val token_expire: String? = null,
    val factorToken: String? = null,
    val mobile: String? = null
)
