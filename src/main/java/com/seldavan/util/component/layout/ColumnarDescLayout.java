/*
 * Draws a row of six number labels across the top of this layout each time it is drawn, on top of
 * the background and children. setParam stores the maximum, and drawColumns spaces the columns
 * from the current width and writes values from 0 up in even steps.
 */
package com.seldavan.util.component.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

public class ColumnarDescLayout extends LinearLayout {


    Context context;
    int gridCount = 5;
    int viewHeight = 0;
    private int labelTextSize = 0;
    private int topMargin = 0;
    int maxValue = 0;
    int[] columnX = new int[6];



    public ColumnarDescLayout(Context context) {
        super(context);
        this.context = context;
    }

    public ColumnarDescLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public ColumnarDescLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context =context;

    }

    /**存储刻度最大值*/
    public void setParam(int max){
        this.maxValue = max;
    }

	/*
	 *开始绘制
	 */
    public void drawColumns(Canvas canvas) {
        viewHeight  = getHeight();
        labelTextSize = DensityUtil.dip2px(context,11);
        topMargin = DensityUtil.dip2px(context,20) ;
        // The width minus 30 dp is split into six steps, and label k sits at step k + 1; with 660
        // px and 30 dp as 90 px, the step is 95, so labels fall at x 95 to 570.
        int averageWidth =( getWidth()-DensityUtil.dip2px(context,30))/6;
        for (int i = 1; i <=6; i++) {
            columnX[i-1] = averageWidth*i;
        }
        Paint mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(DensityUtil.dip2px(getContext(), 1));
        mPaint.setAntiAlias(true);
        mPaint.setColor(getContext().getResources().getColor(R.color.white));//刻度文字颜色
        mPaint.setTextSize(DensityUtil.dip2px(context,11));
        for (int i = 0; i < this.columnX.length ; i++) {
            // Integer division comes first: maxValue 100 gives 0, 20 … 100, maxValue 12 gives 0, 2
            // … 10, and any maxValue below 5 gives all zeros.
            String labelStr=maxValue/5*i+"";
            Rect rect = new Rect();
            mPaint.getTextBounds(labelStr, 0, labelStr.length(), rect);
            int screenHeightV = rect.height()/2;
            mPaint.setTextAlign(Paint.Align.CENTER);

            // The text baseline is a fixed 30 px whatever the view height, and the CENTER align
            // centres each label on its column x.
            canvas.drawText(labelStr, columnX[i], 30, mPaint);
        }
    }


    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        drawColumns(canvas);
    }
}
