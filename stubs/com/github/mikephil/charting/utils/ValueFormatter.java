// Stand-in for MPAndroidChart's ValueFormatter (2.x API), which no registry serves; the charts draw no
// value labels, so formatters are kept by type only.
package com.github.mikephil.charting.utils;

/**
 * MPAndroidChart's declares getFormattedValue; this one declares nothing.
 */
public interface ValueFormatter {
}
