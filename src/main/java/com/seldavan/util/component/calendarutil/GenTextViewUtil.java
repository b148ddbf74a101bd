/*
 * Builds the day cells and rows of the month grid and counts how many week rows a month needs.
 * Each cell is a square CalendarTextView 35dp on a side, the same 35dp per row that
 * BaseCalendarView.updateHeight uses.
 */
package com.seldavan.util.component.calendarutil;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.util.common.DensityUtil;

import java.util.Calendar;

public class GenTextViewUtil {

    public static TextView createDayCell(Context mContext, String style) {
        TextView textView = new CalendarTextView(mContext, style);
        int height = DensityUtil.dip2px(mContext, 35.0f);
        textView.setWidth(height);
        textView.setHeight(height);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(mContext, 11f));
        return textView;
    }

    /**
     * Wraps a single cell in a centred, full-width row with weight 1 in its parent LinearLayout.
     */
    public static LinearLayout createDayRow(Context mContext, String style) {
        LinearLayout ll = new LinearLayout(mContext);
        TextView tv = createDayCell(mContext, style);
        ll.addView(tv);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        ll.setLayoutParams(params);
        ll.setGravity(Gravity.CENTER);
        return ll;
    }

    /**
     * Counts Monday-first week rows. Weekdays are remapped so Monday is 1 and Sunday 7, the month
     * is padded to full weeks before day 1 and after its last day, and the total is divided by 7.
     * The month is zero-based, as Calendar.set expects. Example: 31 days starting on a Sunday (7)
     * and ending on a Tuesday (2) give (7 - 1 + 31 + 7 - 2) / 7 = 42 / 7 = 6 rows.
     */
    public static int getWeekRowCount(int year, int mouth) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, mouth, 1);
        int maxDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        int fristDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        fristDayOfWeek = (fristDayOfWeek == 1) ? 7 : fristDayOfWeek - 1;
        cal.set(Calendar.DAY_OF_MONTH, maxDay);
        int lastDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        lastDayOfWeek = (lastDayOfWeek == 1) ? 7 : lastDayOfWeek - 1;
        return (fristDayOfWeek - 1 + maxDay + 7 - lastDayOfWeek) / 7;
    }
}
