/*
 * Starts the class-hour type list screen from the more menu, passing no extras and asking for no
 * result.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.view.View;

/**
 * The 课时类型 button of the more menu: opens its list.
 */
class AddEventClickListener implements View.OnClickListener {

	private final MoreMenuActivity activity;

	AddEventClickListener(MoreMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ClassHourTypeActivity.class));
	}
}
