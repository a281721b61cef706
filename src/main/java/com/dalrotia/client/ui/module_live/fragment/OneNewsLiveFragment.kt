package com.dalrotia.client.ui.module_live.fragment

import com.dalrotia.client.ui.widgets.fragment.TabFragment

/** The live channel: the channel's rows, as TabFragment shows them. */
class OneNewsLiveFragment : TabFragment() {
    /** Reloads page 1; callers pass whether to show the refresh animation, which the list always shows. */
    fun autoRefresh(showRefreshAni: Boolean = false) {
        autoRefresh()
    }
}
