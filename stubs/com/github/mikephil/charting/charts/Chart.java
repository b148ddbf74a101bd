// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting, 2.x API), which no registry serves:
// a View that keeps the data it is given and draws it as plain solid shapes.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

public abstract class Chart<T extends ChartData<?>> extends View {
    protected T mData;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Legend legend = new Legend();

    public Chart(Context context) { super(context); }

    public Chart(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setData(T data) { mData = data; invalidate(); }

    public Legend getLegend() { return legend; }

    /**
     * Kept only as the view's content description and never drawn, whereas MPAndroidChart paints
     * it on the chart.
     */
    public void setDescription(String description) { setContentDescription(description); }

    /**
     * Ignored: with no data nothing is drawn, where MPAndroidChart shows a text.
     */
    public void setNoDataTextDescription(String text) { }

    public void setTouchEnabled(boolean enabled) { }

    public void setDragDecelerationFrictionCoef(float coef) { }

    /** No animation: the data is drawn at once. */
    public void animateX(int durationMillis) { invalidate(); }

    public void animateY(int durationMillis, Easing.EasingOption easing) { invalidate(); }

    /** The largest value of all data sets, at least 1. */
    protected float maxValue() {
        float max = 1f;
        for (DataSet<?> set : mData.getDataSets()) for (int i = 0; i < set.getEntryCount(); i++) max = Math.max(max, set.getEntryForIndex(i).getVal());
        return max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData != null && getWidth() > 0 && getHeight() > 0) drawData(canvas);
    }

    protected abstract void drawData(Canvas canvas);
}
