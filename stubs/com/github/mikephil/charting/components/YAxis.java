// Stand-in for MPAndroidChart's YAxis (2.x API), which no registry serves; the charts draw no axes.
package com.github.mikephil.charting.components;

public class YAxis {
    public void setEnabled(boolean enabled) { }
}
