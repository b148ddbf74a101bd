// Stand-in for MPAndroidChart's PercentFormatter (2.x API), which no registry serves; the charts draw no
// value labels.
package com.github.mikephil.charting.utils;

/**
 * MPAndroidChart's appends a percent sign; this one formats nothing.
 */
public class PercentFormatter implements ValueFormatter {
}
