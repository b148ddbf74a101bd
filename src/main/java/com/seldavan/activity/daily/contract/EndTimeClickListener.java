/*
 * Sets pendingDate to "end", then prepares the date picker and opens it at the bottom of the
 * screen.
 */
package com.seldavan.activity.daily.contract;

import android.view.Gravity;
import android.view.View;

import com.seldavan.util.common.DateFormatUtil;

/**
 * The end date of the contract edit screen: opens the date picker on it.
 */
class EndTimeClickListener implements View.OnClickListener {

	private final ContractEditActivity activity;

	EndTimeClickListener(ContractEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Set first, so DatePickedListener stores the pick as the end date.
		activity.pendingDate = "end";
		activity.showDatePicker();
		// The picker starts at the current end date, parsed from yyyyMMdd.
		activity.datePicker.showAtLocation(v, Gravity.BOTTOM, 0, 0, DateFormatUtil.parseDate(activity.endDate, "yyyyMMdd"));
	}
}
