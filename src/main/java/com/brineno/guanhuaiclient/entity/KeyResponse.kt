/*
 * Holds a total count and one page of keyword rows, empty by default.
 */
package com.brineno.guanhuaiclient.entity

class KeyResponse(
    var total: Int = 0,
    var rows: List<Row> = listOf()
) {
    /** One keyword. */
    class Row(
        var keyId: String = "",
        var keyName: String = ""
    )
}
