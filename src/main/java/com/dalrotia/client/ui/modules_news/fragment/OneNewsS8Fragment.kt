package com.dalrotia.client.ui.modules_news.fragment

import com.dalrotia.client.ui.widgets.fragment.TabFragment

/** A channel in the server-controlled S8 style: the channel's widget rows, as TabFragment shows them. */
class OneNewsS8Fragment : TabFragment()
