package com.dalrotia.client.ui.modules_news.fragment

import com.dalrotia.client.ui.widgets.fragment.TabFragment

/** A column of a channel (channelId, columnId): its rows, as TabFragment shows them. */
class OneNewsColumnFragment : TabFragment()
