// Stand-in for the maker's common library (com.common.util), which is not in the repository: the
// seven days of a week, as epoch milliseconds.
package com.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GetWeek {

    /**
     * Monday to Sunday (midnight of each day) of the week of the date, read with the pattern
     * (leniently, so "2025-3-0" is the last day of February). Weeks are counted as Calendar counts
     * them, from Sunday: a Sunday belongs to the Monday-to-Sunday week that follows it, which is
     * why LearnFragment passes the day before today. An unreadable date gives an empty list.
     */
    public static List<Long> getWeekDayList(String date, String pattern) {
        List<Long> days = new ArrayList<>();
        Date parsed;
        try {
            parsed = new SimpleDateFormat(pattern, Locale.getDefault()).parse(date);
        } catch (ParseException e) {
            return days;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DAY_OF_MONTH, Calendar.MONDAY - calendar.get(Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 7; i++) {
            days.add(calendar.getTimeInMillis());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    /** Epoch milliseconds written with the pattern. */
    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }
}
