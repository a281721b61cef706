package com.brineno.guanhuaiclient.entity

/** The mall account of the signed-in user; isPassword 0 when no pay password is set. */
class LoginMallEntity(var isPassword: Int = 1)
