/*
 * Changes only measurement from ListView; the public scrollLocked flag is stored here but never
 * read by this class.
 */
package com.seldavan.util.component.rollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView that measures to the height of all its rows, for lists inside a scroll view.
 */
public class MyListView extends ListView {

    /** While true, adapters may hand back recycled rows without binding them again. */
    public boolean scrollLocked;

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Same largest AT_MOST height as MyGridView, so the list reports the full height of all
        // its rows instead of scrolling itself.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
