// Stand-in for MPAndroidChart's PieChart (2.x API), which no registry serves: one solid slice per entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends Chart<PieData> {

    public PieChart(Context context) { super(context); }

    public PieChart(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * This and the hole, circle, center text and rotation setters below change nothing: the pie is
     * always full slices from 0 degrees, unlike MPAndroidChart.
     */
    public void setUsePercentValues(boolean enabled) { }

    public void setDrawHoleEnabled(boolean enabled) { }

    public void setHoleColorTransparent(boolean enabled) { }

    public void setTransparentCircleColor(int color) { }

    public void setHoleRadius(float percent) { }

    public void setTransparentCircleRadius(float percent) { }

    public void setDrawCenterText(boolean enabled) { }

    public void setRotationAngle(float angle) { }

    public void setRotationEnabled(boolean enabled) { }

    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) total += set.getEntryForIndex(i).getVal();
        if (total <= 0) return;
        float r = Math.min(getWidth(), getHeight()) / 2f, cx = getWidth() / 2f, cy = getHeight() / 2f, start = 0;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = 360f * set.getEntryForIndex(i).getVal() / total;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
