/*
 * Serves a run of consecutive integers as wheel text, so a range such as 1900 to 2100 needs no
 * stored list.
 */
package com.seldavan.util.component.wheel.vertical;

/**
 * The whole numbers from min to max, both included.
 */
public class NumericWheelAdapter implements WheelAdapter {

    private final int min;
    private final int max;

    public NumericWheelAdapter(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public int getItemsCount() {
        // Both ends count, so 1 to 12 gives 12 items.
        return max - min + 1;
    }

    @Override
    public String getItem(int index) {
        // Index 0 maps to min, and an index outside the items gives null instead of a number past
        // max.
        return index >= 0 && index < getItemsCount() ? Integer.toString(min + index) : null;
    }

    @Override
    public int getMaximumLength() {
        // The widest end in characters, e.g. 4 for 1900 to 2100; WheelView sizes its width from
        // this.
        return Math.max(Integer.toString(min).length(), Integer.toString(max).length());
    }
}
