package com.brineno.guanhuaiclient.entity

/**
 * Posted on EventBus when a QQ or WeChat sign-in returns: type "3" is WeChat, code its auth code.
 */
data class TencentLoginEvent(val success: Boolean, val code: String?, val type: String)
