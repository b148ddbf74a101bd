/*
 * Builds the month pages of a ViewPager calendar on which the user picks a start and an end date.
 * createPageView moves from today to the target month and stores the weekdays of its first and
 * last day in inherited fields. buildMonthView then lists the days, and buildPageLayout turns them
 * into rows of seven CalendarTextView cells, with ids from 8 upward and yyyyMMdd tags. Clicks move
 * startDate and endDate through empty, start-only and complete states. setDayState finds the
 * matching cells on the pager's current children by their tag and redraws them.
 */
package com.seldavan.util.component.calendarutil;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.seldavan.BaseActivity;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 描述: 统计 月 模式日历卡
 */
class MonthCalendarCard extends CalendarPagerAdapter {
    private final OnSelectEndCallBack selectEndCallBack; //选中结束日期 回调
    /**
     * Text color of days inside the shown month; otherMonthTextColor greys out the filler days
     * from the neighbouring months.
     */
    private static final int dayTextColor = Color.parseColor("#000000");
    private static final int otherMonthTextColor = Color.parseColor("#999999");
    /**
     * Selected range as yyyyMMdd strings, where an empty string means not chosen yet; the fields
     * outlive page views, so rebuilt pages can restore their markers from them.
     */
    private String startDate = "", endDate = "";

    /**
     * @param modeStyleMap      日期对应的样式
     * @param context           上下文对象
     * @param initViewPagerSize 初始月份
     */
    MonthCalendarCard(Map<String, Object> modeStyleMap, Context context, int initViewPagerSize, BaseCalendarView calendarView, OnSelectEndCallBack onSelectEndCallBack) {
        super(modeStyleMap, context, initViewPagerSize, calendarView);
        this.selectEndCallBack = onSelectEndCallBack;
    }

    @Override
    public View createPageView(int offsetPositionMonth) {
        // The month offset is applied before the day is set to 1: adding months to, say, the 31st
        // pins to the target month's last day, and setting day 1 then lands on that month's start.
        Calendar cal = Calendar.getInstance();
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.add(Calendar.MONTH, offsetPositionMonth);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int maxD = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar calendar = (Calendar) cal.clone();
        calendar.set(Calendar.DAY_OF_MONTH, maxD);
        // Both values use Calendar constants (SUNDAY = 1 … SATURDAY = 7); they are set here,
        // before buildMonthView runs.
        lastDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        firstDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        return buildMonthView(cal);
    }

    @Override
    public void setSelectedDate(String selectedDate) {
    }

