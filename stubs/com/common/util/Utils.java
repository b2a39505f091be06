// Stand-in for the maker's common library (com.common.util), which is not in the repository: the
// application context (set once by App through init) and the helpers the code calls.
package com.common.util;

import android.content.Context;
import android.util.TypedValue;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class Utils {

    private static final String[] CHINESE_WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        if (context == null) {
            throw new NullPointerException("Utils.init(context) was not called");
        }
        return context;
    }

    public static int dp2px(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getContext().getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * The weekday of a date that starts "yyyy-MM-dd" (a time after it is ignored), e.g.
     * "2025-03-05 19:00:00" gives "周三"; an unreadable date gives "".
     */
    public static String getChineseWeekDay(String dateTime) {
        if (dateTime == null || dateTime.length() < 10) {
            return "";
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(dateTime.substring(0, 10)));
            return CHINESE_WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1];
        } catch (ParseException e) {
            return "";
        }
    }
}
