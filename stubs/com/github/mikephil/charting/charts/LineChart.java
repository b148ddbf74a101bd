// Stand-in for MPAndroidChart's LineChart (2.x API), which no registry serves: a solid line with a dot per entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) { super(context); }

    public LineChart(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void drawData(Canvas canvas) {
        float step = getWidth() / (float) Math.max(1, mData.getXValCount()), max = maxValue();
        // Line width and dot radius are fixed at 4 and 8 pixels in this stub, whereas
        // MPAndroidChart takes them from each LineDataSet's own settings.
        paint.setStrokeWidth(4f);
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            LineDataSet set = mData.getDataSetByIndex(s);
            paint.setColor(set.getColor(0));
            float px = 0, py = 0;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                float x = (e.getXIndex() + 0.5f) * step, y = 8f + (getHeight() - 16f) * (1 - e.getVal() / max);
                if (i > 0) canvas.drawLine(px, py, x, y, paint);
                canvas.drawCircle(x, y, 8f, paint);
                px = x;
                py = y;
            }
        }
    }
}
