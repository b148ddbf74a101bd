/*
 * Converts between Date values and the text patterns used by the screens and the server. From
 * those dates it derives weekdays, ages, day, week and month spans, and the time left. Parsing
 * goes through parseDate and formatting through formatDate, each with a fresh SimpleDateFormat in
 * Locale.CHINA, and the other methods build on these two plus Calendar. Everything counts in the
 * device's default time zone, and weeks run Monday to Sunday.
 */
package com.seldavan.util.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the server sends them (yyyyMMdd, yyyyMMddHHmmss, HHmm ...) and as the screens show them.
 * Text that does not parse gives null (parseDate) or is shown as it came (convertDateFormat).
 */
public class DateFormatUtil {

    private static final long HOUR = 60 * 60 * 1000L;
    private static final long DAY = 24 * HOUR;
    /**
     * Monday comes first, so an index from getWeekByTime, 0 to 6, picks the name directly.
     */
    private static final String[] WEEK_NAMES = {"一", "二", "三", "四", "五", "六", "日"};

    public static String formatDate(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        // A new formatter per call, because SimpleDateFormat is not thread-safe and cannot be
        // shared as a static.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static String formatNow(String pattern) {
        return formatDate(new Date(), pattern);
    }

    public static Date parseDate(String text, String pattern) {
        if (StringUtil.isBlank(text)) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        // Non-lenient parsing rejects impossible values such as month 13 instead of rolling them
        // into the next year.
        format.setLenient(false);
        try {
            return format.parse(text);
        } catch (ParseException e) {
            // A longer server time read for its date part, e.g. yyyyMMddHHmmss as yyyyMMdd.
            if (text.length() > pattern.length()) {
                try {
                    return format.parse(text.substring(0, pattern.length()));
                } catch (ParseException ignored) {
                }
            }
            // Anything unparseable gives null, which callers must check before using the date.
            return null;
        }
    }

    /** The date the given number of days after (or before) a date, in the same pattern. */
    public static String offsetDate(String text, String pattern, int days) {
        Date date = parseDate(text, pattern);
        if (date == null) {
            // Unparseable input comes back unchanged rather than as an error.
            return text;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar carries over month ends: the 30th of January plus 3 days gives the 2nd of
        // February.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return formatDate(calendar.getTime(), pattern);
    }

    /**
     * The span (yyyyMMdd) a month calendar shows around today: from the first day of last month
     * to the last day of next month.
     */
    public static String getRangeStartDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar clamps the day: a month back from the 31st of March lands on the last of
        // February, whose month start is then taken.
        calendar.add(Calendar.MONTH, -1);
        return getMonthStart(calendar);
    }

