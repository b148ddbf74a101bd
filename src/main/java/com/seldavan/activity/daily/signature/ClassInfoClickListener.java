/*
 * Opens CalendarClassDetailActivity for the class shown on the sign-in sheet, passing the
 * activity's calendarClassId as "calendarclassid".
 */
package com.seldavan.activity.daily.signature;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.daily.classcalendar.CalendarClassDetailActivity;

/**
 * The class card of the sign-in sheet: opens the class's schedule entry.
 */
class ClassInfoClickListener implements View.OnClickListener {

	private final TodaySignatureClass_1Activity activity;

	ClassInfoClickListener(TodaySignatureClass_1Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CalendarClassDetailActivity.class);
		intent.putExtra("calendarclassid", activity.calendarClassId);
		// startActivity is used rather than startActivityForResult, so no reply comes back to the
		// sign-in sheet.
		activity.startActivity(intent);
	}
}
