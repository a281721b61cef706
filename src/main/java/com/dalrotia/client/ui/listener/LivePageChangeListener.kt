package com.dalrotia.client.ui.listener

/**
 * Told which tab of a live page is shown.
 */
interface LivePageChangeListener {
    fun onPageSelected(position: Int)
}
