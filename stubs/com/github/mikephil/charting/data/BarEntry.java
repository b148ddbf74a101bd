// Stand-in for MPAndroidChart's BarEntry (2.x API), which no registry serves.
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float val, int xIndex) { super(val, xIndex); }
}
