/*
 * Builds one-week pages for a ViewPager calendar that keeps a single selected day. createPageView
 * moves today by whole weeks, and buildWeekView steps back to that week's Monday and collects
 * seven days. buildWeekLayout puts them in one row of CalendarTextView cells with ids 8–14 and
 * yyyyMMdd tags. A click moves the selection marker across the current pages, posts the date to a
 * sibling calendar view and reports it to timeCellClickListener.
 */
package com.seldavan.util.component.calendarutil;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.seldavan.util.common.DateFormatUtil;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

class WeekCalendarCard extends CalendarPagerAdapter {
    /**
     * @param modeStyleMap      日期对应的样式
     * @param context           上下文对象
     * @param initViewPagerSize 初始位置
     */
    WeekCalendarCard(Map<String, Object> modeStyleMap, Context context, int initViewPagerSize, BaseCalendarView calendarView, String currentDate) {
        super(modeStyleMap, context, initViewPagerSize, calendarView);
        // currentDate must not be null, since buildWeekLayout calls equals on selectedDate for
        // every cell.
        this.selectedDate = currentDate;
    }

    @Override
    public View createPageView(int offsetPositionWeek) {
        Calendar calendar = Calendar.getInstance();
        // The offset counts weeks: 0 is the current week, -1 the week before.
        calendar.add(Calendar.DAY_OF_MONTH, offsetPositionWeek * 7);
        return buildWeekView(calendar);
    }

    /**
     * 显示当前日期
     */
    @Override
    public void setSelectedDate(String selectedDate) {
        // The old day is cleared before the new one is marked, so only one cell on the current
        // pages shows as clicked.
        setDayState(this.selectedDate, false);
        setDayState(selectedDate, true);
        this.selectedDate = selectedDate;
    }

    @Override
    public void refreshStyles(ViewPager mViewPager) {
        int childCount = mViewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = mViewPager.getChildAt(i);
            // Each week page always holds exactly seven cells, with ids 8 to 14.
            for (int d = 0; d < 7; d++) {
                CalendarTextView ctv = view.findViewById(8 + d);
                String date = (String) ctv.getTag();
                String style = (String) styleMap.getOrDefault(date, "0");
                ctv.setStyle(style);
            }
        }
    }

    private View buildWeekView(Calendar cal) {
        List<CalendarModeBean> calendarModeBeanList = new ArrayList<>();
        Calendar calendarFirstDayOfWeek = (Calendar) cal.clone();
        // Setting MONDAY picks the Monday inside the calendar's own week. When that week starts on
        // Sunday, that Monday comes after a Sunday date, so a Monday after the date steps back 7
        // days to stay in its Monday-to-Sunday row.
        calendarFirstDayOfWeek.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        if (calendarFirstDayOfWeek.after(cal)) {
            calendarFirstDayOfWeek.add(Calendar.DAY_OF_MONTH, -7);
        }
        for (int i = 0; i < 7; i++) {
            // Each day is cloned from the Monday, so the base date stays fixed while the loop adds
            // 0 to 6 days.
            Calendar calendar = (Calendar) calendarFirstDayOfWeek.clone();
            calendar.add(Calendar.DAY_OF_MONTH, i);
            String currDateString = DateFormatUtil.formatDate(calendar.getTime(), "yyyyMMdd");
            CalendarModeBean calendarModeBean = new CalendarModeBean();
            calendarModeBean.setDateTime(currDateString);
            calendarModeBean.setDay(calendar.get(Calendar.DAY_OF_MONTH));
            calendarModeBean.setTextMode((String) styleMap.getOrDefault(currDateString, "0"));
            calendarModeBeanList.add(calendarModeBean);
        }
        return buildWeekLayout(calendarModeBeanList);
    }

    /**
     * 周 格数的 填装
     */
    private View buildWeekLayout(List<CalendarModeBean> calendarModeBeanList) {
        LinearLayout pagerViewLinearLyout = new LinearLayout(context);
        pagerViewLinearLyout.setLayoutParams(fullWidthParams);
        pagerViewLinearLyout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout rowLinearLayout = null;
        for (int i = 0; i < calendarModeBeanList.size(); i++) {
            if (i % 7 == 0) {
                rowLinearLayout = new LinearLayout(context);
                rowLinearLayout.setLayoutParams(fullWidthParams);
                pagerViewLinearLyout.addView(rowLinearLayout);
            }
            CalendarModeBean bean = calendarModeBeanList.get(i);
            LinearLayout cellLayout = GenTextViewUtil.createDayRow(context, bean.getTextMode());
            CalendarTextView normalTextView = (CalendarTextView) cellLayout.getChildAt(0);
            normalTextView.setId(i + 8);
            normalTextView.setTag(bean.getDateTime());
            normalTextView.setText(bean.getDay() + "");
            // Restores the selection marker when a page is recreated after paging.
            if (selectedDate.equals(bean.getDateTime())) {
                normalTextView.setClick(true);
                normalTextView.invalidate();
            }
            bindClickListener(normalTextView, bean.getTextMode());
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
        setDayState(selectedDate, false);
        setDayState(v.getTag().toString(), true);
        selectedDate = v.getTag().toString();
        if (calendarView.siblingCalendarView != null) {
            // The sibling view is updated through post, so its selectDate call runs later on that
            // view's message queue, not inside this click.
            calendarView.siblingCalendarView.post(() -> setSelectedCell(v));
        }
        // The listener is optional and gets the clicked view and its yyyyMMdd date.
        if (timeCellClickListener != null) {
            timeCellClickListener.onTimeCellClick(v, v.getTag().toString());
        }
    }

    private void setSelectedCell(View view) {
        calendarView.siblingCalendarView.selectDate(view.getTag().toString(), true);
    }

    private void setDayState(String selectDate, boolean clicked) {
        MyCustomViewPage pager = ((MyCustomViewPage) this.calendarView.viewPager);
        // Scans pager children 2, 1 and 0, and stops at the first missing child.
        int pageIndex = 3;
        while (true) {
            --pageIndex;
            if (-1 != pageIndex) {
                View page = pager.getChildAt(pageIndex);
                if (page == null) {
                    return;
                }
                int weekCnt = 7;
                int day = weekCnt;
                while (true) {
                    --day;
                    if (-1 != day) {
                        CalendarTextView cell = page.findViewById(8 + day);
                        // Only the first cell with the date is updated on each page, and the scan
                        // moves on to the next page.
                        if (selectDate.equals(cell.getTag())) {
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
}
