package com.brineno.guanhuaiclient.entity

/** The answer to a scanned payment code: code 0 when the payment went through, else msg says why. */
class ShopScanStateEntity(val code: Int = 0, val msg: String? = null)
