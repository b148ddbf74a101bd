/*
 * Month-page calendar whose adapter is a MonthCalendarCard given the callback from setupRangeMode.
 * setupRangeMode also installs a confirm listener that calls selectRange with two empty strings.
 * Unlike the month view, the year and month panels are seeded from the title text instead of
 * selectedDate, and the header bar gets no click listener. The top-right button is also hidden
 * while its image is shown. Picking a year or month jumps to the first day of that month, and
 * setDateDisplay keeps calendar, selectedDate and the titles in step with the page offset.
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

public class RangeCalendarView
    extends BaseCalendarView
{
    private OnSelectEndCallBack selectEndCallBack;

    public RangeCalendarView(Context context)
    {
        super(context);
        currentPosition = 5000;
        startPosition = 5000;
    }

    public RangeCalendarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        currentPosition = 5000;
        startPosition = 5000;
    }

    public RangeCalendarView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        currentPosition = 5000;
        startPosition = 5000;
    }

    public void setupRangeMode(CalendarMode mode, OnSelectEndCallBack rangeCallBack)
    {
        // createAdapter reads this field, so it has to be set before the adapter is built.
        selectEndCallBack = rangeCallBack;
        // The confirm listener ignores its view and date arguments; no cell-click or slide
        // listener is passed.
        setupCalendar(mode, null, null, (view, selectedDate) -> onRangeConfirm(view, selectedDate), null);
    }

    /**
     * Clears the current range selection.
     */
    private void onRangeConfirm(@SuppressWarnings("unused") View view, @SuppressWarnings("unused") String selectedDate) {
        selectRange("", "");
    }

    @Override
    protected void initChildViews()
    {
        contentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_date_window, null, false);
        rightTopButton = (TextView)contentView.findViewById(R.id.id_calendar_cheack_btn);
        rightTopImage = (ImageView)contentView.findViewById(R.id.id_calendar_change_iv);
        // Only the image of the top-right pair is shown in this view.
        rightTopButton.setVisibility(View.GONE);
        rightTopImage.setVisibility(View.VISIBLE);
        titleYearText = (TextView)contentView.findViewById(R.id.id_card_year_card);
        titleText = (TextView)contentView.findViewById(R.id.id_card_month_card);
        viewPager = (ViewPager)contentView.findViewById(R.id.id_viewpager);
        switchButton = contentView.findViewById(R.id.id_right_top_layout);
        monthPanel = contentView.findViewById(R.id.id_date_select_month_scrollview);
        yearPanel = contentView.findViewById(R.id.id_date_select_year_scrollview);
        headerBar = contentView.findViewById(R.id.id_calendar_select_layout);
    }

    @Override
    protected void createAdapter()
    {
        // pendingData becomes the style map, and currentPosition becomes the page for offset 0.
        adapter = new MonthCalendarCard(pendingData, context, currentPosition, this, selectEndCallBack);
    }

    @Override
    protected void createContentView()
    {
        // No listener is set on headerBar here.
        titleYearText.setOnClickListener(titleYearClickListener);
        titleText.setOnClickListener(titleMonthClickListener);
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
        // The title text is the year plus a suffix, so 2024 plus suffix yields 2024; this expects
        // a four-digit year.
        setYearTextColor(titleYearText.getText().toString().substring(0, 4));
    }

    private void onTitleMonthClick(View view)
    {
        showMonthPanel();
        // This local shadows the selectedDate field and holds the month title text; appending an
        // empty string leaves it unchanged.
        String selectedDate = (new StringBuilder()).append(titleText.getText().toString()).append("").toString();
        StringBuilder stringbuilder;
        // single-digit months are padded to two digits
        if(selectedDate.length() < 3)
            stringbuilder = (new StringBuilder("0")).append(selectedDate);
        else
            stringbuilder = new StringBuilder(String.valueOf(selectedDate));
        // A title of 3 plus suffix has length 2 and becomes 03 plus suffix, while 12 plus suffix
        // has length 3 and stays as is, so the first two characters are 03 or 12.
        setMonthTextColor(stringbuilder.toString().substring(0, 2));
    }

    private void onYearItemClick(View view)
    {
        headerBar.setVisibility(View.GONE);
        yearPanel.setVisibility(View.GONE);
        monthPanel.setVisibility(View.GONE);
        String year = (String)view.getTag();
        String month = DateFormatUtil.formatDate(calendar.getTime(), "MM");
        // Keeps the displayed month: tag 2023 while May is shown gives 20230501.
        selectDate((new StringBuilder(String.valueOf(year))).append(month).append("01").toString(), false);
    }

    private void onMonthItemClick(View view)
    {
        headerBar.setVisibility(View.GONE);
        yearPanel.setVisibility(View.GONE);
        monthPanel.setVisibility(View.GONE);
        // The tag must be a two-digit month for the result to stay yyyyMMdd.
        String month = (String)view.getTag();
        String year = DateFormatUtil.formatDate(calendar.getTime(), "yyyy");
        selectDate((new StringBuilder(String.valueOf(year))).append(month).append("01").toString(), false);
    }

    @Override
    public Pair<String, String> getDisplayRange()
    {
        // Null until setDateDisplay sets calendar; otherwise the first and last day of its month.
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
        // selectedDate becomes today's date shifted by offset months and clamped by Calendar when
        // that day does not exist; for example, Mar 31 minus one month gives Feb 28 or 29.
        selectedDate = DateFormatUtil.formatDate(c.getTime(), "yyyyMMdd");
        titleYearText.setText((new StringBuilder()).append(calendar.get(Calendar.YEAR)).append("\u5E74").toString());
        // MONTH is zero-based, so the title shows the month plus one, for example 11 for November
        // (10).
        titleText.setText((new StringBuilder()).append(calendar.get(Calendar.MONTH) + 1).append("\u6708").toString());
        titleYearText.invalidate();
        titleText.invalidate();
        updateHeight(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH));
    }

    /**
     * The cast relies on adapter being the MonthCalendarCard built by createAdapter.
     */
    void selectRange(String startDate, String endDate)
    {
        ((MonthCalendarCard)adapter).setSelectedRange(startDate, endDate);
    }

    /**
     * Each listener field only forwards to its private handler.
     */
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
