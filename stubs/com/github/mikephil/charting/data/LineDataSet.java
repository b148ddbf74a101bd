// Stand-in for MPAndroidChart's LineDataSet (2.x API), which no registry serves; the line's look is
// fixed, so its style setters keep nothing.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public LineDataSet(List<Entry> entries, String label) { super(entries, label); }

    /**
     * MPAndroidChart keeps each of these for drawing the line.
     */
    public void setLineWidth(float width) { }

    public void setCircleSize(float size) { }

    public void setCircleColor(int color) { }

    public void setHighLightColor(int color) { }

    public void setDrawValues(boolean enabled) { }
}
