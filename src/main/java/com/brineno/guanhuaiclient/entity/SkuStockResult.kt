package com.brineno.guanhuaiclient.entity

/** Stock over all SKUs: unlimited, or the largest stock. */
class SkuStockResult(val isUnlimited: Boolean, val maxStock: Int?)
