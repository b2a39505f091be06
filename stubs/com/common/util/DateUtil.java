// Stand-in for the maker's common library (com.common.util), which is not in the repository: date
// text to and from epoch milliseconds, and today's date.
package com.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /** Today as "yyyy-MM-dd" (device clock). */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /** The time text read with the pattern, in epoch milliseconds; 0 when it cannot be read. */
    public static long formatTimeString(String time, String pattern) {
        if (time == null) {
            return 0;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** Epoch milliseconds written with the pattern. */
    public static String formatTimeString(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
