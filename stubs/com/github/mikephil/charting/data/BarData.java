// Stand-in for MPAndroidChart's BarData (2.x API), which no registry serves.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarData extends ChartData<BarDataSet> {
    public BarData(List<String> xVals, List<BarDataSet> dataSets) { super(xVals, dataSets); }
}
