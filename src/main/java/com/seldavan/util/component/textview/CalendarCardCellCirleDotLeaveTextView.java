/*
 * Draws a calendar day cell with a small red dot below the centre, an optional red outline ring
 * around the centre, and a filled red badge in the top-right corner that holds the white character
 * "假". All of these shapes are painted before super.draw, so any background and the day text are
 * drawn over them. One Paint is reused for every shape, so each shape depends on the style set
 * just before it.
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

public class CalendarCardCellCirleDotLeaveTextView extends CalendarTextView{

    private Paint strokePaint = new Paint();

    PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
    public CalendarCardCellCirleDotLeaveTextView(Context context) {
        super(context);
        setStyle();
    }

    public CalendarCardCellCirleDotLeaveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStyle();
    }

    public CalendarCardCellCirleDotLeaveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStyle();
    }

    /**
     * Each constructor calls this after super, so the colour and the raw 22 px size replace any
     * values given in XML attributes.
     */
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
        // The dot's centre sits two dot radii above the bottom edge, which leaves a gap of one
        // radius below the dot.
        int dotRadius = DensityUtil.dip2px(getContext(), 2);
        paint.setColor(this.getResources().getColor(R.color.calendar_card_red));
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(width / 2, height - dotRadius * 2, dotRadius , paint);
        paint.setStyle(Paint.Style.STROKE);
        int radius = DensityUtil.dip2px(getContext(), 16);
        if(checkLineBottomView){
            canvas.drawCircle(width / 2, height / 2, radius, paint);
        }

//        设置填充为满红实心圈
        paint.setStyle(Paint.Style.FILL);
        int leaveRadius = DensityUtil.dip2px(getContext(), 7);
        // The centre is offset by the radius on both axes, so the badge touches the top and right
        // edges. For example, if dip2px(7) returned 14 in an 80 px wide cell, the centre would be
        // (66, 14).
        canvas.drawCircle(width - DensityUtil.dip2px(getContext(), 7), DensityUtil.dip2px(getContext(), 7), leaveRadius , paint);
//                        写字

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        int textSize =  DensityUtil.dip2px(getContext(),10);
        int margin =  DensityUtil.dip2px(getContext(), 14 - 2);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        canvas.drawText("假", width - margin,textSize, textPaint);
        super.draw(canvas);
    }
}
