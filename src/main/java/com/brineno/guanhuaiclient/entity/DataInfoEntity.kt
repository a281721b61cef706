package com.brineno.guanhuaiclient.entity

/** The OA workspace counters. */
data class DataInfoEntity(
    val code: Int = 0,
    val data: DataInfo = DataInfo()
) {
    data class DataInfo(val todoCount: Int = 0)
}
