package com.brineno.guanhuaiclient.entity

/** The signed-in user as the login answers it. */
class UserEntity(
    var id: String? = null,
    var token: String? = null,
    var name: String? = null,
    var sname: String? = null,
    var mobile: String? = null,
    var uploadFile: String? = null,
    var tokenExpired: String? = null
)
