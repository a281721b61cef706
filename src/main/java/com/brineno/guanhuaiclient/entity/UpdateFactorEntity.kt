package com.brineno.guanhuaiclient.entity

/**
 * The answer of the two-factor switch, read whole: code 0 with the user's new isFactor.
 */
class UpdateFactorEntity(val code: Int = 0, val msg: String? = null, val isFactor: Int = 0)
