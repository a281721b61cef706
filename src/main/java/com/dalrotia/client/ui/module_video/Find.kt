package com.dalrotia.client.ui.module_video

/** Route paths of the video screens. */
object Find {
    /** The small-window player (no screen of it is in the tree, so the route is reported lost). */
    const val ONENEWSVIDEOSMALLWINDOWPLAYERACTIVITY = "/MODULE_VIDEO/OneNewsVideoSmallWindowPlayerActivity"
}

/** Route paths named by the video screens. */
object RouterPath {
    /** The small video player (no screen of it is in the tree, so the route is reported lost). */
    const val ACTIVITY_SMALL_VIDEO_PLAYER = "/MODULE_VIDEO/SmallVideoPlayerActivity"
}

/** The extra under which the small video player gets the share listener of the video. */
const val SMALLVIDEOBARCONFIGCHANGELISTENER = "smallVideoBarConfigChangeListener"

/**
 * The small video player's extra names. The player screen itself is not in the tree; only its
 * extra names are used by the screens that open it.
 */
class SmallVideoPlayerActivity {
    companion object {
        /** The extra under which the player gets the listener it calls when it opens the full screen. */
        const val CLICKINTENTLISTENER = "clickIntentListener"
    }
}

/** Called by the small video player when it returns to the full screen; passed as an extra. */
interface CommonIntentListener : java.io.Serializable {
    fun onIntent()
}
