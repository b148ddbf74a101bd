/*
 * Builds one page per month as a grid of day cells in rows of seven, with weeks starting on
 * Monday. Days from the neighbouring months pad the grid, shown in outMonthTextColor and disabled.
 * createPageView computes the month and its first and last weekdays into the shared fields, then
 * buildMonthView collects beans. createPageLayout turns the beans into views whose id is index
 * plus 8 and whose tag is the yyyyMMdd date. Selection lives in selectedDate and selectedView.
 * Clicks and setSelectedDate find cells again through those ids and tags on the pager's children,
 * then notify the sibling calendar and the click listener.
 */
package com.seldavan.util.component.calendarutil;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.seldavan.util.common.DateFormatUtil;


import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

class MonthPagerAdapter
    extends CalendarPagerAdapter
{
    private static final int inMonthTextColor = Color.parseColor("#000000");
    private static final int outMonthTextColor = Color.parseColor("#999999");
    private CalendarTextView selectedView;

    MonthPagerAdapter(Map<String, Object> modeStyleMap, Context ctx, int initMonth, BaseCalendarView parent, String currentSelectedDate)
    {
        super(modeStyleMap, ctx, initMonth, parent);
        selectedDate = currentSelectedDate;
    }

    @Override
    public View createPageView(int offset)
    {
        Calendar cal = Calendar.getInstance();
        // The Monday start only affects week fields; DAY_OF_WEEK still runs from Sunday=1 to
        // Saturday=7.
        cal.setFirstDayOfWeek(Calendar.MONDAY);
        cal.add(Calendar.MONTH, offset);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        int maxD = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar calendar = (Calendar)cal.clone();
        calendar.set(Calendar.DAY_OF_MONTH, maxD);
        // These fields must be set before buildMonthView, which reads them to work out where the
        // trailing days stop.
        lastDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        firstDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        return buildMonthView(cal);
    }

    @Override
    public void setSelectedDate(String newDate)
    {
        // The old date is unmarked before the new one is marked, so when both are equal the cell
        // ends up marked.
        setCellSelected(selectedDate, false);
        setCellSelected(newDate, true);
        selectedDate = newDate;
    }

    @Override
    public void refreshStyles(ViewPager viewPager)
    {
        int childCount = viewPager.getChildCount();
        for(int i = 0; i < childCount; i++) {
            View currentView = viewPager.getChildAt(i);
            // page tag holds {year, month, days in month, cell count}
            int maxCount = ((int[])currentView.getTag())[3];
            for(int j = 0; j < maxCount; j++) {
                // Cell ids are index plus 8, matching createPageLayout; a page with 35 cells has
                // ids 8 to 42.
                CalendarTextView calendarTextView = (CalendarTextView)currentView.findViewById(j + 8);
                String tagKey = (String)calendarTextView.getTag();
                // Dates missing from styleMap fall back to style 0.
                String currStyle = (String)styleMap.getOrDefault(tagKey, "0");
                calendarTextView.setStyle(currStyle);
            }
        }
    }

    private View buildMonthView(Calendar cal)
    {
        List<CalendarModeBean> calendarModeBeanList = new ArrayList<>();
        int lastday = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar cursor = (Calendar)cal.clone();
        cursor.setFirstDayOfWeek(Calendar.MONDAY);
        // A month starting on Wednesday (4) gets 2 leading days, one starting on Sunday (1) gets
        // 6, and one starting on Monday gets none.
        int dayOfWeek = cursor.get(Calendar.DAY_OF_WEEK);
        int count = 0;
        // leading days of the previous month, weeks start on Monday
        for(int i = dayOfWeek != Calendar.SUNDAY ? dayOfWeek - 2 : 6; i > 0; i--) {
            cursor.add(Calendar.DAY_OF_MONTH, -1);
            String currDateString = DateFormatUtil.formatDate(cursor.getTime(), "yyyyMMdd");
            CalendarModeBean bean = new CalendarModeBean();
            bean.setDateTime(currDateString);
            bean.setDay(cursor.get(Calendar.DAY_OF_MONTH));
            bean.setTextMode((String)styleMap.getOrDefault(currDateString, "0"));
            // Walking backwards, each earlier day is inserted at the front so the list stays in
            // date order.
            calendarModeBeanList.add(0, bean);
            count++;
        }
        cursor = (Calendar)cal.clone();
        for(int i = 1; i <= lastday; i++) {
            cursor.set(Calendar.DAY_OF_MONTH, i);
            // The two-digit day comes from i+100: day 7 gives 107, then 07.
            String currDateString = (new StringBuilder(String.valueOf(DateFormatUtil.formatDate(cursor.getTime(), "yyyyMM")))).append(("" + (i + 100)).substring(1)).toString();
            CalendarModeBean bean = new CalendarModeBean();
            // selected marks an in-month day; createPageLayout uses it for the enabled state, the
            // colour and setIsThisMonth.
            bean.selected =  true;
            bean.setDay(i);
            bean.setDateTime(currDateString);
            bean.setTextMode((String)styleMap.getOrDefault(currDateString, "0"));
            calendarModeBeanList.add(bean);
            count++;
        }
        cursor = (Calendar)cal.clone();
        cursor.set(Calendar.DAY_OF_MONTH, lastday);
        // When the month does not start on Sunday, maxD minus the count after the month days is 8
        // minus lastDayOfWeek; for example, a month ending Friday (6) needs 2 trailing days.
        int maxD = firstDayOfWeek - 1 + lastday + 7 - lastDayOfWeek;
        // Stops at 42 cells (six rows) or on a full row; for example, 2 leading days plus 31 month
        // days gives 33, so Saturday and Sunday are added to reach 35.
        for(; count < 42 && calendarModeBeanList.size() % 7 != 0; count++)
        {
            if(maxD == count)
                return createPageLayout(calendarModeBeanList, cal);
            cursor.add(Calendar.DAY_OF_MONTH, 1);
            String currDateString = DateFormatUtil.formatDate(cursor.getTime(), "yyyyMMdd");
            CalendarModeBean bean = new CalendarModeBean();
            bean.setDay(cursor.get(Calendar.DAY_OF_MONTH));
            bean.setDateTime(currDateString);
            bean.setTextMode((String)styleMap.getOrDefault(currDateString, "0"));
            calendarModeBeanList.add(bean);
        }

        return createPageLayout(calendarModeBeanList, cal);
    }

    private View createPageLayout(List<CalendarModeBean> calendarModeBeanList, Calendar calendar)
    {
        LinearLayout pagerViewLinearLyout = new LinearLayout(context);
        pagerViewLinearLyout.setLayoutParams(fullWidthParams);
        pagerViewLinearLyout.setOrientation(LinearLayout.VERTICAL);
        pagerViewLinearLyout.setTag(new int[] {
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.getActualMaximum(Calendar.DAY_OF_MONTH), calendarModeBeanList.size()
        });
        LinearLayout rowLinearLayout = null;
        for(int i = 0; i < calendarModeBeanList.size(); i++)
        {
            // Index 0 always opens a row first, so rowLinearLayout is set before any cell is
            // added.
            if(i % 7 == 0)
            {
                rowLinearLayout = new LinearLayout(context);
                rowLinearLayout.setLayoutParams(fullWidthParams);
                pagerViewLinearLyout.addView(rowLinearLayout);
            }
            CalendarModeBean bean = calendarModeBeanList.get(i);
            LinearLayout cellLayout = GenTextViewUtil.createDayRow(context, bean.getTextMode());
            // The cell layout's first child must be a CalendarTextView.
            CalendarTextView nomalTextView = (CalendarTextView)cellLayout.getChildAt(0);
            nomalTextView.setId(i + 8);
            nomalTextView.setTag(bean.getDateTime());
            nomalTextView.setText((new StringBuilder()).append(bean.getDay()).append("").toString());
            nomalTextView.setIsThisMonth(bean.selected);
            nomalTextView.setEnabled(bean.selected);
            nomalTextView.setDefaultColor(bean.selected ? inMonthTextColor : outMonthTextColor);
            // selectedView ends up as the last built cell whose tag equals selectedDate, which may
            // be a neighbour-month cell.
            if(selectedDate.equals(bean.getDateTime()))
            {
                selectedView = nomalTextView;
                nomalTextView.setClick(true);
                selectedView.invalidate();
            }
            bindCellClick(nomalTextView, bean.getTextMode());
            rowLinearLayout.addView(cellLayout);
        }

        return pagerViewLinearLyout;
    }

    private void bindCellClick(TextView tv, String viewMode) {
        // Cells in style 1 or 2 get no click listener; any other style, including the default 0,
        // gets one.
        if("1".equals(viewMode) || "2".equals(viewMode)) {
            return;
        }
        tv.setOnClickListener(cellClickListener);
    }

    private void onCellClick(View view)
    {
        // With no cell marked yet, only the clicked cell is marked and selectedDate keeps its
        // value.
        if(selectedView == null) {
            selectedView = (CalendarTextView)view;
            selectedView.setClick(true);
            selectedView.invalidate();
        } else {
            setCellSelected(selectedDate, false);
            setCellSelected((String)view.getTag(), true);
            selectedDate = (String)view.getTag();
        }
        if(calendarView.siblingCalendarView != null) {
            // The sibling's selectDate is posted to its message queue, so it runs after this click
            // handler returns.
            calendarView.siblingCalendarView.post(()->{
                syncParentDate(view);
            });
        }
        if(timeCellClickListener != null) {
            // The listener gets the clicked cell and its yyyyMMdd tag.
            timeCellClickListener.onTimeCellClick(view, view.getTag().toString());
        }
    }

    private void syncParentDate(View view) {
        calendarView.siblingCalendarView.selectDate(view.getTag().toString(), true);
    }

    private void setCellSelected(String date, boolean flag)
    {
        // viewPager must have been set through setViewPager and be a MyCustomViewPage, or this
        // cast fails.
        MyCustomViewPage myCustomViewPage = (MyCustomViewPage)viewPager;
        // Visits child indexes 2, 1 and 0 and stops at the first missing child, so at most three
        // pages are searched.
        for(int count = 3; --count != -1; ) {
            View view = myCustomViewPage.getChildAt(count);
            if(view == null) {
                return;
            }
            int maxCount = ((int[])view.getTag())[3];
            // Scans cells from the last id down and stops at the first matching date on each page.
            while(--maxCount != -1) {
                CalendarTextView textView = (CalendarTextView)view.findViewById(maxCount + 8);
                if(date.equals(textView.getTag())) {
                    textView.setClick(flag);
                    textView.invalidate();
                    break;
                }
            }
        }
    }

    private final View.OnClickListener cellClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onCellClick(view);
        }
    };
}
