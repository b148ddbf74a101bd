// Stand-in for MPAndroidChart's ChartData (2.x API), which no registry serves: the x labels and the
// data sets a chart draws.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public abstract class ChartData<T extends DataSet<?>> {
    private final List<String> xVals;
    private final List<T> dataSets;

    public ChartData(List<String> xVals, List<T> dataSets) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        this.dataSets = dataSets == null ? new ArrayList<T>() : dataSets;
    }

    public int getXValCount() { return xVals.size(); }

    public List<T> getDataSets() { return dataSets; }

    public int getDataSetCount() { return dataSets.size(); }

    public T getDataSetByIndex(int index) { return dataSets.get(index); }

    /**
     * These three keep nothing here; MPAndroidChart passes each value on to every data set.
     */
    public void setValueFormatter(ValueFormatter formatter) { }

    public void setValueTextSize(float size) { }

    public void setValueTextColor(int color) { }
}
