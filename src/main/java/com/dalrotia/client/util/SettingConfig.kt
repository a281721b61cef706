package com.dalrotia.client.util

import android.content.Context
import com.blankj.utilcode.util.Utils

/**
 * The user's own settings, kept in the app's preferences: personal recommendations (on unless
 * turned off) and elder mode (off unless turned on).
 */
object SettingConfig {
    private const val RECOMMEND = "recommend"
    private const val ELDER_MODE = "elderMode"

    private val prefs get() = Utils.getApp().getSharedPreferences("setting", Context.MODE_PRIVATE)

    fun isOpenElderMode(): Boolean = prefs.getBoolean(ELDER_MODE, false)

    fun getRecommendConfig(): Boolean = prefs.getBoolean(RECOMMEND, true)

    fun updateRecommendConfig(open: Boolean) {
        prefs.edit().putBoolean(RECOMMEND, open).apply()
    }
}
