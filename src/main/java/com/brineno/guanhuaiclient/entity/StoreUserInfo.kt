package com.brineno.guanhuaiclient.entity

/** The mall user of the shop screens; merchantId is set when the user runs a shop. */
class StoreUserInfo(var merchantId: String? = null)
