package com.dalrotia.client.ui.module_huainan_help

/**
 * The help plate's share channel. The API has no call that lists shares (only one share by id),
 * so the list stays on its empty state; its rows would open the share detail.
 */
class OneNewsShareListFragment : OneNewsNewListFragment() {
    override fun detailType() = "SHARE"

    override fun load() {}
}
