/*
 * A LinearLayout that stores a MonthSelectCallBack through setCallBack and the context from its
 * constructor, and keeps the ids of twelve month text views. The class itself attaches no
 * listeners and does no drawing.
 */
package com.seldavan.util.component.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.seldavan.R;

public class MonthSelectLayout extends LinearLayout {
    MonthSelectCallBack callBack;
    Context context;
    /**
     * The ids are in month order, so index i holds the view for month i + 1, from
     * id_month_select_1_textview at 0 to id_month_select_12_textview at 11.
     */
    int[] monthViewIds = new int[]{
         R.id.id_month_select_1_textview,
            R.id.id_month_select_2_textview,
            R.id.id_month_select_3_textview,
            R.id.id_month_select_4_textview,
            R.id.id_month_select_5_textview,
            R.id.id_month_select_6_textview,
            R.id.id_month_select_7_textview,
            R.id.id_month_select_8_textview,
            R.id.id_month_select_9_textview,
            R.id.id_month_select_10_textview,
            R.id.id_month_select_11_textview,
            R.id.id_month_select_12_textview
    };


    public MonthSelectLayout(Context context) {
        super(context);
        this.context = context;
    }

    public MonthSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MonthSelectLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

    }

    public void setCallBack(MonthSelectCallBack callBack) {
        this.callBack = callBack;
    }
}
