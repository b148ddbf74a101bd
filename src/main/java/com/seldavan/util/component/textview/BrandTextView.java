/*
 * Applies the typeface from App.getTypeface once, at construction, keeping the existing style or
 * using 0 (normal); both shorter constructors lead to the three-argument one.
 */
package com.seldavan.util.component.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.seldavan.App;

/**
 * TextView in the app typeface.
 */
public class BrandTextView extends TextView {

    public BrandTextView(Context context) {
        this(context, null);
    }

    public BrandTextView(Context context, AttributeSet attrs) {
        // Passing textViewStyle as the default style attribute keeps the theme's TextView style,
        // as TextView's own two-argument constructor does.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public BrandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(App.getTypeface(), getTypeface() == null ? 0 : getTypeface().getStyle());
    }
}
