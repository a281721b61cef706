/*
 * A code and a message, both nullable and null by default.
 */
package com.brineno.guanhuaiclient.entity

class ResultEntity(var code: Int? = null, var msg: String? = null)
