/*
 * ViewPager subclass with only the two constructors; MonthPagerAdapter casts its pager to this
 * type to search page children.
 */
package com.seldavan.util.component.calendarutil;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MyCustomViewPage extends ViewPager {


    public MyCustomViewPage(Context context) {
        super(context);
    }

    public MyCustomViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
