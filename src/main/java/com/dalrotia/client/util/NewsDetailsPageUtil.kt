package com.dalrotia.client.util

import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.dalrotia.client.PhoneApplication
import com.dalrotia.client.ui.widgets.DataObjectId

/**
 * Opens the details screen of a content item by its kind (dataObjId): a video opens the video
 * pager, a live broadcast its live page, a topic the subject page, any other kind (article,
 * picture set, audio) its share page in the in-app web page.
 */
class NewsDetailsPageUtil private constructor() {

    fun jumpToDetailsPage(dataObjId: Int?, id: Int?, modelType: String? = null) {
        jumpToDetailsPage3(dataObjId, id, null, modelType, null, null)
    }

    /** contId, when given, names the content; else id does. */
    fun jumpToDetailsPage3(dataObjId: Int?, id: Int?, contId: Int?, modelType: String?, channelId: String?, columnId: String?) {
        val content = (contId ?: id)?.toString()
        when (dataObjId) {
            DataObjectId.TYPE_VIDEO.value -> {
                val context = ActivityUtils.getTopActivity() ?: Utils.getApp()
                val intent = Intent().setClassName(context, VIDEO_LIST_ACTIVITY)
                    .putExtra("dataObjId", dataObjId.toString())
                    .putExtra("contId", content)
                    .putExtra("channelId", channelId)
                    .putExtra("columnId", columnId)
                if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            }
            DataObjectId.TYPE_BROADCAST_LIVE_ACTIVITY.value, DataObjectId.TYPE_BROADCAST_LIVE_ACTIVITY_2.value -> {
                ARouter.getInstance().build("/MODULE_LIVE/OneNewsLiveDetailsActivity")
                    .withString("liveId", content)
                    .navigation()
            }
            DataObjectId.TYPE_TOPIC.value -> {
                ARouter.getInstance().build("/MODULE_MAIN/OneNewsSubjectActivity")
                    .withString("subjectId", content)
                    .navigation()
            }
            else -> {
                ARouter.getInstance().build("/MODULE_MAIN/OutLinkActivity")
                    .withString("linkUrl", String.format(PhoneApplication.url, content, dataObjId.toString()))
                    .withString("contId", content)
                    .withString("dataObjId", dataObjId.toString())
                    .navigation()
            }
        }
    }

    companion object {
        /** The video pager, by class name: it is opened by class, not by a route. */
        const val VIDEO_LIST_ACTIVITY = "com.dalrotia.client.ui.module_video.OneNewsVideoListActivity"
        private val instance = NewsDetailsPageUtil()

        @JvmStatic
        fun getInstance(): NewsDetailsPageUtil = instance
    }
}
