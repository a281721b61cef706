package com.dalrotia.client.ui.module_video

/** Route paths of the video screens. */
object Find {
    /** The small-window player (no screen of it is in the tree, so the route is reported lost). */
    const val ONENEWSVIDEOSMALLWINDOWPLAYERACTIVITY = "/MODULE_VIDEO/OneNewsVideoSmallWindowPlayerActivity"
}
