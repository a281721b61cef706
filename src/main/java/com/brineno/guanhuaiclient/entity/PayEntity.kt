/*
 * Holds payment fields that Gson reads from JSON; every field is read-only, nullable and defaults
 * to null when its key is absent.
 */
package com.brineno.guanhuaiclient.entity

import com.google.gson.annotations.SerializedName

/**
 * SerializedName makes Gson fill packageType from the JSON key "package", which is a Kotlin
 * keyword.
 */
data class PayEntity(@SerializedName("package") val packageType:String? = null,
                     val paySign:String? = null,
                     val wxAppId:String? = null,
                     val partnerId:String? = null,
                     val prepayId:String? = null,
                     val timestamp:String? = null,
                     val nonceStr:String? = null,
                     val params:String? = null)
