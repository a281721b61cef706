package com.dalrotia.client.ui.module_shop.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Dates of the business meal list, as yyyy-MM-dd text. */
object DateUtils {
    private fun format() = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /** The day a week before the given one. */
    fun getOneWeekAgo(calendar: Calendar): String {
        val day = calendar.clone() as Calendar
        day.add(Calendar.DAY_OF_MONTH, -7)
        return format().format(day.time)
    }

    /** Whether start is not after end. */
    fun isValidDateRange(start: String, end: String): Boolean {
        return try {
            !format().parse(start)!!.after(format().parse(end))
        } catch (e: Exception) {
            false
        }
    }
}
