// Stand-in for SuperCalendar's CalendarDate (com.ldf.calendar.model), which no registry here serves: today's date.
package com.ldf.calendar.model;

import java.util.Calendar;

/**
 * A calendar day, made as today. month runs 1 to 12.
 */
public class CalendarDate {
    public int year;
    public int month;
    public int day;

    public CalendarDate() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }
}
