// Stand-in for MPAndroidChart's PieDataSet (2.x API), which no registry serves.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet extends DataSet<Entry> {
    public PieDataSet(List<Entry> entries, String label) { super(entries, label); }

    /**
     * MPAndroidChart keeps both for drawing.
     */
    public void setSliceSpace(float space) { }

    public void setSelectionShift(float shift) { }
}
