package com.dalrotia.client.ui.modules_news

import com.dalrotia.client.ui.widgets.fragment.TabFragment

/** A map channel: this build has no map SDK, so it lists the channel's rows as TabFragment does. */
class MapFragment : TabFragment()
