/*
 * Single-method callback that receives the date as a string.
 */
package com.seldavan.util.component.view;

/**
 * Told the yyyyMMdd date a CalendarCardDef or CalendarCardDefWeek was set to show.
 */
public interface DateChangeListener {
	void onDateSelected(String date);
}
