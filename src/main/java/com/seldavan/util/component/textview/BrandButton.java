/*
 * Applies the typeface from App.getTypeface once, at construction, keeping any bold or italic
 * style set in XML or the theme; it falls back to style 0 (normal) when no typeface is set.
 */
package com.seldavan.util.component.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.seldavan.App;

/**
 * Button in the app typeface.
 */
public class BrandButton extends Button {

    public BrandButton(Context context) {
        this(context, null);
    }

    public BrandButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(App.getTypeface(), getTypeface() == null ? 0 : getTypeface().getStyle());
    }
}