    /**
     * 刷新样式
     */
    @Override
    public void refreshStyles(ViewPager mViewPager) {
        int childCount = mViewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mViewPager.getChildAt(i);
            // Index 3 of the tag is the page's cell count, written by buildPageLayout.
            int maxSize = ((int[]) view.getTag())[3];
            for (int d = 0; d < maxSize; d++) {
                // Cells were given ids 8 + position, so this walks every cell of the page in
                // order.
                CalendarTextView ctv = view.findViewById(8 + d);
                String date = (String) ctv.getTag();
                // Dates with no entry in styleMap fall back to style "0".
                String style = (String) styleMap.getOrDefault(date, "0");
                ctv.setStyle(style);
            }
        }
    }

    private View buildMonthView(Calendar cal) {
        List<CalendarModeBean> calendarModeBeanList = new ArrayList<>();
        int lastday = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar calendar = (Calendar) cal.clone();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        int day = calendar.get(Calendar.DAY_OF_WEEK);
        int count = 0;
        // Number of previous-month days needed so that rows start on Monday. SUNDAY maps to 6 and
        // other days to day - 2. A month that starts on a Wednesday (4) gets 2 leading cells, one
        // that starts on a Monday gets none.
        int i = (day == Calendar.SUNDAY) ? 6 : day - 2;
        /* 本月 上一月的日期 */
        for (; i > 0; i--) {
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            String currDateString = DateFormatUtil.formatDate(calendar.getTime(), "yyyyMMdd");
            CalendarModeBean calendarModeBean = new CalendarModeBean();
            calendarModeBean.setDateTime(currDateString);
            calendarModeBean.setDay(calendar.get(Calendar.DAY_OF_MONTH));
            calendarModeBean.setTextMode((String) styleMap.getOrDefault(currDateString, "0"));
            // Each step goes back one day, so every day is inserted at the front to keep the list
            // in ascending date order.
            calendarModeBeanList.add(0, calendarModeBean);
            count++;
        }
        /* 当前月日 */
        calendar = (Calendar) cal.clone();
        for (int d = 1; d <= lastday; d++) {
            calendar.set(Calendar.DAY_OF_MONTH, d);
            // The day is zero-padded by cutting the first digit off 100 + d, so d = 7 gives "107"
            // and then "07". This keeps the string in the same yyyyMMdd form as the other dates.
            String currDateString = DateFormatUtil.formatDate(calendar.getTime(), "yyyyMM") + ("" + (100 + d)).substring(1);
            CalendarModeBean calendarModeBean = new CalendarModeBean();
            // Marks days of the shown month; buildPageLayout uses this flag to enable the cell and
            // pick its color.
            calendarModeBean.selected = true;
            calendarModeBean.setDay(d);
            calendarModeBean.setDateTime(currDateString);
            calendarModeBean.setTextMode((String) styleMap.getOrDefault(currDateString, "0"));
            calendarModeBeanList.add(calendarModeBean);
            count++;
        }
        /* 下月 下月的日期 */
        calendar = (Calendar) cal.clone();
        calendar.set(Calendar.DAY_OF_MONTH, lastday);
        int maxD = firstDayOfWeek - 1 + lastday + 7 - lastDayOfWeek;
        // Adds days of the next month until the last row holds seven cells, never going past 42
        // cells (six rows). A 30-day month that starts on a Wednesday has 32 cells after the loops
        // above, so 3 trailing days are added.
        while (count < 42 && calendarModeBeanList.size() % 7 != 0) {
            if (maxD == count) {
                return buildPageLayout(calendarModeBeanList, cal);
            }
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String currDateString = DateFormatUtil.formatDate(calendar.getTime(), "yyyyMMdd");
            CalendarModeBean calendarModeBean = new CalendarModeBean();
            calendarModeBean.setDay(calendar.get(Calendar.DAY_OF_MONTH));
            calendarModeBean.setDateTime(currDateString);
            calendarModeBean.setTextMode((String) styleMap.getOrDefault(currDateString, "0"));
            calendarModeBeanList.add(calendarModeBean);
            count++;
        }
        return buildPageLayout(calendarModeBeanList, cal);
    }

    /**
     * 建立当页的视图
     *
     * @param calendarModeBeanList 模式
     * @return 视图
     */
    private View buildPageLayout(List<CalendarModeBean> calendarModeBeanList, Calendar calendar) {
        LinearLayout pagerViewLinearLyout = new LinearLayout(context);
        pagerViewLinearLyout.setLayoutParams(fullWidthParams);
        pagerViewLinearLyout.setOrientation(LinearLayout.VERTICAL);
        // The tag is read back by refreshStyles and setDayState, which use index 3 to know how
        // many cell ids to scan.
        pagerViewLinearLyout.setTag(new int[]{calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendarModeBeanList.size()}); // 年、月、某月的天数、格子数
        LinearLayout rowLinearLayout = null;
        for (int i = 0; i < calendarModeBeanList.size(); i++) {
            if (i % 7 == 0) {
                rowLinearLayout = new LinearLayout(context);
                rowLinearLayout.setLayoutParams(fullWidthParams);
                pagerViewLinearLyout.addView(rowLinearLayout);
            }
            CalendarModeBean bean = calendarModeBeanList.get(i);
            LinearLayout cellLayout = GenTextViewUtil.createDayRow(context, bean.getTextMode());
            CalendarTextView nomalTextView = (CalendarTextView) cellLayout.getChildAt(0);
            // The id offset of 8 must match the lookups in refreshStyles and setDayState.
            nomalTextView.setId(8 + i);
            nomalTextView.setTag(bean.getDateTime());
            nomalTextView.setText(bean.getDay() + "");
            nomalTextView.setIsThisMonth(bean.selected);
            // Days outside the month are shown but disabled and greyed.
            nomalTextView.setEnabled(bean.selected);
            nomalTextView.setDefaultColor(bean.selected ? dayTextColor : otherMonthTextColor);
            // Restores the START and END markers when a page is recreated, for example after
            // paging away and back.
            if (startDate.equals(bean.getDateTime())) {
                nomalTextView.setClick(true);
                nomalTextView.setWay("START");
                nomalTextView.invalidate();
            }
            if (endDate.equals(bean.getDateTime())) {
                nomalTextView.setClick(true);
                nomalTextView.setWay("END");
                nomalTextView.invalidate();
            }
            bindClickListener(nomalTextView, bean.getTextMode());
            rowLinearLayout.addView(cellLayout);
        }
        return pagerViewLinearLyout;
    }

    private void bindClickListener(final TextView textView, String textMode) {
        // Cells with style "1" or "2" get no listener and cannot be picked.
        if (!("1".equals(textMode) || "2".equals(textMode))) {
            textView.setOnClickListener(view -> onDayClick(view));
        }
    }

    private void onDayClick(View v) {
        String selectDate = (String) v.getTag();
        // A click after a complete range clears both markers first, so the third click starts a
        // new range.
        if (!StringUtil.isBlank(startDate) && !StringUtil.isBlank(endDate)) {
            setDayState(startDate, false, "");
            setDayState(endDate, false, "");
            startDate = endDate = "";
        }
        if (StringUtil.isBlank(startDate)) {
            startDate = selectDate;
            setDayState(selectDate, true, "START");
        } else if (StringUtil.isBlank(endDate)) {
            // Integer order of yyyyMMdd strings matches date order. An earlier end date is
            // rejected, while the same day as the start is allowed.
            if (Integer.parseInt(startDate) > Integer.parseInt(selectDate)) {
                ((BaseActivity) context).showToast("结束日期必须大于开始日期");
                return;
            }
            Date endTime = DateFormatUtil.parseDate(selectDate, "yyyyMMdd"),
                    beginTime = DateFormatUtil.parseDate(startDate, "yyyyMMdd");
            // Whole days between the two dates, truncated. From 20240101, the date 20240219 gives
            // 49 and is accepted, and 20240220 gives 50 and is rejected.
            long timeInterval = (endTime.getTime() - beginTime.getTime()) / 1000 / 60 / 60 / 24;
            if (timeInterval >= 50)
            {
                ((BaseActivity) context).showToast("统计时间相距不得超过50天");
                return;
            }
            endDate = selectDate;
            setDayState(selectDate, true, "END");
            // The callback fires only once an end date has passed both checks.
            if (this.selectEndCallBack != null) {
                this.selectEndCallBack.onSelectEnd(startDate, endDate);
            }
        }
    }

    private void setDayState(String selectDate, boolean clicked, String way) {
        MyCustomViewPage pager = ((MyCustomViewPage) this.viewPager);
        // The pre-decrement below visits children 2, 1 and 0, and stops early at the first missing
        // child.
        int pageIndex = 3;
        while (true) {
            --pageIndex;
            if (-1 != pageIndex) {
                View view = pager.getChildAt(pageIndex);
                if (view == null) {
                    return;
                }
                // Within each page only the first matching cell is updated. The same date can
                // still appear on two pages as a filler day, and each page's copy is updated.
                int maxDay = ((int[]) view.getTag())[3];
                int day = maxDay;
                while (true) {
                    --day;
                    if (-1 != day) {
                        CalendarTextView cell = view.findViewById(8 + day);
                        if (selectDate.equals(cell.getTag())) {
                            cell.setWay(way);
                            cell.setClick(clicked);
                            cell.invalidate();
                            break;
                        }
                    } else {
                        break;
                    }
                }
            } else {
                break;
            }
        }
    }

    /**
     * 设置选中的起止日期
     */
    void setSelectedRange(String startDate, String endDate) {
        // Markers of the old range are cleared only for values that were set; an end date is never
        // cleared without a start date.
        if (!StringUtil.isBlank(this.startDate)) {
            setDayState(this.startDate, false, "");
            if (!StringUtil.isBlank(this.endDate)) {
                setDayState(this.endDate, false, "");
            }
        }
        if (!StringUtil.isBlank(startDate)) {
            // Cells on the current pages are marked clicked with an empty way. START and END are
            // applied only when a page is rebuilt from the fields stored below.
            setDayState(startDate, true, "");
            if (!StringUtil.isBlank(endDate)) {
                setDayState(endDate, true, "");
            }
        }
        this.startDate = startDate;
        this.endDate = endDate;
    }
}
