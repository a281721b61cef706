package com.dalrotia.client.ext

import android.view.View

/** Shows the view, or hides it with hideMode (View.GONE or View.INVISIBLE). */
fun View.visible(show: Boolean, hideMode: Int = View.GONE) {
    visibility = if (show) View.VISIBLE else hideMode
}

fun View.gone() {
    visibility = View.GONE
}

private var lastClickTime = 0L

/** A click listener that ignores a second click within interval milliseconds. */
fun View.clickNoRepeat(interval: Long = 500, block: (View) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (lastClickTime != 0L && now - lastClickTime < interval) return@setOnClickListener
        lastClickTime = now
        block(it)
    }
}
