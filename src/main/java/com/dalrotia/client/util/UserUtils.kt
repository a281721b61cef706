package com.dalrotia.client.util

import com.blankj.utilcode.util.SPUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Rules about what the user is shown. */
object UserUtils {
    /** The update check runs once a day: true on the first call of a day, false after it. */
    fun checkIsShowUpdate(): Boolean {
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())
        val prefs = SPUtils.getInstance("app")
        if (prefs.getString("update_checked_on") == today) return false
        prefs.put("update_checked_on", today)
        return true
    }
}
