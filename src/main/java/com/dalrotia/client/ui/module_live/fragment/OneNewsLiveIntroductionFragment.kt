/*
 * Shows the summary argument as formatted text on a padded, white, scrolling page; with no summary
 * the page is empty.
 */
package com.dalrotia.client.ui.module_live.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The introduction tab of a live page: its summary (argument "summary", may hold HTML).
 */
class OneNewsLiveIntroductionFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val text = TextView(inflater.context).apply {
            setPadding(32, 32, 32, 32)
            setTextColor(0xFF333333.toInt())
            setBackgroundColor(0xFFFFFFFF.toInt())
            // Html.fromHtml turns tags into styled text and leaves plain text as it is; compact
            // mode separates block elements by single line breaks.
            text = Html.fromHtml(arguments?.getString("summary") ?: "", Html.FROM_HTML_MODE_COMPACT)
        }
        return ScrollView(inflater.context).apply { addView(text) }
    }
}
