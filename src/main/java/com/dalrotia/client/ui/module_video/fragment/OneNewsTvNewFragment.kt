package com.dalrotia.client.ui.module_video.fragment

import com.dalrotia.client.ui.widgets.fragment.TabFragment

/** A TV channel (channelId, columnId): its rows, as TabFragment shows them. */
class OneNewsTvNewFragment : TabFragment()
