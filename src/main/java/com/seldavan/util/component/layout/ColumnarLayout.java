/*
 * A LinearLayout with the three standard view constructors and a setData(List, Context) method
 * whose body is empty, so calling it leaves the layout unchanged.
 */
package com.seldavan.util.component.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

public class ColumnarLayout extends LinearLayout {

    public ColumnarLayout(Context context) {
        super(context);

    }

    public ColumnarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ColumnarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);


    }

    public void setData(List dataList,Context context) {

    }



}
