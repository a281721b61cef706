package com.dalrotia.client.ui.modules_news.fragment

import com.dalrotia.client.ui.widgets.fragment.TabFragment

/** A native (C5) channel opened on its own (channelId): the channel's rows, as TabFragment shows them. */
class OneNewsC5Fragment : TabFragment()
