package com.dalrotia.client.util

import com.dalrotia.client.ui.listener.PageCloseListener

/** Holds the page that wants to hear when the page opened on top of it closes. */
class ListenerUtils private constructor() {
    var listener: PageCloseListener? = null
        private set

    fun setListener(listener: PageCloseListener) {
        this.listener = listener
    }

    companion object {
        private val instance = ListenerUtils()

        @JvmStatic
        fun getInstance() = instance
    }
}
