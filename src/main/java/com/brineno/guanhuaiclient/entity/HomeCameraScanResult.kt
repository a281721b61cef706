/*
 * Carries a scanned result string; two results are equal by that string.
 */
package com.brineno.guanhuaiclient.entity

data class HomeCameraScanResult(val result: String)
