/*
 * Starts BusinessCustomRoleAddActivity from Business_1_Activity with no extras and does not ask
 * for a result.
 */
package com.seldavan.activity.daily.basedata.businiess;

import android.content.Intent;
import android.view.View;

/**
 * The title's add button of the custom roles: opens the custom role add screen.
 */
class BusinessBackClickListener implements View.OnClickListener {

	private final Business_1_Activity activity;

	BusinessBackClickListener(Business_1_Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, BusinessCustomRoleAddActivity.class));
	}
}
