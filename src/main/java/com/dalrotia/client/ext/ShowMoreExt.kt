package com.dalrotia.client.ext

import android.view.View

/** Shows a section's "more" link when the section has more (isMore == 1), else hides it. */
fun View.showMore(isMore: Int?) {
    visibility = if (isMore == 1) View.VISIBLE else View.GONE
}
