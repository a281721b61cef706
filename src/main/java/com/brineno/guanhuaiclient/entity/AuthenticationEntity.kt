package com.brineno.guanhuaiclient.entity

/** The OA platform's sign-in answer: code 0 with an access token. */
data class AuthenticationEntity(
    val code: Int = 0,
    val msg: String? = null,
    val data: AuthenticationData = AuthenticationData()
) {
    data class AuthenticationData(val accessToken: String = "")
}
