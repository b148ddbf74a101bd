/*
 * Formats decimal text for display.
 */
package com.seldavan.util.common;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ListUtils {

    /**
     * A number rounded half-up to the given decimals, e.g. ("12.345", 1) gives "12.3"; text that
     * is no number (a missing value read as "null") gives "0".
     */
    public static String formatDecimal(String number, int scale) {
        try {
            // toPlainString keeps a result like 1000 out of exponent form, and a larger scale
            // pads: ("5", 2) gives "5.00".
            return new BigDecimal(number.trim()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException | NullPointerException e) {
            return "0";
        }
    }
}
