package com.brineno.guanhuaiclient.entity

import com.google.gson.annotations.SerializedName

/** The answer to a transfer request as the server sends it: code, message and the transfer's package. */
class TransferResultEntity {
    var code: Int? = null

    @SerializedName(value = "message", alternate = ["msg"])
    var message: String? = null

    var data: Data? = null

    class Data {
        var packageInfo: String? = null
        var outBillNo: String? = null
    }
}
