package com.dalrotia.client.ext

import android.view.View

/** Shows the view, or hides it without keeping its space. */
fun View.visible(show: Boolean) {
    visibility = if (show) View.VISIBLE else View.GONE
}

/** A click listener that ignores a second click within half a second. */
fun View.clickNoRepeat(interval: Long = 500, action: () -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= interval) {
            last = now
            action()
        }
    }
}
