/*
 * Stacks a TabLayout above a ViewPager whose adapter serves the given fragments.
 * setupWithViewPager labels the tabs from the adapter's page titles, so titles must line up with
 * fragments by index. Page selections are forwarded to the LivePageChangeListener.
 */
package com.dalrotia.client.ui.widgets

import android.content.Context
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalrotia.client.R
import com.dalrotia.client.ui.listener.LivePageChangeListener
import com.google.android.material.tabs.TabLayout

/**
 * The tabs of a live page: one title per fragment, the fragments in a pager below; the listener
 * hears which page is shown.
 */
class LiveTabViewPagerWidget(
    context: Context,
    fragmentManager: FragmentManager,
    fragments: ArrayList<Fragment>,
    titles: ArrayList<String>,
    listener: LivePageChangeListener
) : LinearLayout(context) {
    val tabLayout = TabLayout(context)
    val viewPager = ViewPager(context)

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        // FragmentPagerAdapter tags its fragments with the container's id, so the pager needs an
        // id before the adapter is set.
        viewPager.id = R.id.view_pager
        // Keeps every page alive once created, so switching tabs does not destroy fragments.
        viewPager.offscreenPageLimit = fragments.size
        // With this behaviour, only the shown fragment is resumed and the others stay started.
        viewPager.adapter = object : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
            // An index with no title gives null, which leaves that tab unlabelled.
            override fun getPageTitle(position: Int) = titles.getOrNull(position)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                listener.onPageSelected(position)
            }
        })
        tabLayout.setupWithViewPager(viewPager)
        addView(tabLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        // Zero height with weight 1 lets the pager fill all the space below the tabs.
        addView(viewPager, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
    }
}
