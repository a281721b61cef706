package com.dalrotia.client.ui.modules_news.fragment

/** The "M2" news plate and the other plates' fallback: a plate's channels, as the home tab shows them. */
typealias OneNewsNewsFragment = OneNewsFeiDongTabMainFragment

/** The home tab of builds other than this one: the same plate page. */
typealias OneNewsMainFragment = OneNewsFeiDongTabMainFragment

/** A double-page plate: the top channel strip of its extension, as the other builds' tab shows it. */
typealias OneNewsTabMainFragment = OneNewsHuaiNanTabMainFragment
