/*
 * Fills a ViewPager with month cards built on demand: the adapter turns a page index into a month
 * offset, builds that card, and removes it when the pager drops the page. Each card is a title row
 * and then week rows of seven equal cells. Only cells inside the month carry a number and a tap
 * handler. The handler reads onCellItemClick at tap time, so a listener set after the cards exist
 * still applies.
 */
package com.seldavan.util.component.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seldavan.util.component.calendarutil.CheckableLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Month cards, one page a month, opening on the current month; a tap on a day reaches the
 * OnCellItemClick with that day.
 */
public class CalendarCardPager extends ViewPager {

    /** Pages before the current month; as many follow it. */
    private static final int MONTHS = 1200;
    private OnCellItemClick onCellItemClick;

    public CalendarCardPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return MONTHS * 2;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Page MONTHS maps to offset 0; page 0 is MONTHS months back and the last page,
                // MONTHS * 2 - 1, is MONTHS - 1 months ahead.
                View card = createCard(position - MONTHS);
                container.addView(card);
                return card;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Must follow setAdapter; without it the pager opens on page 0, MONTHS months in the past.
        setCurrentItem(MONTHS);
    }

    public void setOnCellItemClick(OnCellItemClick onCellItemClick) {
        this.onCellItemClick = onCellItemClick;
    }

    /** The month offset months from now: its title, then its weeks from Sunday, a cell a day. */
    private View createCard(int offset) {
        Calendar month = Calendar.getInstance();
        // Day 1 is set first so that DAY_OF_WEEK below gives the weekday of the month's first day.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.add(Calendar.MONTH, offset);
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setText(new SimpleDateFormat("yyyy-MM").format(month.getTime()));
        card.addView(title);
        // Blank cells before the 1st: a month starting on a Wednesday gives 4 - 1 = 3.
        int lead = month.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        // Rounds lead + days up to whole weeks: lead 3 and 31 days give (3 + 31 + 6) / 7 * 7 = 35
        // cells, five rows; cell 0 always opens a row, so week is set before use.
        for (int cell = 0; cell < (lead + days + 6) / 7 * 7; cell++) {
            if (cell % 7 == 0) {
                week = new LinearLayout(getContext());
                card.addView(week);
            }
            CheckableLayout dayView = new CheckableLayout(getContext());
            week.addView(dayView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            // With lead 3, cell 3 becomes day 1, and cells 0 to 2 and any past days stay empty.
            int day = cell - lead + 1;
            if (day >= 1 && day <= days) {
                // Cloned so each cell's item keeps its own date instead of sharing the month
                // calendar.
                Calendar date = (Calendar) month.clone();
                date.set(Calendar.DAY_OF_MONTH, day);
                TextView dayText = new TextView(getContext());
                dayText.setGravity(Gravity.CENTER);
                dayText.setText(String.valueOf(day));
                dayView.addView(dayText, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                CardGridItem item = new CardGridItem(date);
                dayView.setOnClickListener(v -> {
                    if (onCellItemClick != null) {
                        onCellItemClick.onCellClick(v, item);
                    }
                });
            }
        }
        return card;
    }
}
