/*
 * Adapts an InputChangeListener to ClassHourTextChange's ICommon callback, so that after each hour
 * edit the base class handles, the listening screen rechecks its submit state.
 */
package com.seldavan.activity.daily.basedata;

import android.widget.TextView;

/**
 * ClassHourTextChange for screens that listen as an InputChangeListener: the hours are kept to
 * one decimal place, then the screen checks its submit state.
 */
public class HourTextWatcher extends ClassHourTextChange {

	public HourTextWatcher(TextView textView, final InputChangeListener listener) {
		super(textView, new ICommon() {
			@Override
			public void onChanged() {
				listener.updateSubmitState();
			}
		});
	}
}
