/*
 * Draws a row of vertical bars. Each bar is a grey track with a colored part scaled to its value
 * relative to the largest value, a percentage label near its foot and a title beneath it. Callers
 * set the data, titles and color resource IDs and call initDimensions for the pixel sizes. Each
 * draw pass recomputes the bar x positions and the maximum value, then paints bars, titles and
 * values in that order. Nothing is drawn unless both data and titles are set.
 */
package com.seldavan.util.component.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.seldavan.R;
import com.seldavan.util.common.DensityUtil;

import java.math.BigDecimal;
import java.util.List;

public class PieStatView extends View {
    /**
     * These sizes stay 0 until initDimensions sets them.
     */
    private int barWidth = 0;
    private int chartHeight = 0;
    private int barSpacing = 0;
    /**
     * X coordinate of the last bar's right edge; every other bar is placed to its left.
     */
    private int axisY= 0;
    private List<Integer> dataList;
    private List<String> titles;
    /**
     * Color resource IDs read by index for each data entry, so the array needs at least as many
     * entries as dataList.
     */
    private int[] colors;
    /**
     * Largest data value, cleared and recomputed on each draw.
     */
    private long maxValue = 0;
    private int[] xPositions;
    private long labelOffset = 0;
    final Context context;

    public PieStatView(Context context){
        super(context);
        this.context = context;
    }

    public PieStatView(Context context, AttributeSet attrs){
        super(context,attrs);
        this.context = context;
    }

