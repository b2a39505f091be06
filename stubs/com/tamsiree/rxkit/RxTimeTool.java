// Stand-in for RxTool's RxKit (com.tamsiree.rxkit), which no registry here serves: the time
// helpers this project calls, over the device clock and SimpleDateFormat.
package com.tamsiree.rxkit;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RxTimeTool {

    /** The format of getCurTimeString() and of the times getIntervalByNow() reads. */
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /** Now as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurTimeString() {
        return getCurTimeString(new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()));
    }

    /** Now in the given format. */
    public static String getCurTimeString(DateFormat format) {
        return format.format(new Date());
    }

    /**
     * The time "yyyy-MM-dd HH:mm:ss" as whole seconds since the epoch, in text; null when the
     * time is null or does not match the format.
     */
    public static String string2Timestamp(String format, String time) {
        if (time == null) {
            return null;
        }
        try {
            Date date = new SimpleDateFormat(format, Locale.getDefault()).parse(time);
            return String.valueOf(date.getTime() / 1000);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * How far the time "yyyy-MM-dd HH:mm:ss" is from now, in either direction, in the given unit
     * (whole units, rounded down). An unreadable time counts as the epoch.
     */
    public static long getIntervalByNow(String time, RxConstTool.TimeUnit unit) {
        long millis = 0;
        if (time != null) {
            try {
                millis = new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time).getTime();
            } catch (ParseException e) {
                millis = 0;
            }
        }
        long span = Math.abs(System.currentTimeMillis() - millis);
        if (unit == RxConstTool.TimeUnit.DAY) {
            return span / (24L * 60 * 60 * 1000);
        }
        return span;
    }
}
