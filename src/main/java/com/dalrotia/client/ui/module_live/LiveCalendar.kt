package com.dalrotia.client.ui.module_live

import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Puts a booked live into the phone's first calendar: title, an hour from startTime
 * ("yyyy-MM-dd HH:mm:ss" or with slashes), the remarks and a reminder 10 minutes before. Returns
 * false when the time can't be read or there is no calendar.
 */
fun addCalendarEvent(
    context: Context, title: String, startTime: String, remarks: String, channelType: String, channelId: String
): Boolean {
    val start = listOf("yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm:ss").firstNotNullOfOrNull {
        try {
            SimpleDateFormat(it, Locale.getDefault()).parse(startTime)?.time
        } catch (e: Exception) {
            null
        }
    } ?: return false
    val resolver = context.contentResolver
    val calendarId = resolver.query(
        CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null
    )?.use { if (it.moveToFirst()) it.getLong(0) else null } ?: return false
    val event = ContentValues().apply {
        put(CalendarContract.Events.CALENDAR_ID, calendarId)
        put(CalendarContract.Events.TITLE, title)
        put(CalendarContract.Events.DESCRIPTION, remarks)
        put(CalendarContract.Events.DTSTART, start)
        put(CalendarContract.Events.DTEND, start + 60 * 60 * 1000)
        put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
    }
    val eventId = resolver.insert(CalendarContract.Events.CONTENT_URI, event)?.lastPathSegment?.toLongOrNull()
        ?: return false
    resolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
        put(CalendarContract.Reminders.EVENT_ID, eventId)
        put(CalendarContract.Reminders.MINUTES, 10)
        put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
    })
    return true
}
