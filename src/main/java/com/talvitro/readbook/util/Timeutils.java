package com.talvitro.readbook.util;

/**
 * 时间工具类
 */
public class Timeutils {

    /**
     * A span of milliseconds as days, hours and minutes, leaving out leading zero units, e.g.
     * 105 hours 30 minutes gives "4天9小时30分钟".
     */
    public static String formatTime(long millis) {
        long minutes = millis / (60 * 1000);
        long days = minutes / (24 * 60);
        long hours = minutes / 60 % 24;
        minutes = minutes % 60;
        StringBuilder text = new StringBuilder();
        if (days > 0) {
            text.append(days).append("天");
        }
        if (days > 0 || hours > 0) {
            text.append(hours).append("小时");
        }
        text.append(minutes).append("分钟");
        return text.toString();
    }
}
