/*
 * Draws a calendar day cell with black text, a small filled red dot near the bottom and, when the
 * inherited checkLineBottomView flag is set, a red outline ring around the centre. super.draw runs
 * first, so both shapes lie on top of the text.
 */
package com.seldavan.util.component.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

public class CalendarCardCellNomalDotTextView extends CalendarTextView{


    public CalendarCardCellNomalDotTextView(Context context) {
        super(context);
        setStyle();
    }

    public CalendarCardCellNomalDotTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStyle();
    }

    public CalendarCardCellNomalDotTextView(Context context, AttributeSet attrs, int defStyleAttr) {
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
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        int width = getWidth();
        int height = getHeight();
        int dotRadius = DensityUtil.dip2px(getContext(), 2);
        paint.setColor(this.getResources().getColor(R.color.calendar_card_red));
        paint.setStrokeWidth(2);

        int radius = DensityUtil.dip2px(getContext(), 16);
        if(checkLineBottomView){
            canvas.drawCircle(width / 2, height / 2, radius, paint);
        }
        // The ring must be drawn before this switch to FILL. The dot's centre is two dot radii
        // above the bottom; for example, if dip2px(2) returned 4, it would sit 8 px up with a 4 px
        // gap below it.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width / 2, height - dotRadius * 2, dotRadius , paint);

    }
}
