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

    /** Closes every activity of the app. */
    fun exitApp() {
        ActivityUtils.finishAllActivities()
    }
}
