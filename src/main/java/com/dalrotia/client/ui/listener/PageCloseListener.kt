package com.dalrotia.client.ui.listener

/** Told when a page opened on top of it closes. */
interface PageCloseListener {
    fun onPageClose()
}
