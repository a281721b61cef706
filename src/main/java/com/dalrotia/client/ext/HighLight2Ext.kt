package com.dalrotia.client.ext

import android.widget.TextView

/** showHighLight in call form. */
fun showHighLight(textView: TextView, keyword: String?, text: String) = textView.showHighLight(keyword, text)
