package com.dalrotia.client.log

import android.app.Application

/**
 * The app's usage log; register keeps the application it reports for.
 */
object LogAPI {
    var application: Application? = null
        private set

    fun register(application: Application) {
        this.application = application
    }
}
