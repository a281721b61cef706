/*
 * Gson fills code, success and the six counts in data; any missing value stays 0 or false.
 */
package com.brineno.guanhuaiclient.entity

/** The OA workspace counters. */
data class DataInfoEntity(
    val code: Int = 0,
    val success: Boolean = false,
    val data: DataInfo = DataInfo()
) {
    data class DataInfo(
        val todoCount: Int = 0,
        val doneCount: Int = 0,
        val rejectCount: Int = 0,
        val applyCount: Int = 0,
        val completeCount: Int = 0,
        val submitCount: Int = 0
    )
}
