// Stand-in for MPAndroidChart's DataSet (2.x API), which no registry serves: the entries of one
// series and its colours (the charts draw no labels).
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class DataSet<T extends Entry> {
    private final List<T> entries;
    private List<Integer> colors = Collections.singletonList(0xFF8CEAFF);

    /**
     * The label is dropped here; MPAndroidChart keeps it for getLabel and the legend.
     */
    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
    }

    public int getEntryCount() { return entries.size(); }

    public T getEntryForIndex(int index) { return entries.get(index); }

    public void setColor(int color) { colors = Collections.singletonList(color); }

    public void setColors(List<Integer> colors) { this.colors = colors; }

    /** The colour of entry index, the colours repeating. */
    public int getColor(int index) { return colors.get(index % colors.size()); }
}
