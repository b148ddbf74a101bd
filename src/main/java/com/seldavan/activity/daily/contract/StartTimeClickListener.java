/*
 * Sets pendingDate to "start", then prepares the date picker and opens it at the bottom of the
 * screen.
 */
package com.seldavan.activity.daily.contract;

import android.view.Gravity;
import android.view.View;

import com.seldavan.util.common.DateFormatUtil;

/**
 * The start date of the contract edit screen: opens the date picker on it.
 */
class StartTimeClickListener implements View.OnClickListener {

	private final ContractEditActivity activity;

	StartTimeClickListener(ContractEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Set first, so DatePickedListener stores the pick as the start date.
		activity.pendingDate = "start";
		activity.showDatePicker();
		// The picker starts at the current start date, parsed from yyyyMMdd.
		activity.datePicker.showAtLocation(v, Gravity.BOTTOM, 0, 0, DateFormatUtil.parseDate(activity.startDate, "yyyyMMdd"));
	}
}
