package com.dalrotia.client.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Converts the server's date texts ("yyyy-MM-dd HH:mm:ss") to time stamps and back to the texts
 * screens show ("yyyy-MM-dd HH:mm").
 */
public class TimeUtils {
    private static final TimeUtils INSTANCE = new TimeUtils();

    public static TimeUtils getInstance() {
        return INSTANCE;
    }

    /** Throws IllegalArgumentException when the text is not a server date. */
    public long dateStr2timeStamp(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new IllegalArgumentException("not a date: " + date, e);
        }
    }

    public String timeStamp2DateStr(long timeStamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(timeStamp));
    }
}
