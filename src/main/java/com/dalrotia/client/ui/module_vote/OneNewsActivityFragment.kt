package com.dalrotia.client.ui.module_vote

import com.dalrotia.client.ui.widgets.fragment.TabFragment

/** The activity channel: the channel's rows, as TabFragment shows them. */
class OneNewsActivityFragment : TabFragment() {
    /** Reloads page 1; callers pass whether to show the refresh animation, which the list always shows. */
    fun autoRefresh(showRefreshAni: Boolean = false) {
        autoRefresh()
    }
}
