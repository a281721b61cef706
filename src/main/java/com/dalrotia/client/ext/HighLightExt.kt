package com.dalrotia.client.ext

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalrotia.client.R

/**
 * Shows text with every occurrence of keyword in the app's primary colour; a null or empty
 * keyword shows the text plain.
 */
fun TextView.showHighLight(keyword: String?, text: String) {
    if (keyword.isNullOrEmpty()) {
        this.text = text
        return
    }
    val span = SpannableString(text)
    val color = ContextCompat.getColor(context, R.color.colorPrimary)
    var start = text.indexOf(keyword)
    while (start >= 0) {
        span.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = text.indexOf(keyword, start + keyword.length)
    }
    this.text = span
}