    public static String getRangeEndDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);
        return getMonthEnd(calendar);
    }

    /**
     * Re-writes a date from one pattern into another, e.g. ("20240105", "yyyyMMdd", "yyyy-MM-dd")
     * gives "2024-01-05". Blank text gives ""; text that does not match the pattern is returned as
     * it is.
     */
    public static String convertDateFormat(String text, String fromPattern, String toPattern) {
        if (StringUtil.isBlank(text)) {
            return "";
        }
        Date date = parseDate(text, fromPattern);
        return date == null ? text : formatDate(date, toPattern);
    }

    /**
     * Day of the week counted from Monday: 0 for Monday to 6 for Sunday.
     */
    public static int getWeekByTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // DAY_OF_WEEK runs from Sunday 1 to Saturday 7; adding 5 and taking mod 7 maps Monday 2 to
        // 0 and Sunday 1 to 6. The date must be non-null.
        return (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    /** "周一" ... "周日". */
    public static String getWeekShortName(Date date) {
        return date == null ? "" : "周" + WEEK_NAMES[getWeekByTime(date)];
    }

    public static String getWeekShortName(String text, String pattern) {
        return getWeekShortName(parseDate(text, pattern));
    }

    /** "星期一" ... "星期日". */
    public static String getWeekFullName(String text, String pattern) {
        Date date = parseDate(text, pattern);
        return date == null ? "" : "星期" + WEEK_NAMES[getWeekByTime(date)];
    }

    /**
     * Name of a course's weekly cycle: 1 to 7 are Monday to Sunday, 8 a single dated lesson.
     */
    public static String getCourseCycleName(int weekdate) {
        if (weekdate >= 1 && weekdate <= 7) {
            return "周" + WEEK_NAMES[weekdate - 1];
        }
        // Any value outside 1 to 7, not only 8, is shown as a single lesson.
        return "单次";
    }

    /** Age in whole years from a yyyyMMdd birthday, e.g. "5岁". */
    public static String getAgeText(String birthday) {
        int months = ageInMonths(birthday);
        return months / 12 + "岁";
    }

    /** Age in years and months from a yyyyMMdd birthday, e.g. "5岁3个月". */
    public static String getAgeMsg(String birthday) {
        int months = ageInMonths(birthday);
        return months / 12 + "岁" + months % 12 + "个月";
    }

    private static int ageInMonths(String birthday) {
        Date date = parseDate(birthday, "yyyyMMdd");
        if (date == null) {
            return 0;
        }
        Calendar born = Calendar.getInstance();
        born.setTime(date);
        Calendar now = Calendar.getInstance();
        // MONTH is zero-based but cancels out in the difference. Born the 20th of June, today the
        // 10th of March five years on, gives 60 + (2 − 5) = 57, and the day check lowers it to 56,
        // which is 4 years 8 months.
        int months = (now.get(Calendar.YEAR) - born.get(Calendar.YEAR)) * 12 + now.get(Calendar.MONTH) - born.get(Calendar.MONTH);
        if (now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        // A birthday in the future gives 0 rather than a negative age.
        return Math.max(months, 0);
    }

    /** Whole days from now until the given time (negative once it has passed). */
    public static int daysUntil(String text, String pattern) {
        Date date = parseDate(text, pattern);
        // Integer division truncates toward zero, so 36 hours ahead gives 1 and 36 hours ago gives
        // −1.
        return date == null ? 0 : (int) ((date.getTime() - System.currentTimeMillis()) / DAY);
    }

    /** The hours left over after the whole days of daysUntil. */
    public static int hoursRemainder(String text, String pattern) {
        Date date = parseDate(text, pattern);
        // The remainder keeps the sign: 36 hours ahead gives 12, 36 hours ago gives −12.
        return date == null ? 0 : (int) (((date.getTime() - System.currentTimeMillis()) % DAY) / HOUR);
    }

    /** Whole hours from now until the given time. */
    public static int getSurplusHour(String text, String pattern) {
        Date date = parseDate(text, pattern);
        return date == null ? 0 : (int) ((date.getTime() - System.currentTimeMillis()) / HOUR);
    }

    /** Calendar days from today to the date: 1 for tomorrow, -2 for the day before yesterday. */
    public static int daysFromToday(Date date) {
        if (date == null) {
            return 0;
        }
        // Comparing midnights and rounding absorbs days of 23 or 25 hours around daylight-saving
        // changes, which plain division would truncate to a day too few.
        return (int) Math.round((startOfDay(date).getTimeInMillis() - startOfDay(new Date()).getTimeInMillis()) / (double) DAY);
    }

    public static int getCurentSpaceDay(String text, String pattern) {
        // Unparseable text gives 0, the same as today.
        return daysFromToday(parseDate(text, pattern));
    }

    private static Calendar startOfDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    /** A time limit in hours as shown: whole days as "2天", else "5小时". */
    public static String formatHours(int hours) {
        // 48 gives "2天", while 36 and 0 stay in hours.
        if (hours >= 24 && hours % 24 == 0) {
            return hours / 24 + "天";
        }
        return hours + "小时";
    }

    /** First and last day (yyyyMMdd) of the calendar's month. */
    public static String getMonthStart(Calendar calendar) {
        // Works on a clone, so the caller's Calendar is left as it was.
        Calendar c = (Calendar) calendar.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        return formatDate(c.getTime(), "yyyyMMdd");
    }

    public static String getMonthEnd(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        // getActualMaximum gives 28 to 31 for that month, leap years included.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return formatDate(c.getTime(), "yyyyMMdd");
    }

    /** Monday and Sunday (yyyyMMdd) of the calendar's week. */
    public static String getWeekStart(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        // Steps back by the weekday index: a Wednesday, index 2, goes back two days to Monday, and
        // getWeekEnd steps forward 6 − 2 = 4 days to Sunday.
        c.add(Calendar.DAY_OF_MONTH, -getWeekByTime(c.getTime()));
        return formatDate(c.getTime(), "yyyyMMdd");
    }

    public static String getWeekEnd(Calendar calendar) {
        Calendar c = (Calendar) calendar.clone();
        c.add(Calendar.DAY_OF_MONTH, 6 - getWeekByTime(c.getTime()));
        return formatDate(c.getTime(), "yyyyMMdd");
    }

    /** Months from this month to the month of a yyyyMMdd date. */
    public static int monthsBetween(String date) {
        Date d = parseDate(date, "yyyyMMdd");
        if (d == null) {
            return 0;
        }
        Calendar target = Calendar.getInstance();
        target.setTime(d);
        Calendar now = Calendar.getInstance();
        // Only years and months count, so any day of next month gives 1 and earlier months give
        // negative numbers.
        return (target.get(Calendar.YEAR) - now.get(Calendar.YEAR)) * 12 + target.get(Calendar.MONTH) - now.get(Calendar.MONTH);
    }

    /** Weeks (Monday to Sunday) from this week to the week of a yyyyMMdd date. */
    public static int weeksBetween(String date) {
        Date d = parseDate(date, "yyyyMMdd");
        if (d == null) {
            return 0;
        }
        Calendar target = Calendar.getInstance();
        target.setTime(d);
        Calendar now = Calendar.getInstance();
        // Both weeks are reduced to their Monday at midnight; parsing getWeekStart's own output
        // always succeeds.
        long from = parseDate(getWeekStart(now), "yyyyMMdd").getTime();
        long to = parseDate(getWeekStart(target), "yyyyMMdd").getTime();
        // Rounding absorbs the hour a daylight-saving change adds or removes between the two
        // Mondays.
        return (int) Math.round((to - from) / (7.0 * DAY));
    }
}
