/*
 * Starts CustomFilterAgeActivity for request code 3, passing the current startAge and endAge as
 * extras so the age screen can show them. The reply comes back under the same startage and endage
 * keys from AgeConfirmListener.
 */
package com.seldavan.activity.daily.sales;

import android.content.Intent;
import android.view.View;

/**
 * The 年龄 row of the filter conditions: opens the age range with the ages chosen so far.
 */
class AgeLayoutClickListener implements View.OnClickListener {

	private final CustomFilterConfiditionSettingActivity activity;

	AgeLayoutClickListener(CustomFilterConfiditionSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CustomFilterAgeActivity.class);
		intent.putExtra("startage", activity.startAge);
		intent.putExtra("endage", activity.endAge);
		activity.startActivityForResult(intent, 3);
	}
}
