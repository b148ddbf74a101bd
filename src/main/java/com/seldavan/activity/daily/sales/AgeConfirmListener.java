/*
 * Reads both age inputs of CustomFilterAgeActivity, trims them and returns them as the startage
 * and endage extras with RESULT_OK, then finishes.
 */
package com.seldavan.activity.daily.sales;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 确定 on the age range: hands both ages back.
 */
class AgeConfirmListener implements View.OnClickListener {

	private final CustomFilterAgeActivity activity;

	AgeConfirmListener(CustomFilterAgeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// No number or range check is made: empty boxes come back as empty strings, and a start
		// above the end is returned as it is.
		intent.putExtra("startage", activity.startAgeInput.getText().toString().trim());
		intent.putExtra("endage", activity.endAgeInput.getText().toString().trim());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
