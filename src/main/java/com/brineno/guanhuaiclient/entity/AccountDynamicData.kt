package com.brineno.guanhuaiclient.entity

import com.google.gson.annotations.SerializedName

/**
 * The whole answer of getAccountDynamic (read as it comes, @RealEntity): the entries of an
 * account's activity timeline stand in its data.
 */
class AccountDynamicData(
    var code: String? = null,
    var msg: String? = null,
    @SerializedName("data") var list: List<AccountContentEntity>? = null,
)
