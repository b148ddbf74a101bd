/*
 * Base ViewPager adapter for the calendar pagers. Each page position becomes an offset from
 * initMonth, which is passed to the subclass's createPageView. The returned view is added to the
 * container and later removed by identity. Subclasses share a private copy of the style map, the
 * owning BaseCalendarView, an optional cell-click listener and the pager itself. The pager must be
 * handed in through setViewPager before anything reads it.
 */
package com.seldavan.util.component.calendarutil;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.seldavan.util.common.MapUtils;

import java.util.Map;

abstract class CalendarPagerAdapter
    extends PagerAdapter
{
    protected static final LinearLayout.LayoutParams fullWidthParams;
    /**
     * Final, so setStyleMap swaps the contents in place and every holder of this map sees the
     * update.
     */
    protected final Map<String, Object> styleMap;
    protected ViewPager viewPager;
    protected ITimeCellClick timeCellClickListener;
    protected final Context context;
    private final int initMonth;
    protected final BaseCalendarView calendarView;
    protected String selectedDate;
    /**
     * Written by a subclass while it builds a page, then read back during that same build.
     */
    protected int firstDayOfWeek;
    protected int lastDayOfWeek;

    CalendarPagerAdapter(Map<String, Object> modelStyleMap, Context ctx, int initMonth, BaseCalendarView parent)
    {
        styleMap =  new ArrayMap();
        context = ctx;
        this.initMonth = initMonth;
        calendarView = parent;
        styleMap.clear();
        // A null map leaves the copy empty, and later changes to the caller's map are not seen
        // here.
        if(modelStyleMap != null) {
            styleMap.putAll(modelStyleMap);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        // Position initMonth maps to offset 0; for example, with initMonth 5000, position 4999
        // asks for offset -1.
        View card = createPageView(position - initMonth);
        container.addView(card, 0);
        return card;
    }

    protected abstract View createPageView(int offset);

    public abstract void setSelectedDate(String date);

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View)object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    // practically unbounded so the pager can scroll in both directions from initMonth
    @Override
    public int getCount()
    {
        return Integer.MAX_VALUE;
    }

    void setTimeCellClickListener(ITimeCellClick timeCellClickListener)
    {
        this.timeCellClickListener = timeCellClickListener;
    }

    public abstract void refreshStyles(ViewPager viewPager);

    void setStyleMap(Map<String, Object> modelStyleMap) {
        styleMap.clear();
        // When MapUtils.isNotEmpty rejects the map, the style map stays cleared.
        if(MapUtils.isNotEmpty(modelStyleMap)) {
            styleMap.putAll(modelStyleMap);
        }
    }

    void setViewPager(ViewPager vp) {
        viewPager = vp;
    }

    static
    {
        // This one instance is shared by every page and row.
        fullWidthParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }
}
