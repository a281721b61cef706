package com.dalrotia.client.ui.module_video

import com.alibaba.android.arouter.launcher.ARouter

/** Hands a video on to the small-window player (no screen of it is in the tree, so the route is reported lost). */
object SmallVideoPlayer {
    fun enterSmallVideo(contId: String?) {
        ARouter.getInstance().build(Find.ONENEWSVIDEOSMALLWINDOWPLAYERACTIVITY).withString("contId", contId).navigation()
    }
}
