/*
 * Starts the classroom list screen from the more menu, passing no extras and asking for no result.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.view.View;

/**
 * The 课室 button of the more menu: opens its list.
 */
class DatePopupWindow implements View.OnClickListener {

	private final MoreMenuActivity activity;

	DatePopupWindow(MoreMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ClassRoomActivity.class));
	}
}
