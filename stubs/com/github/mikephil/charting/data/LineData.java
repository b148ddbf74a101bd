// Stand-in for MPAndroidChart's LineData (2.x API), which no registry serves.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineData extends ChartData<LineDataSet> {
    public LineData(List<String> xVals, List<LineDataSet> dataSets) { super(xVals, dataSets); }
}
