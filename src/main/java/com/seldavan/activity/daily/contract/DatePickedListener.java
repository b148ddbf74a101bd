/*
 * Receives the date picked on the contract edit screen. It stores the date as yyyyMMdd and shows
 * it as yyyy-MM-dd, in the start or end fields as pendingDate says.
 */
package com.seldavan.activity.daily.contract;

import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.component.wheel.TimePopupWindow;

import java.util.Date;

/**
 * The picked date of the contract edit screen: kept as the start or end date, as the picker was opened.
 */
class DatePickedListener implements TimePopupWindow.OnTimeSelectListener {

	private final ContractEditActivity activity;

	DatePickedListener(ContractEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onTimeSelect(Date date) {
		String day = DateFormatUtil.formatDate(date, "yyyyMMdd");
		// pendingDate is set by the start or end click listener before the picker opens. Any value
		// other than "start" writes the end date.
		if ("start".equals(activity.pendingDate)) {
			activity.startDate = day;
			activity.startView.setText(DateFormatUtil.formatDate(date, "yyyy-MM-dd"));
		} else {
			activity.endDate = day;
			activity.endView.setText(DateFormatUtil.formatDate(date, "yyyy-MM-dd"));
		}
	}
}
