/*
 * Keeps msg and message as separate fields; data is a plain String, not an object.
 */
package com.brineno.guanhuaiclient.entity

class SuccessData(
    var code: Int = 0,
    var msg: String = "",
    var message: String = "",
    var success: Boolean = false,
    var data: String = ""
)
