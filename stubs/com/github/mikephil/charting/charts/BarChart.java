// Stand-in for MPAndroidChart's BarChart (2.x API), which no registry serves: one solid bar per entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.Entry;

public class BarChart extends BarLineChartBase<BarData> {

    public BarChart(Context context) { super(context); }

    public BarChart(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Ignored: no shadow is drawn behind the bars, unlike MPAndroidChart.
     */
    public void setDrawBarShadow(boolean enabled) { }

    @Override
    protected void drawData(Canvas canvas) {
        int slots = Math.max(1, mData.getXValCount());
        int sets = Math.max(1, mData.getDataSetCount());
        float slot = getWidth() / (float) slots, bar = slot * 0.8f / sets, max = maxValue();
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            BarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                paint.setColor(set.getColor(i));
                float left = e.getXIndex() * slot + slot * 0.1f + s * bar;
                canvas.drawRect(left, getHeight() * (1 - e.getVal() / max), left + bar, getHeight(), paint);
            }
        }
    }
}
