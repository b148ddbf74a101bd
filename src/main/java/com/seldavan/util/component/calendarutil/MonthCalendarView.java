/*
 * Month-grid calendar built on BaseCalendarView. It fills in the base class's hooks: it finds its
 * child views, builds a MonthPagerAdapter that starts on today's date, and wires the title and
 * picker-panel clicks. Tapping the year or month title opens the matching panel with the current
 * value highlighted. Tapping an item hides the panels and jumps to the first day of the chosen
 * month through selectDate. setDateDisplay keeps calendar, selectedDate and the titles in step
 * with the page offset shown.
 */
package com.seldavan.util.component.calendarutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.viewpager.widget.ViewPager;

import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;

import java.util.Calendar;

public class MonthCalendarView
    extends BaseCalendarView
{
    public MonthCalendarView(Context context)
    {
        super(context);
        // Start and current position share one value; createAdapter later passes currentPosition
        // as the adapter's zero offset.
        currentPosition = 5000;
        startPosition = 5000;
    }

    public MonthCalendarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        currentPosition = 5000;
        startPosition = 5000;
    }

    public MonthCalendarView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        currentPosition = 5000;
        startPosition = 5000;
    }

    public void setupCalendarMode(CalendarMode mode, ITimeCellClick cellClickListener, ISlideChangeListner slideChangeListner)
    {
        // Passes no confirm listener and null for the last setupCalendar argument.
        setupCalendar(mode, cellClickListener, slideChangeListner, null, null);
    }

    public void setupCalendarModeWithConfirm(CalendarMode mode, ITimeCellClick cellClickListener, ISlideChangeListner slideChangeListner, ConfirmOnClickListener confirmOnClickListener)
    {
        setupCalendar(mode, cellClickListener, slideChangeListner, confirmOnClickListener, null);
    }

    @Override
    protected void initChildViews()
    {
        contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_date_window, null, false);
        titleYearText = (TextView)contentView.findViewById(R.id.id_card_year_card);
        titleText = (TextView)contentView.findViewById(R.id.id_card_month_card);
        rightTopButton = (TextView)contentView.findViewById(R.id.id_calendar_cheack_btn);
        rightTopImage = (ImageView)contentView.findViewById(R.id.id_calendar_change_iv);
        monthPanel = contentView.findViewById(R.id.id_date_select_month_scrollview);
        yearPanel = contentView.findViewById(R.id.id_date_select_year_scrollview);
        viewPager = (ViewPager)contentView.findViewById(R.id.id_viewpager);
        switchButton = contentView.findViewById(R.id.id_right_top_layout);
        headerBar = contentView.findViewById(R.id.id_calendar_select_layout);
    }

    @Override
    protected void createAdapter()
    {
        // pendingData becomes the style map, and currentPosition becomes the page that shows
        // offset 0, the current month.
        adapter = new MonthPagerAdapter(pendingData, context, currentPosition, this, DateFormatUtil.formatNow("yyyyMMdd"));
    }

    private void hideSelectLayout(View view)
    {
        // Only the header bar is hidden; the year and month panels keep their visibility.
        headerBar.setVisibility(View.GONE);
    }

    @Override
    protected void createContentView()
    {
        headerBar.setOnClickListener(hideSelectLayoutListener);
        titleYearText.setOnClickListener(titleYearClickListener);
        titleText.setOnClickListener(titleMonthClickListener);
        // Each id in yearIds and monthIds must name a TextView in contentView, or the cast or
        // setOnClickListener fails.
        int ids[] = yearIds;
        int i = ids.length;
        for(int j = 0; j < i; j++)
        {
            TextView yearView = (TextView)contentView.findViewById(ids[j]);
            yearView.setOnClickListener(yearItemClickListener);
        }

        ids = monthIds;
        i = ids.length;
        for(int k = 0; k < i; k++)
        {
            TextView monthView = (TextView)contentView.findViewById(ids[k]);
            monthView.setOnClickListener(monthItemClickListener);
        }

    }

    private void onTitleYearClick(View view)
    {
        showYearPanel();
        // selectedDate is yyyyMMdd, so for 20240315 the year is 2024 and the month read below is
        // 03.
        setYearTextColor(selectedDate.substring(0, 4));
    }

    private void onTitleMonthClick(View view)
    {
        showMonthPanel();
        setMonthTextColor(selectedDate.substring(4, 6));
    }

    private void onYearItemClick(View view)
    {
        headerBar.setVisibility(View.GONE);
        yearPanel.setVisibility(View.GONE);
        monthPanel.setVisibility(View.GONE);
        String year = (String)view.getTag();
        String month = DateFormatUtil.formatDate(calendar.getTime(), "MM");
        // Keeps the displayed month: tag 2023 while March is shown gives 20230301.
        selectDate((new StringBuilder(String.valueOf(year))).append(month).append("01").toString(), false);
    }

    private void onMonthItemClick(View view)
    {
        headerBar.setVisibility(View.GONE);
        yearPanel.setVisibility(View.GONE);
        monthPanel.setVisibility(View.GONE);
        // The tag must be a two-digit month such as 07 for the result to stay yyyyMMdd.
        String month = (String)view.getTag();
        String year = DateFormatUtil.formatDate(calendar.getTime(), "yyyy");
        selectDate((new StringBuilder(String.valueOf(year))).append(month).append("01").toString(), false);
    }

    @Override
    public Pair<String, String> getDisplayRange()
    {
        // Null until setDateDisplay has set calendar.
        if(calendar != null)
            return Pair.create(DateFormatUtil.getMonthStart(calendar), DateFormatUtil.getMonthEnd(calendar));
        else
            return null;
    }

    @Override
    protected int getPositionForDate(String date)
    {
        return DateFormatUtil.monthsBetween(date);
    }

    @Override
    protected void setDateDisplay(int offset)
    {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, offset);
        calendar = c;
        // Adding months keeps today's day where it exists and Calendar clamps it otherwise, so Jan
        // 31 plus one month gives the last day of February.
        selectedDate = DateFormatUtil.formatDate(c.getTime(), "yyyyMMdd");
        titleYearText.setText((new StringBuilder()).append(calendar.get(Calendar.YEAR)).append("\u5E74").toString());
        // Calendar.MONTH is zero-based, so March (2) is shown as 3; each title is followed by a
        // fixed suffix character.
        titleText.setText((new StringBuilder()).append(calendar.get(Calendar.MONTH) + 1).append("\u6708").toString());
        titleYearText.invalidate();
        titleText.invalidate();
        // updateHeight receives the zero-based month.
        updateHeight(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
    }

    /**
     * Each listener is a field built at instance initialization and only forwards to its private
     * handler.
     */
    private final OnClickListener hideSelectLayoutListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            hideSelectLayout(v);
        }
    };

    private final OnClickListener titleYearClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onTitleYearClick(v);
        }
    };

    private final OnClickListener titleMonthClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onTitleMonthClick(v);
        }
    };

    private final OnClickListener yearItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onYearItemClick(v);
        }
    };

    private final OnClickListener monthItemClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            onMonthItemClick(v);
        }
    };

}
