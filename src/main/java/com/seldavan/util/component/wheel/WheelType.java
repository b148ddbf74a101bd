/*
 * Chooses which of WheelDatePicker's wheels are visible.
 */
package com.seldavan.util.component.wheel;

/**
 * Which wheels a date picker shows.
 */
public enum WheelType {
    ALL, YEAR_MONTH_DAY, YEAR_MONTH, HOURS_MINS
}
