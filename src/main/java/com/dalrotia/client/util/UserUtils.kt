package com.dalrotia.client.util

import android.content.Context
import com.blankj.utilcode.util.Utils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Rules about what the user is shown. */
object UserUtils {
    /** The update check runs once a day: true on the first call of a day, false after it. */
    fun checkIsShowUpdate(): Boolean {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val prefs = Utils.getApp().getSharedPreferences("app", Context.MODE_PRIVATE)
        if (prefs.getString("update_checked_on", null) == today) return false
        prefs.edit().putString("update_checked_on", today).apply()
        return true
    }
}
