/*
 * setClick stores the selected flag and asks for a redraw; the drawing that uses the flag is left
 * to the subclasses.
 */
package com.seldavan.util.component.textview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Base of the calendar day cells: a clicked (selected) cell draws its ring, which the subclasses
 * read as checkLineBottomView.
 */
public class CalendarTextView extends BrandTextView {

    protected boolean checkLineBottomView;

    public CalendarTextView(Context context) {
        super(context);
    }

    public CalendarTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClick(boolean click) {
        checkLineBottomView = click;
        // invalidate makes the ring appear or disappear on the next draw, even when nothing else
        // about the cell changed.
        invalidate();
    }
}
