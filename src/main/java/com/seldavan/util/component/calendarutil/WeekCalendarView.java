/*
 * One-week strip variant of BaseCalendarView with a WeekCalendarCard adapter that starts on
 * today's date. It has no year or month panels of its own. A tap on either title hides this view,
 * shows a MonthCalendarView sibling and replays the tap there so the month view opens its panel.
 * setDateDisplay moves by whole weeks, shows the year and month of the resulting date, and later
 * fixes the pager to 45 dp high.
 */
package com.seldavan.util.component.calendarutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.util.Pair;
import androidx.viewpager.widget.ViewPager;

import com.seldavan.R;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;

import java.util.Calendar;

public class WeekCalendarView
    extends BaseCalendarView
{
    public WeekCalendarView(Context context)
    {
        super(context);
        // Week views use their own start and current position; createAdapter passes
        // currentPosition as the adapter's offset-0 page.
        currentPosition = 20000;
        startPosition = 20000;
    }

    public WeekCalendarView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        currentPosition = 20000;
        startPosition = 20000;
    }

    public WeekCalendarView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        currentPosition = 20000;
        startPosition = 20000;
    }

    public synchronized void setupCalendarMode(com.seldavan.util.component.calendarutil.BaseCalendarView.CalendarMode mode, ITimeCellClick cellClickListener, ISlideChangeListner slideChangeListner)
    {
        setupCalendar(mode, cellClickListener, slideChangeListner, null, null);
    }

    @Override
    protected void initChildViews()
    {
        // Uses a different layout and week-specific button ids; monthPanel, yearPanel and
        // headerBar are not set here.
        contentView = LayoutInflater.from(context).inflate(R.layout.popup_card_view_def, null, false);
        viewPager = (ViewPager)contentView.findViewById(R.id.id_viewpager);
        titleYearText = (TextView)contentView.findViewById(R.id.id_card_year_card);
        titleText = (TextView)contentView.findViewById(R.id.id_card_month_card);
        rightTopButton = (TextView)contentView.findViewById(R.id.id_calendar_week_cheack_btn);
        rightTopImage = (ImageView)contentView.findViewById(R.id.id_calendar_week_change_iv);
        switchButton = contentView.findViewById(R.id.id_right_top_layout);
    }

    @Override
    protected void createAdapter()
    {
        adapter = new WeekCalendarCard(pendingData, context, currentPosition, this, DateFormatUtil.formatNow("yyyyMMdd"));
    }

    @Override
    protected void createContentView()
    {
        titleYearText.setOnClickListener(titleYearClickListener);
        titleText.setOnClickListener(titleMonthClickListener);
    }

    private void onTitleYearClick(View view)
    {
        // Does nothing without a MonthCalendarView sibling.
        if(siblingCalendarView != null && (siblingCalendarView instanceof MonthCalendarView))
        {
            setVisibility(View.GONE);
            siblingCalendarView.setVisibility(View.VISIBLE);
            // callOnClick runs the month view's title listener, which opens its year panel and
            // highlights the year.
            siblingCalendarView.titleYearText.callOnClick();
        }
    }

    private void onTitleMonthClick(View view)
    {
        if(siblingCalendarView != null && (siblingCalendarView instanceof MonthCalendarView))
        {
            setVisibility(View.GONE);
            siblingCalendarView.setVisibility(View.VISIBLE);
            // Likewise opens the month view's month panel.
            siblingCalendarView.titleText.callOnClick();
        }
    }

    @Override
    public Pair<String, String> getDisplayRange()
    {
        // Null until setDateDisplay sets calendar; otherwise the week range from DateFormatUtil.
        if(calendar != null)
            return Pair.create(DateFormatUtil.getWeekStart(calendar), DateFormatUtil.getWeekEnd(calendar));
        else
            return null;
    }

    @Override
    protected int getPositionForDate(String date)
    {
        return DateFormatUtil.weeksBetween(date);
    }

    @Override
    protected void setDateDisplay(int offset)
    {
        Calendar c = Calendar.getInstance();
        // Offset counts weeks, so -2 moves back 14 days; the shifted date keeps today's weekday.
        c.add(Calendar.DAY_OF_MONTH, offset * 7);
        calendar = c;
        selectedDate = DateFormatUtil.formatDate(c.getTime(), "yyyyMMdd");
        titleYearText.setText((new StringBuilder()).append(calendar.get(Calendar.YEAR)).append("\u5E74").toString());
        // Shows the month of the shifted date plus one, since MONTH is zero-based.
        titleText.setText((new StringBuilder()).append(calendar.get(Calendar.MONTH) + 1).append("\u6708").toString());
        titleYearText.invalidate();
        titleText.invalidate();
        // post defers the resize to the view's message queue, so it runs after this call returns.
        post(() -> adjustPagerHeight());
    }

    private void adjustPagerHeight(){
        ViewGroup.LayoutParams layoutParams=viewPager.getLayoutParams();
        // Changes the existing params in place; requestLayout is what makes the new height take
        // effect.
        layoutParams.height= DensityUtil.dip2px(getContext(),45.0F);
        viewPager.requestLayout();
    }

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
}
