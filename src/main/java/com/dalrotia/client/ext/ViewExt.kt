package com.dalrotia.client.ext

import android.view.View

private const val CLICK_TAG = 0x7f0f_0001

/**
 * A click listener that ignores a second click within interval milliseconds of the last one.
 */
fun View.clickNoRepeat(interval: Long = 500, onClick: (View) -> Unit) {
    setOnClickListener {
        val now = System.currentTimeMillis()
        val last = getTag(CLICK_TAG) as? Long
        if (last != null && now - last < interval) return@setOnClickListener
        setTag(CLICK_TAG, now)
        onClick(it)
    }
}

/**
 * The same, for callers that pass the handler first or name it listener.
 */
fun View.clickNoRepeat(listener: (View) -> Unit, interval: Long = 500) = clickNoRepeat(interval, listener)

/**
 * The same, for callers that name the handler block (clickNoRepeat(block = …)); the last
 * parameter only keeps this form apart from the two above.
 */
fun View.clickNoRepeat(interval: Long = 500, block: (View) -> Unit, @Suppress("UNUSED_PARAMETER") named: Unit = Unit) =
    clickNoRepeat(interval, block)

/** Shows the view, or hides it with hideMode (View.GONE or View.INVISIBLE). */
fun View.visible(show: Boolean, hideMode: Int = View.GONE) {
    visibility = if (show) View.VISIBLE else hideMode
}

/** The same, in the call form visible(view, show). */
fun visible(view: View, show: Boolean) = view.visible(show)

fun View.gone() {
    visibility = View.GONE
}
