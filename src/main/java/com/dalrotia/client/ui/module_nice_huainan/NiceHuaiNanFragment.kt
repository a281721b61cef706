package com.dalrotia.client.ui.module_nice_huainan

import com.dalrotia.client.ui.modules_news.fragment.OneNewsFeiDongTabMainFragment

/** The "M3" plate: a plate's channels, as the home tab shows them. */
typealias NiceHuaiNanFragment = OneNewsFeiDongTabMainFragment
