package com.brineno.guanhuaiclient.entity

/**
 * A cart line as addCart sends it.
 */
data class SendAddCartEntity(
    val shopId: Int,
    val openId: String,
    val productId: Int?,
    val quantity: Int,
    val productSkuCode: String?,
    val userPackageId: String? = null,
    val productSkuId: Int? = null,
    val formData: String? = null
)
