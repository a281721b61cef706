package com.brineno.guanhuaiclient.entity

/** The home tab's draggable side ad: picture, closable (1), and type "2" opens urlContent. */
data class SideAdEntity(
    val pic: String? = null,
    val isClose: Int = 0,
    val type: String? = null,
    val name: String? = null,
    val urlContent: String? = null
)
