/*
 * Adds no behaviour: the constructor passes context and attributes to FlowLayout2, which does all
 * measuring and placing.
 */
package com.seldavan.util.component.autoarrange;

import android.content.Context;
import android.util.AttributeSet;

import com.seldavan.util.component.layout.FlowLayout2;

/**
 * Chips in rows that wrap onto a new line when full; the layout is FlowLayout2's.
 */
public class AutoArrangeLayout extends FlowLayout2 {

    public AutoArrangeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
