/*
 * Holds five strings; only appId has a default, the other four are required.
 */
package com.brineno.guanhuaiclient.entity

data class ForgetPwdParam(
    val verifyCode: String,
    val mobile: String,
    val password: String,
    val pwd: String,
    val appId: String = "365"
)
