package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.view.View;

/**
 * The 业务角色 button of the more menu: opens its list.
 */
class CalendarPopup implements View.OnClickListener {

	private final MoreMenuActivity activity;

	CalendarPopup(MoreMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, BRoleActivity.class));
	}
}
