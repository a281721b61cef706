package com.brineno.guanhuaiclient.entity

/**
 * The signed-in user as the server sends it and LoginUtils stores it, token included.
 */
class UserEntity(
    var id: String? = null,
    var token: String? = null,
    var name: String? = null,
    var sname: String? = null,
    var uploadFile: String? = null,
    var mobile: String? = null,
    var isFactor: Int? = null,
    var qqOpenId: String? = null,
    var wxOpenId: String? = null,
    var tokenExpired: String? = null,
    var predesc: String? = null,
    var sex: String? = null,
    var birthday: String? = null,
    var integral: Int? = null,
    var idCard: String? = null,
    var realName: String? = null
)
