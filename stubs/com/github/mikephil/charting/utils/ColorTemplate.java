// Stand-in for MPAndroidChart's ColorTemplate (2.x API), which no registry serves: palettes of plain,
// distinct colours under the names the app reads.
package com.github.mikephil.charting.utils;

public class ColorTemplate {
    /**
     * These values differ from MPAndroidChart's palettes of the same names.
     */
    public static final int[] VORDIPLOM_COLORS = {0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFD54F, 0xFFBA68C8};
    public static final int[] JOYFUL_COLORS = {0xFFFF8A65, 0xFF4DD0E1, 0xFFAED581, 0xFFF06292, 0xFF9575CD};
    public static final int[] COLORFUL_COLORS = {0xFFD32F2F, 0xFF1976D2, 0xFF388E3C, 0xFFFBC02D, 0xFF7B1FA2};
    public static final int[] LIBERTY_COLORS = {0xFF80CBC4, 0xFFB0BEC5, 0xFFFFCC80, 0xFFA1887F, 0xFF90A4AE};
    public static final int[] PASTEL_COLORS = {0xFFF8BBD0, 0xFFC5CAE9, 0xFFDCEDC8, 0xFFFFF9C4, 0xFFD1C4E9};

    public static int getHoloBlue() { return 0xFF33B5E5; }
}
