/*
 * Draws a plain calendar day cell in black text, with a red outline ring of fixed radius around
 * its centre that appears only when the inherited checkLineBottomView flag is set.
 */
package com.seldavan.util.component.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

public class CalendarCardCellNomalTextView extends CalendarTextView{


    public CalendarCardCellNomalTextView(Context context) {
        super(context);
        setStyle();
    }

    public CalendarCardCellNomalTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStyle();
    }

    public CalendarCardCellNomalTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStyle();
    }

    public void setStyle(){
        this.setTextColor(this.getResources().getColor(android.R.color.black));
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22);
    }

    @Override
    public void draw(Canvas canvas) {

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        int width = getWidth();
        int height = getHeight();
        paint.setColor(this.getResources().getColor(R.color.calendar_card_red));
        int radius = DensityUtil.dip2px(getContext(), 16);
        paint.setStrokeWidth(2);
        // The ring is painted before super.draw, so the text and any background are drawn over it.
        // Moving super.draw first would put the ring on top instead.
        if(checkLineBottomView){
            canvas.drawCircle(width / 2, height / 2, radius, paint);
        }

        super.draw(canvas);
    }
}
