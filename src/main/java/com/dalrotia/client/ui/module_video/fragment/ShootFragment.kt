package com.dalrotia.client.ui.module_video.fragment

/** The reporters' short-video channel: the short-video grid of OneNewsShootFragment. */
class ShootFragment : OneNewsShootFragment()
