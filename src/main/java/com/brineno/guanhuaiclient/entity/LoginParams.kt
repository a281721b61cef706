package com.brineno.guanhuaiclient.entity

/** The password login's body. */
class LoginParams {
    var name: String? = null
    var password: String? = null
    var mobile: String? = null
    var appId: String? = null
    var factorToken: String? = null
}
