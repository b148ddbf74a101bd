/*
 * Returns the two typed ages as raw strings under "age_from" and "age_to" with RESULT_OK, then
 * closes the screen. Nothing here checks that they are numbers, filled in or in order, so empty
 * fields come back as empty strings.
 */
package com.seldavan.activity.daily.basedata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * The confirm button of the age range: hands both ages back.
 */
class AgeArrangeClickListener implements View.OnClickListener {

	private final SetAgeArrangeActivity activity;

	AgeArrangeClickListener(SetAgeArrangeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("age_from", activity.startAgeEt.getText().toString());
		intent.putExtra("age_to", activity.endAgeEt.getText().toString());
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
