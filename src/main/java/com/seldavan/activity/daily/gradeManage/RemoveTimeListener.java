/*
 * Deletes one time row from GradeSelectTimeActivity: its entry in timeItemMap and its view.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * The remove button of a time row: takes the row and its time off the selection.
 */
class RemoveTimeListener implements View.OnClickListener {

	private final GradeSelectTimeActivity activity;
	private final View rowView;

	RemoveTimeListener(GradeSelectTimeActivity activity, View rowView) {
		this.activity = activity;
		this.rowView = rowView;
	}

	@Override
	public void onClick(View v) {
		// timeItemMap is keyed by the row's tag, so this removes exactly the time of this row.
		activity.timeItemMap.remove(rowView.getTag());
		activity.timeContainer.removeView(rowView);
	}
}
