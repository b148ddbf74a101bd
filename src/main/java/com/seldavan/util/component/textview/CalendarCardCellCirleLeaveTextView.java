/*
 * Draws a calendar day cell with an optional red outline ring around the centre and a filled red
 * badge in the top-right corner that holds the white character "假". Both shapes are painted before
 * super.draw, so any background and the day text are drawn over them. The same Paint first draws
 * the ring as a stroke and is then switched to fill for the badge.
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

public class CalendarCardCellCirleLeaveTextView extends CalendarTextView{

    private Paint strokePaint = new Paint();

    PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
    public CalendarCardCellCirleLeaveTextView(Context context) {
        super(context);
        setStyle();
    }

    public CalendarCardCellCirleLeaveTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStyle();
    }

    public CalendarCardCellCirleLeaveTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStyle();
    }

    /**
     * Runs after super in every constructor, so the colour and the raw 22 px size override XML
     * attributes.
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
        paint.setColor(this.getResources().getColor(R.color.calendar_card_red));
        paint.setStrokeWidth(2);
        int radius = DensityUtil.dip2px(getContext(), 16);
        // checkLineBottomView is inherited from CalendarTextView. When it is false, only the badge
        // and its label are painted.
        if(checkLineBottomView){
            canvas.drawCircle(width / 2, height / 2, radius, paint);
        }

//        设置填充为满红实心圈
        paint.setStyle(Paint.Style.FILL);
        int leaveRadius = DensityUtil.dip2px(getContext(), 7);
        canvas.drawCircle(width - DensityUtil.dip2px(getContext(), 7), DensityUtil.dip2px(getContext(), 7), leaveRadius , paint);
//                        写字

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        int textSize =  DensityUtil.dip2px(getContext(),10);
        int margin =  DensityUtil.dip2px(getContext(), 14 - 2);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        // The text starts at the width minus the 12-unit margin, using the default left alignment.
        // Its baseline is textSize down from the top, so the glyph falls inside the badge that
        // touches the top edge.
        canvas.drawText("假", width - margin,textSize, textPaint);
        super.draw(canvas);
    }
}
