/*
 * Applies the typeface from App.getTypeface once, at construction, keeping the style set in XML or
 * the theme, or style 0 (normal) when no typeface is set.
 */
package com.seldavan.util.component.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.seldavan.App;

/**
 * EditText in the app typeface.
 */
public class BrandEditText extends EditText {

    public BrandEditText(Context context) {
        this(context, null);
    }

    public BrandEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(App.getTypeface(), getTypeface() == null ? 0 : getTypeface().getStyle());
    }
}
