/*
 * Draws a standalone TextView that adds a filled red badge with the white character "满" in its
 * top-right corner. It extends TextView rather than CalendarTextView, so no checkLineBottomView
 * flag applies here. The badge and its label are painted before super.draw, so any background and
 * the black 22 px text are drawn over them.
 */
package com.seldavan.util.component.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

@Deprecated
public class CalendarCardCellTitleTextView extends TextView{

    private Paint strokePaint = new Paint();

    PaintFlagsDrawFilter drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
    public CalendarCardCellTitleTextView(Context context) {
        super(context);
        setStyle();
    }

    public CalendarCardCellTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStyle();
    }

    public CalendarCardCellTitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setStyle();
    }

    /**
     * Called after super in each constructor, so the colour and size override values from XML
     * attributes.
     */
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
        paint.setStrokeWidth(2);

//        绘制满
        paint.setStyle(Paint.Style.FILL);
        int leaveRadius = DensityUtil.dip2px(getContext(), 7);
        // The centre is inset by the radius on both axes, so the filled circle touches the top and
        // right edges of the view.
        canvas.drawCircle(width - DensityUtil.dip2px(getContext(), 7), DensityUtil.dip2px(getContext(), 7), leaveRadius , paint);
        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        int textSize =  DensityUtil.dip2px(getContext(),10);
        int margin =  DensityUtil.dip2px(getContext(), 14 - 2);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.WHITE);
        // The text is left aligned at width minus the margin, with its baseline textSize from the
        // top, which keeps the label inside the badge.
        canvas.drawText("满", width - margin,textSize, textPaint);
        super.draw(canvas);
    }
}
