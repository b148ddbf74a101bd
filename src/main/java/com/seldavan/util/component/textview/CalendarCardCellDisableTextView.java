/*
 * A calendar day cell with no custom drawing. It only applies the calendar_card_title_textview
 * colour and a raw 22 px text size after construction.
 */
package com.seldavan.util.component.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.seldavan.R;

public class CalendarCardCellDisableTextView extends CalendarTextView{

    public CalendarCardCellDisableTextView(Context context) {
        super(context);
        setStyle();
    }

    public CalendarCardCellDisableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStyle();
    }

    public CalendarCardCellDisableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStyle();
    }

    /**
     * Called after super in each constructor, so these values replace any colour or size set
     * through XML attributes.
     */
    public void setStyle(){
        this.setTextColor(this.getResources().getColor(R.color.calendar_card_title_textview));
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22);
    }

}
