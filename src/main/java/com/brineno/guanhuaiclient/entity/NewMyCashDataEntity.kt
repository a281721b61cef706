package com.brineno.guanhuaiclient.entity

/**
 * The cashier account of the signed-in user: its shop (id, name, logo), the cashier number and
 * today's and yesterday's ("before") order counts and amounts. id 0 means no cashier account.
 */
class NewMyCashDataEntity(
    var id: Int = 0,
    var name: String? = null,
    var cashierNo: String? = null,
    var logo: String? = null,
    var todayOrderNum: Int = 0,
    var todayAmount: String? = null,
    var beforeOrderNum: Int = 0,
    var beforeAmount: String? = null
)
