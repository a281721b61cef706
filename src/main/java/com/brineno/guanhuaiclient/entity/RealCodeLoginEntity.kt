package com.brineno.guanhuaiclient.entity

/** The answer of a login by SMS code: code 0 with the user in data, else msg says why. */
class RealCodeLoginEntity(val code: Int = 0, val msg: String? = null, val data: UserEntity? = null)
