/*
 * Formats a grade's weekly times (cyclingtimes) and dated times (decyclingtimes) as text. Three
 * public methods share join and differ only in the separator.
 */
package com.seldavan.activity.daily.gradeManage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Schedule text of a grade: each weekly time as "周一(09:00-10:00)", each dated time as
 * "20240105(09:00-10:00)"; "" when the grade has neither.
 */
public class GradeUtils {

    /**
     * Indexed by weekdate - 1, so weekdate 1 gives "周一" and 7 gives "周日".
     */
    private static final String[] WEEK_NAMES = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    /** One time a line. */
    public static String buildScheduleText(List<? extends Map<String, ?>> cyclingtimes, List<? extends Map<String, ?>> decyclingtimes) {
        return join(cyclingtimes, decyclingtimes, "\n");
    }

    /** Times side by side, a space apart. */
    public static String buildScheduleTextSpaced(List<? extends Map<String, ?>> cyclingtimes, List<? extends Map<String, ?>> decyclingtimes) {
        return join(cyclingtimes, decyclingtimes, " ");
    }

    /** Times on one line, " / " apart. */
    public static String horizontalTimeString(List<? extends Map<String, ?>> cyclingtimes, List<? extends Map<String, ?>> decyclingtimes) {
        return join(cyclingtimes, decyclingtimes, " / ");
    }

    private static String join(List<? extends Map<String, ?>> cyclingtimes, List<? extends Map<String, ?>> decyclingtimes, String separator) {
        List<String> times = new ArrayList<>();
        if (cyclingtimes != null) {
            for (Map<String, ?> time : cyclingtimes) {
                // weekdate may be stored as a number or a string, so it goes through
                // String.valueOf before parsing. A non-numeric value throws NumberFormatException;
                // a value outside 1 to 7 throws ArrayIndexOutOfBoundsException.
                int weekdate = Integer.parseInt(String.valueOf(time.get("weekdate")));
                // For example weekdate 3, starttime 09:00 and endtime 10:00 give
                // "周三(09:00-10:00)".
                times.add(WEEK_NAMES[weekdate - 1] + "(" + time.get("starttime") + "-" + time.get("endtime") + ")");
            }
        }
        // Dated times always follow all weekly times, whatever their dates; a null list is skipped
        // like an empty one.
        if (decyclingtimes != null) {
            for (Map<String, ?> time : decyclingtimes) {
                times.add(time.get("date") + "(" + time.get("starttime") + "-" + time.get("endtime") + ")");
            }
        }
        // With two times and the separator " / " this gives "A / B"; with no times it returns "".
        return String.join(separator, times);
    }
}
