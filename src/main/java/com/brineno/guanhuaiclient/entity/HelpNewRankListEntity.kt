package com.brineno.guanhuaiclient.entity

/** A disclosure in the help plate's ranked list. */
data class HelpNewRankListEntity(
    val id: String = "",
    val title: String? = null,
    val createTime: String? = null
)
