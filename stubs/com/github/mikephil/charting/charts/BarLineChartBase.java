// Stand-in for MPAndroidChart's BarLineChartBase (2.x API), which no registry serves: axes and the
// settings the app calls on bar and line charts.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;

public abstract class BarLineChartBase<T extends ChartData<?>> extends Chart<T> {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();

    public BarLineChartBase(Context context) { super(context); }

    public BarLineChartBase(Context context, AttributeSet attrs) { super(context, attrs); }

    public XAxis getXAxis() { return xAxis; }

    public YAxis getAxisLeft() { return axisLeft; }

    public YAxis getAxisRight() { return axisRight; }

    public void setDrawBorders(boolean enabled) { }

    public void setDrawGridBackground(boolean enabled) { }

    public void setGridBackgroundColor(int color) { }

    /**
     * Dragging, scaling and pinch zoom are not supported, so these setters change nothing, unlike
     * MPAndroidChart.
     */
    public void setDragEnabled(boolean enabled) { }

    public void setScaleEnabled(boolean enabled) { }

    public void setPinchZoom(boolean enabled) { }
}
