/*
 * Only passes context and attributes to FlowLayout2; all measuring and placement happen there.
 */
package com.seldavan.util.component.layout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name layouts use for FlowLayout2: children in rows, wrapping onto a new line when a row is
 * full.
 */
public class FlowLayout extends FlowLayout2 {

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
