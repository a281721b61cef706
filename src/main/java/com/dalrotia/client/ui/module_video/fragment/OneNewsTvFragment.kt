package com.dalrotia.client.ui.module_video.fragment

import com.dalrotia.client.ui.widgets.fragment.TabFragment

/** A TV replay channel (channelId, columnId): its programme rows, as TabFragment shows them. */
class OneNewsTvFragment : TabFragment()
