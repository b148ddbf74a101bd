/*
 * Checks DateFormatUtil's static helpers: turning compact server dates into display patterns,
 * weekday names and numbering, days counted from today, and ages from a birthday. The tests share
 * no state. The two that depend on the clock build their inputs from the current time, so they
 * hold on any day.
 */
package com.seldavan.util.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/**
 * The date rules the screens rest on: server dates (yyyyMMdd, HHmm, yyyyMMddHHmmss) shown in the
 * screens' formats, weekdays counted from Monday as "weekdate" is, days counted from today, ages
 * from a birthday.
 */
@RunWith(RobolectricTestRunner.class)
public class DateFormatUtilTest {

    @Test
    public void serverDatesAreShownInTheScreensFormats() {
        // The source pattern must match the input exactly; here yyyyMMdd reads "20240105" and the
        // display pattern only adds dashes.
        assertEquals("2024-01-05", DateFormatUtil.convertDateFormat("20240105", "yyyyMMdd", "yyyy-MM-dd"));
        assertEquals("09:30", DateFormatUtil.convertDateFormat("0930", "HHmm", "HH:mm"));
        // Seconds are read from the 14-digit time and simply left out of the output pattern.
        assertEquals("01/05 09:30", DateFormatUtil.convertDateFormat("20240105093000", "yyyyMMddHHmmss", "MM/dd HH:mm"));
        // A null date gives an empty string rather than an exception.
        assertEquals("", DateFormatUtil.convertDateFormat(null, "yyyyMMdd", "yyyy-MM-dd"));
    }

    @Test
    public void aServerTimeReadAsADateGivesItsWeekday() {
        // 2024-01-05 was a Friday; the adapters pass yyyyMMddHHmmss times with "yyyyMMdd".
        assertEquals("周五", DateFormatUtil.getWeekShortName("20240105093000", "yyyyMMdd"));
        // The full name comes from the same weekday as the short one, with "星期" in place of "周".
        assertEquals("星期五", DateFormatUtil.getWeekFullName("20240105", "yyyyMMdd"));
    }

    @Test
    public void weekdateCountsFromMonday() {
        // The stat screens send getWeekByTime(day) + 1 as "weekdate", 1 for Monday to 7 for Sunday.
        assertEquals(0, DateFormatUtil.getWeekByTime(DateFormatUtil.parseDate("20240108", "yyyyMMdd")));
        // 2024-01-14 is the Sunday of that week, so Sunday is 6, the last day, not the first as in
        // Calendar.DAY_OF_WEEK.
        assertEquals(6, DateFormatUtil.getWeekByTime(DateFormatUtil.parseDate("20240114", "yyyyMMdd")));
        // getCourseCycleName takes the 1-to-7 weekdate, so 1 names Monday.
        assertEquals("周一", DateFormatUtil.getCourseCycleName(1));
    }

    @Test
    public void daysAreCountedFromToday() {
        Calendar twoDaysAgo = Calendar.getInstance();
        // Subtracting two calendar days keeps the current time of day.
        twoDaysAgo.add(Calendar.DAY_OF_MONTH, -2);
        assertEquals(-2, DateFormatUtil.daysFromToday(twoDaysAgo.getTime()));
        // Midnight of today still counts as 0, so the count goes by calendar day and not by
        // elapsed hours.
        assertEquals(0, DateFormatUtil.daysFromToday(DateFormatUtil.parseDate(DateFormatUtil.formatNow("yyyyMMdd"), "yyyyMMdd")));
    }

    @Test
    public void ageIsGivenInYearsAndMonths() {
        Calendar born = Calendar.getInstance();
        // 5 × 12 + 3 = 63 months back from today.
        born.add(Calendar.MONTH, -(5 * 12 + 3));
        String birthday = DateFormatUtil.formatDate(born.getTime(), "yyyyMMdd");
        assertEquals("5岁3个月", DateFormatUtil.getAgeMsg(birthday));
        // getAgeText keeps only the whole years of the same birthday.
        assertEquals("5岁", DateFormatUtil.getAgeText(birthday));
    }
}
