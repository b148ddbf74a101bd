/*
 * Draws a calendar day cell whose text is crossed by a short horizontal line, with an optional red
 * outline ring around the centre. super.draw runs first, so both the line and the ring are painted
 * over any background and the black day text.
 */
package com.seldavan.util.component.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

public class CalendarCardCellLineTextView extends CalendarTextView{

    public CalendarCardCellLineTextView(Context context) {
        super(context);
        setStyle();
    }

    public CalendarCardCellLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStyle();
    }

    public CalendarCardCellLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStyle();
    }

    public void setStyle(){
        this.setTextColor(this.getResources().getColor(android.R.color.black));
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);

        paint.setStrokeWidth(2);
        int width = getWidth();
        int height = getHeight();
        int radius = DensityUtil.dip2px(getContext(), 16);
        // A new Paint defaults to opaque black, so this 40 px line (20 px on each side of the
        // centre) is black. The red colour is only set afterwards, for the ring.
        canvas.drawLine(width / 2 - 20, height / 2, width / 2 + 20, height / 2, paint);
        paint.setColor(this.getResources().getColor(R.color.calendar_card_red));
        paint.setStrokeWidth(2);

        // The style is set to STROKE, so the ring is drawn as a red outline around the text.
        paint.setStyle(Paint.Style.STROKE);
        if(checkLineBottomView){
            canvas.drawCircle(width / 2, height / 2, radius, paint);
        }
    }
}
