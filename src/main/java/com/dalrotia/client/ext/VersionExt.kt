package com.dalrotia.client.ext

/**
 * Compares two dotted version names part by part as numbers ("6.10" is newer than "6.9"); a
 * missing or non-numeric part counts as 0. Negative when [v1] is older, 0 when equal.
 */
fun compareVersion(v1: String, v2: String): Int {
    val a = v1.split('.')
    val b = v2.split('.')
    for (i in 0 until maxOf(a.size, b.size)) {
        val x = a.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
        val y = b.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
        if (x != y) return x.compareTo(y)
    }
    return 0
}
