/*
 * Each time row gets its own listener holding that row's view and date view. The row's tag is the
 * key into timeItemMap that finds the TimeItem to update.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * The weekday spinner of a time row: keeps the weekday on the row's TimeItem; the date shows only
 * for 非周期 (position 0).
 */
class CycleSelectedListener implements AdapterView.OnItemSelectedListener {

	private final GradeSelectTimeActivity activity;
	private final View timeView;
	private final TextView dateView;

	CycleSelectedListener(GradeSelectTimeActivity activity, View timeView, TextView dateView) {
		this.activity = activity;
		this.timeView = timeView;
		this.dateView = dateView;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// A row with no TimeItem under its tag is skipped, but its date view is still shown or
		// hidden below.
		TimeItem item = (TimeItem) activity.timeItemMap.get(timeView.getTag());
		if (item != null) {
			item.setWeekday(position);
		}
		// Every other position hides the date, since that row then repeats on a weekday instead.
		dateView.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
