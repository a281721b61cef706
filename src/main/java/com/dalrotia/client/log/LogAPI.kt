package com.dalrotia.client.log

import android.app.Application
import com.blankj.utilcode.util.ActivityUtils

/**
 * The app's usage log; register keeps the application it reports for, login and logout the user
 * it reports about, and exitApp leaves the app.
 */
object LogAPI {
    var application: Application? = null
        private set

    var userId: String? = null
        private set

    fun register(application: Application) {
        this.application = application
    }

    fun login(userId: String) {
        this.userId = userId
    }

    fun logout() {
        userId = null
    }

    /** The article being read, as last reported: contId, title, time, editor, type, action. */
    var article: List<String?>? = null
        private set

    /** When the article being read was reported (ms); 0 when none is open. */
    var articleStart: Long = 0L
        private set

    /** Reports that the user starts on an article (a video when type is "video"). */
    fun escalationArticle(contId: String?, title: String?, time: String?, editor: String?, type: String, action: String) {
        article = listOf(contId, title, time, editor, type, action)
        articleStart = System.currentTimeMillis()
    }

    /** Reports the end of the article being read, so its reading time is closed. */
    fun escalationArticleTime() {
        article = null
        articleStart = 0L
    }

    /** Closes every activity of the app. */
    fun exitApp() {
        ActivityUtils.finishAllActivities()
    }
}
