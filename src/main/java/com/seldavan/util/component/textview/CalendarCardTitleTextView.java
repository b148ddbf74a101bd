/*
 * A title TextView whose only behaviour is applying one colour resource and one text size each
 * time it is constructed.
 */
package com.seldavan.util.component.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

@Deprecated
public class CalendarCardTitleTextView extends TextView{
    public CalendarCardTitleTextView(Context context) {
        super(context);
        setStyle(context);
    }

    public CalendarCardTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStyle(context);
    }

    public CalendarCardTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStyle(context);
    }

    /**
     * The size comes from DensityUtil.dip2px(context, 15) but is passed with COMPLEX_UNIT_PX, so
     * the framework applies no further scaling. Because this runs after super, it overrides any
     * size given in XML.
     */
    public void setStyle(Context context){
        this.setTextColor(this.getResources().getColor(R.color.calendar_card_title_textview));
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtil.dip2px(context, 15));
    }


}
