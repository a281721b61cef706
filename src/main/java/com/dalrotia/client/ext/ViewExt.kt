package com.dalrotia.client.ext

import android.view.View

/**
 * A click listener that ignores clicks coming within interval ms of the last one it ran.
 */
fun View.clickNoRepeat(interval: Long = 500, block: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (last != 0L && now - last < interval) return@setOnClickListener
        last = now
        block(it)
    }
}
