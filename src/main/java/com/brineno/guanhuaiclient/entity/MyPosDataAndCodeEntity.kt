package com.brineno.guanhuaiclient.entity

/** The enterCash answer as it comes: code 0 on success, the cashier account in data. */
class MyPosDataAndCodeEntity(val code: Int = 0, val msg: String? = null, val data: NewMyCashDataEntity? = null)
