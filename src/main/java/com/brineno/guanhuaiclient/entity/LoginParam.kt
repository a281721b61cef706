/*
 * Fields default to null except isEncryption and appid; mobile and factorToken are var, so they
 * stay reassignable.
 */
package com.brineno.guanhuaiclient.entity

data class LoginParam(
    val isEncryption: Int = 0,
    val name: String? = null,
    val password: String? = null,
    val verifyCode: String? = null,
    var mobile: String? = null,
    var factorToken: String? = null,
    val appid: String = "365"
)