    public PieStatView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
        this.context = context;
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The value is cleared first because computeMaxValue only ever raises it.
        maxValue = 0;
        if(dataList == null || titles == null){
            return;
        }
        computeXPositions();
        computeMaxValue();
        drawBars(canvas);
        drawTitles(canvas);
        drawValues(canvas);
    }


    public void drawBars(Canvas canvas){
        Paint barPaint = new Paint();
        barPaint.setStyle(Paint.Style.FILL);
        // Bars are drawn as vertical lines, so the stroke width sets the bar width.
        barPaint.setStrokeWidth(barWidth);
        barPaint.setAntiAlias(true);
        barPaint.setColor(getContext().getResources().getColor(R.color.color_ededed));

        Paint powerBarPaint = new Paint();
        powerBarPaint.setStyle(Paint.Style.FILL);
        powerBarPaint.setStrokeWidth(barWidth);
        powerBarPaint.setAntiAlias(true);

        //柱子总高度与有色部分可用高度
        int chartMaxHeight = (int)(chartHeight + labelOffset);
        // chartMaxHeight is the y of each bar's foot. realMm leaves a bottom stub of dip2px(10)
        // that is always colored, so even a value of zero shows a colored foot.
        int realMm = chartMaxHeight-DensityUtil.dip2px(context,10);
        // When no value exceeds 0, each bar is grey above realMm and colored only in that bottom
        // stub.
        if (maxValue == 0) {
            for(int i=0;i<dataList.size();i++){
                powerBarPaint.setColor(getContext().getResources().getColor(colors[i]));
                canvas.drawLine(xPositions[i], realMm - 0, xPositions[i], chartMaxHeight - 0, powerBarPaint);
                canvas.drawLine(xPositions[i], 0, xPositions[i], realMm - 0, barPaint);
            }
        } else {
            for(int i=0;i<dataList.size();i++) {
                //画图表的公共背景
                canvas.drawLine(xPositions[i], 0,
                        xPositions[i], chartMaxHeight, barPaint);
                //画有色的部分
                powerBarPaint.setColor(getContext().getResources().getColor(colors[i]));

                if (maxValue == 0)
                    canvas.drawLine(xPositions[i], chartMaxHeight- DensityUtil.dip2px(context,10), xPositions[i], chartMaxHeight, powerBarPaint);
                else {
                    // Integer scaling: with realMm 200, a value of 30 and a max of 120, 6000 / 120
                    // = 50, so the colored part starts at y 150 and runs down to the foot.
                    int dataMm = realMm* dataList.get(i) / (int)maxValue ;
                    int startPoint = realMm - dataMm;
                    canvas.drawLine(xPositions[i], startPoint, xPositions[i], chartMaxHeight, powerBarPaint);
                }
            }
        }
    }

    private void drawTitles(Canvas canvas) {
        // Titles start dip2px(8) below the bars' foot. Adding each title's text bounds height
        // moves its baseline down so the text sits below that line.
        int row = (int)(chartHeight + labelOffset) + DensityUtil.dip2px(context,8);
        //画标题
        Paint paintName = new TextPaint();
        paintName.setTextSize(DensityUtil.dip2px(context,10));
        paintName.setAntiAlias(true);
        paintName.setColor(getContext().getResources().getColor(R.color.color_aaaaaa));
        for(int i=0;i<titles.size();i++) {
            Rect rectName = new Rect();
            String title = titles.get(i);
            paintName.getTextBounds(title, 0, title.length(), rectName);
            int titleY = (rectName.height() + row);
            paintName.setTextAlign(Paint.Align.CENTER);
            // Titles are indexed into xPositions, so titles cannot hold more entries than
            // dataList.
            canvas.drawText(title, xPositions[i], titleY, paintName);
        }
    }

    //画有色部分实际值
    private void drawValues(Canvas canvas) {
        int row = (int)(chartHeight + labelOffset) ;
        //画百分比
        Paint paintName = new TextPaint();
        paintName.setTextSize(DensityUtil.dip2px(context,10));
        paintName.setAntiAlias(true);
        paintName.setColor(getContext().getResources().getColor(R.color.state_color_f4f4f4));
        for(int i=0;i<dataList.size();i++) {
            Rect rectName = new Rect();
            String percentText  = "";
            // The first entry always gets an empty label; the others show their value as a percent
            // of the maximum.
            if( maxValue != 0 && i != 0){
                double each = dataList.get(i)*1.0f*100/maxValue*1.0f;
                // Whole percentages print without decimals; others round half up to one decimal.
                // Example: 3 of 6 gives "50%", and 1 of 3 gives 33.333…, shown as "33.3%".
                if (Math.round(each) - each == 0){
                    percentText =  (long)each + "%";
                } else{
                    BigDecimal eachb = new BigDecimal(each);
                    //保留一位小数,四舍五入
                    double value = eachb.setScale(1,   BigDecimal.ROUND_HALF_UP).doubleValue();
                    percentText =  value + "%";
                }

            }
            paintName.getTextBounds(percentText, 0, percentText.length(), rectName);
            // Value labels sit dip2px(2) above the bar foot, inside the colored stub.
            int textY = (row -  DensityUtil.dip2px(context,2)) ;
            paintName.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(percentText, xPositions[i], textY, paintName);
        }
    }

    /**
     * Sets fixed pixel sizes through DensityUtil.dip2px. This overwrites barSpacing, so a spacing
     * from setGSpace survives only if it is set after this call.
     */
    public void initDimensions() {
        this.barWidth = DensityUtil.dip2px(context,30);
        this.chartHeight = DensityUtil.dip2px(context,145);
        this.barSpacing = DensityUtil.dip2px(context,6);
        this.axisY = DensityUtil.dip2px(context,140);
        this.labelOffset=DensityUtil.dip2px(context,9);
    }

    public void setIsAccess(boolean isAccess){
    }

    private void computeXPositions() {
        int size = dataList.size();
        xPositions = new int[size];
        for(int i=size-1;i>=0;i--){
            // Bars are placed right to left: the last bar's center is axisY - barWidth/2, and each
            // earlier one is barWidth + barSpacing further left. Example with barWidth 30,
            // barSpacing 6, axisY 140 and three entries: centers 53, 89 and 125.
            xPositions[i] = axisY - (size - i - 1)* barSpacing-(size-i)*barWidth + barWidth/2;
        }

    }

    public void setGSpace(int gSpace){
        this.barSpacing = gSpace;
    }

    private void computeMaxValue(){
        for(Integer data:dataList) {
            maxValue = maxValue<data? data :maxValue;
        }
    }

    public void setDataList(List<Integer> dataList) {
        // Takes effect on the next draw; this setter does not invalidate the view.
        this.dataList = dataList;

    }

    public  void setDataTile(List<String> gTitleList){
        this.titles = gTitleList;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

}
