package com.dalrotia.client.ui.module_ask.fragment

import com.dalrotia.client.ui.widgets.fragment.TabFragment

/** The ask-the-government channel: the channel's rows, as TabFragment shows them. */
class OneNewsAskFragment : TabFragment() {
    /** Reloads page 1; callers pass whether to show the refresh animation, which the list always shows. */
    fun autoRefresh(showRefreshAni: Boolean = false) {
        autoRefresh()
    }
}
