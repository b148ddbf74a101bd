/*
 * Shows a year-month-day wheel at the bottom of the window and passes the picked date, formatted
 * as yyyyMMdd, to the row's DateHolder.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.Gravity;
import android.view.View;

import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.component.wheel.TimePopupWindow;
import com.seldavan.util.component.wheel.WheelType;

/**
 * The date of a time row: picks it on a date wheel.
 */
class DateClickListener2 implements View.OnClickListener {

	private final GradeSelectTimeActivity activity;
	private final DateHolder holder;

	DateClickListener2(GradeSelectTimeActivity activity, DateHolder holder) {
		this.activity = activity;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// A new picker is built on each click, so nothing picked earlier carries over to the next
		// open.
		TimePopupWindow picker = new TimePopupWindow(activity, WheelType.YEAR_MONTH_DAY);
		// yyyyMMdd gives eight digits with no separators, year first, and this same string goes to
		// both the view and the TimeItem.
		picker.setOnTimeSelectListener(date -> holder.setDate(DateFormatUtil.formatDate(date, "yyyyMMdd")));
		picker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}
}
