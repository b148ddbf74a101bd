/*
 * Starts the class period list screen from the more menu, passing no extras and asking for no
 * result.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.view.View;

/**
 * The 上课时间 button of the more menu: opens its list.
 */
class DateSelectListener implements View.OnClickListener {

	private final MoreMenuActivity activity;

	DateSelectListener(MoreMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ClassPeriodActivity.class));
	}
}
