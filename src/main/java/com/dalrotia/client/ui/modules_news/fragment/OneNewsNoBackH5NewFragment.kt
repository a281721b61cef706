package com.dalrotia.client.ui.modules_news.fragment

/** An H5 channel without the back button: the channel page of OneNewsH5NewFragment. */
class OneNewsNoBackH5NewFragment : OneNewsH5NewFragment()
