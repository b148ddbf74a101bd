/*
 * A LinearLayout that adds state but no drawing or layout code. It holds a TimeClickCallBack in a
 * public field that setTimeClickCallBack also sets, the context given to whichever constructor
 * ran, and four padding ints that start at 0 and are not changed in this class.
 */
package com.seldavan.util.component.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class HorizontalLayout extends LinearLayout {

     public void setTimeClickCallBack(TimeClickCallBack timeClickCallBack) {
        this.timeClickCallBack = timeClickCallBack;
    }

    Context context;
    public TimeClickCallBack timeClickCallBack;


    int paddingLeft = 0;
    int paddingTop = 0;
    int paddingRight = 0;
    int paddingBottom = 0;


    public HorizontalLayout(Context context) {
        super(context);
        this.context = context;
    }

    public HorizontalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;


    }

    public HorizontalLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;


    }


}
