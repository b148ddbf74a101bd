/*
 * Draws a calendar day cell with an optional red outline ring, a small filled red dot near the
 * bottom, and a filled red badge in the top-right corner that holds the white character "满". Every
 * shape is painted before super.draw, so any background and the day text cover them. One Paint is
 * reused, and the ring is drawn while it is still in stroke style.
 */
package com.seldavan.util.component.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

public class CalendarCardCellCirleTextView extends CalendarTextView{

    private Paint strokePaint = new Paint();

    PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
    public CalendarCardCellCirleTextView(Context context) {
        super(context);
        setStyle();
    }

    public CalendarCardCellCirleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStyle();
    }

    public CalendarCardCellCirleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStyle();
    }

    public void setStyle(){
        this.setTextColor(this.getResources().getColor(R.color.calendar_card_title_textview));
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, 22);
    }

    @Override
    public void draw(Canvas canvas) {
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
        // This switch to FILL applies to both the dot and the badge. The ring has to be drawn
        // before it so that the ring stays an outline.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width / 2, height - dotRadius * 2, dotRadius , paint);
        int leaveRadius = DensityUtil.dip2px(getContext(), 7);
        // The centre is inset by the radius from the top and right, so the badge touches both
        // edges. For example, if dip2px(7) returned 14 and the width were 80, the circle would
        // span x 52 to 80 and y 0 to 28.
        canvas.drawCircle(width - DensityUtil.dip2px(getContext(), 7), DensityUtil.dip2px(getContext(), 7), leaveRadius , paint);
      

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        int textSize =  DensityUtil.dip2px(getContext(),10);
        int margin =  DensityUtil.dip2px(getContext(), 14 - 2);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        // The text starts at width minus the margin, left aligned, with its baseline at textSize
        // below the top, which places the label inside the badge.
        canvas.drawText("满", width - margin,textSize, textPaint);
        super.draw(canvas);


    }
}
