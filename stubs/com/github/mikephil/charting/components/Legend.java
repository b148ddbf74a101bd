// Stand-in for MPAndroidChart's Legend (2.x API), which no registry serves; the charts draw no legend,
// so its settings keep nothing.
package com.github.mikephil.charting.components;

public class Legend {
    public enum LegendForm { SQUARE, CIRCLE, LINE }

    public void setEnabled(boolean enabled) { }

    public void setForm(LegendForm form) { }

    public void setFormSize(float size) { }

    public void setTextColor(int color) { }
}
