/*
 * Binds one row's date text to that row's entry in timeItemMap, so both always receive the same
 * string.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;
import android.widget.TextView;

/**
 * The date of one time row: shows a picked date on the row and keeps it on the row's TimeItem.
 */
class DateHolder {

	private final GradeSelectTimeActivity activity;
	/**
	 * Left package-visible, unlike the other two fields.
	 */
	final TextView dateView;
	private final View timeView;

	DateHolder(GradeSelectTimeActivity activity, TextView dateView, View timeView) {
		this.activity = activity;
		this.dateView = dateView;
		this.timeView = timeView;
	}

	/**
	 * The text is set before the lookup. The row's tag must already key a TimeItem in timeItemMap,
	 * because the result is used directly.
	 */
	void setDate(String date) {
		dateView.setText(date);
		((TimeItem) activity.timeItemMap.get(timeView.getTag())).setDate(date);
	}
}
