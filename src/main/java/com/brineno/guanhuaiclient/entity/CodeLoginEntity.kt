package com.brineno.guanhuaiclient.entity

import com.google.gson.annotations.SerializedName

/**
 * A login answer: code_2 0 on success with the user, else msg says why. The same answer also comes
 * as the usual envelope (code, msg, data = the user).
 */
class CodeLoginEntity(
    @SerializedName(value = "code_2", alternate = ["code"]) val code_2: Int = 0,
    @SerializedName(value = "user", alternate = ["data"]) val user: UserEntity = UserEntity(),
    val token_expire: String? = null,
    val msg: String? = null
)
