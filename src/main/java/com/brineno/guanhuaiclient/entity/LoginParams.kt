package com.brineno.guanhuaiclient.entity

/**
 * The body of a password login.
 */
class LoginParams {
    var name: String? = null
    var password: String? = null
    var mobile: String? = null
    var appId: String? = null
    var factorToken: String? = null
}
