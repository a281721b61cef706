package com.dalrotia.client.ui.modules_news.fragment

import com.dalrotia.client.ui.widgets.fragment.TabFragment

/** A new-list channel: the channel's rows, as TabFragment shows them. */
class OneNewsChannelNewFragment : TabFragment()
