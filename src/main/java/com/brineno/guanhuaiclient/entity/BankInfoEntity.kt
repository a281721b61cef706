package com.brineno.guanhuaiclient.entity

/** The bank's answer to opening its page for a merchant: code 0 with the page, 3 without real-name authentication. */
data class BankInfoEntity(
    val code: Int = 0,
    val msg: String? = null,
    val data: BankInfo? = null
) {
    data class BankInfo(val dataStr: String? = null, val txn_Rsp_Inf: String? = null)
}
