/*
 * Opens a year-month-day wheel anchored at the bottom of the clicked view. When a date is picked,
 * it is stored in the activity's startDate as a yyyyMMdd string and shown in startDateView.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.Gravity;
import android.view.View;

import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.component.wheel.TimePopupWindow;
import com.seldavan.util.component.wheel.WheelType;

/**
 * The start date of the time selection: picks it on a date wheel.
 */
class StartDateClickListener implements View.OnClickListener {

	private final GradeSelectTimeActivity activity;

	StartDateClickListener(GradeSelectTimeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		TimePopupWindow picker = new TimePopupWindow(activity, WheelType.YEAR_MONTH_DAY);
		picker.setOnTimeSelectListener(date -> {
			// The stored value and the shown text are the same eight-digit string, so the view
			// always shows exactly what will be used.
			activity.startDate = DateFormatUtil.formatDate(date, "yyyyMMdd");
			activity.startDateView.setText(activity.startDate);
		});
		// Each click builds a new popup instance, so no wheel state carries over from an earlier
		// click.
		picker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}
}
