/*
 * Holds a code, a message, two token strings and two ids, all defaulting to zero or empty.
 */
package com.brineno.guanhuaiclient.entity

class CbTokenData(
    var code: Int = 0,
    var msg: String = "",
    var token: String = "",
    var accessToken: String = "",
    var officialId: Int = 0,
    var userId: Int = 0
)
