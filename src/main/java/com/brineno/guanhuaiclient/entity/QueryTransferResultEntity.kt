package com.brineno.guanhuaiclient.entity

/** The answer to a transfer result query: the transfer's state. */
class QueryTransferResultEntity {
    var data: Data? = null

    class Data {
        var state: String? = null
    }
}
