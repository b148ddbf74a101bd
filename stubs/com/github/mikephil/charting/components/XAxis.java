// Stand-in for MPAndroidChart's XAxis (2.x API), which no registry serves; the charts draw no axes.
package com.github.mikephil.charting.components;

public class XAxis {
    public void setEnabled(boolean enabled) { }
}
