package com.brineno.guanhuaiclient.entity

/** The last payment to a merchant code: code, time (ms) and amount. */
class UserPayMoneyEntity(var code: String, var time: Long, var money: String)
