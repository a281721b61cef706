/*
 * Shows the help plate as a tab strip above a content frame, one child fragment per tab. pages
 * holds each tab's title and a factory for its fragment. Selecting a tab replaces the frame's
 * fragment with a newly built one, and the first page is posted once the view exists. The layout
 * is built in code: a vertical LinearLayout holding the TabLayout and the frame.
 */
package com.dalrotia.client.ui.module_huainan_help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.dalrotia.client.R
import com.google.android.material.tabs.TabLayout

/** The "M5" help plate: the newest, recently answered and shared items, one tab each. */
class OneNewsHuaiNanHelpFragment : Fragment() {
    /**
     * Factories, not fragments: every selection builds a new page, so coming back to a tab loads
     * it again.
     */
    private val pages = listOf(
        "最新发布" to { OneNewsNewListFragment().apply { arguments = Bundle().apply { putString("type", "NEW_RELEASES") } } },
        "最近回复" to { OneNewsNewListFragment().apply { arguments = Bundle().apply { putString("type", "RECENT_RESPONSES") } } },
        "分享" to { OneNewsShareListFragment() }
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // The frame needs a fixed id because replace() looks up its container by id.
        val content = FrameLayout(context).apply { id = R.id.fl_container }
        val tabs = TabLayout(context)
        pages.forEach { tabs.addTab(tabs.newTab().setText(it.first)) }
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(content.id, tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // The listener is added after the tabs, so selecting tab 0 by default never reaches it;
        // this posted call shows the first page instead.
        content.post { show(content.id, 0) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            // Width MATCH_PARENT (-1), height 0 and weight 1, so the frame takes all the height
            // the tabs leave.
            addView(content, LinearLayout.LayoutParams(-1, 0, 1f))
        }
    }

    private fun show(containerId: Int, index: Int) {
        // childFragmentManager throws if the fragment is not attached, so a late post or selection
        // is dropped.
        if (isAdded) childFragmentManager.beginTransaction().replace(containerId, pages[index].second()).commit()
    }
}
