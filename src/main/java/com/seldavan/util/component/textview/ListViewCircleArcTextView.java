/*
 * Draws a progress ring on top of a TextView: a full track circle, a coloured arc whose sweep is
 * minData's share of maxData, and a centred label. The geometry comes from fixed DensityUtil
 * sizes, not from the view's measured size. Everything is painted after super.draw, so it lies
 * over the TextView's own content. setData, the setters and setShowTextString only store values,
 * and those values are used on the next draw.
 */
package com.seldavan.util.component.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

/**
 * 圆弧textview
 **/
public class ListViewCircleArcTextView extends TextView {
    /**
     * The defaults of 100 and 100 give a full circle labelled "100/100" until other data is set.
     */
    private int maxData = 100;
    private int minData = 100;
    public String showTextString = null;

    public ListViewCircleArcTextView(Context context) {
        super(context);
    }

    public ListViewCircleArcTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ListViewCircleArcTextView(int minData, int maxData, Context context) {
        super(context);
        this.minData = minData;
        this.maxData = maxData;
    }

    public ListViewCircleArcTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.minData = minData;
        this.maxData = maxData;
    }

    public int getMaxData() {
        return maxData;
    }

    public void setData(int minData, int maxData){
        this.minData = minData;
        this.maxData = maxData;

    }

    public void setMaxData(int maxData) {
        this.maxData = maxData;
    }

    public int getMinData() {
        return minData;
    }

    public void setMinData(int minData) {
        this.minData = minData;
    }

    public void setShowTextString(String showTextString) {
        this.showTextString = showTextString;
    }

    @Override
    public void draw(Canvas canvas) {

        super.draw(canvas);
        Paint paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setColor(this.getResources().getColor(R.color.common_spacing));
        int width = DensityUtil.dip2px(getContext(), 54);
        int height = DensityUtil.dip2px(getContext(), 40);
        int diff = (width - height) / 2;
        // With the stroke width equal to diff, the band spans radius ± diff/2, so its outer edge
        // falls 1 px inside the square of side width. For example, width 108 and height 80 give
        // diff 14, radius 46, centre 54, and a band from 39 to 53.
        int radius = height / 2 + diff / 2 - 1;
        int center = width / 2;

//        画内干扰圆圈
        int dustyStrokeWidth = diff;
        paint.setStrokeWidth(dustyStrokeWidth);
        canvas.drawCircle(center, center, radius, paint);

//        画外部圆弧
        RectF oval = new RectF(center - radius, center - radius, center + radius, center + radius);
        int degree = 0;
        if(maxData !=0){
            // Integer arithmetic truncates the result; for example, 25 of 100 gives 90. When
            // maxData is 0, degree stays 0 and no arc shows. The arc starts at 0 degrees, the 3
            // o'clock position, and sweeps clockwise.
            degree = minData * 360 / maxData;
        }
        paint.setColor(this.getResources().getColor(R.color.listview_item_circle_arc));
        canvas.drawArc(oval, 0, degree, false, paint);
        //写字
        Rect targetRect = new Rect(0, 0, width, width);
//        画textview文字中心
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextSize(DensityUtil.dip2px(this.getContext(),12));
        String showText = showTextString;
        if(showText == null){
            // Without a custom string, the text is built from the current values on every draw.
            showText = minData + "/" + maxData;
        }


        //画黑色文字
        textPaint.setColor(this.getResources().getColor(R.color.black));
        Paint.FontMetricsInt fontMetrics = textPaint.getFontMetricsInt();
        // Centres the span between the font's top and bottom metrics within the square. For
        // example, with side 108, top -30 and bottom 8, the baseline is 65, which puts the glyph
        // box from 35 to 73, centred on 54.
        int baseline = targetRect.top + (targetRect.bottom - targetRect.top - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(showText, targetRect.centerX(), baseline, textPaint);
    }
}
