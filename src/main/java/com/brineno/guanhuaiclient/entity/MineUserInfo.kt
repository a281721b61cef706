package com.brineno.guanhuaiclient.entity

/**
 * The signed-in user's profile as the Mine tab reads it.
 */
class MineUserInfo(
    val uploadFile: String? = null,
    val sname: String? = null,
    val predesc: String? = null,
    val sex: String? = null,
    val mobile: String? = null,
    val birthday: String? = null,
    val integral: Int? = null,
    val isFactor: Int? = null,
    val idCard: String? = null,
    val realName: String? = null
)
