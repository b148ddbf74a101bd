/*
 * Returns the activity's selectedClasses under the selectList extra with RESULT_OK, then finishes.
 * The list must be a Serializable type at run time, or the cast throws before anything is
 * returned.
 */
package com.seldavan.activity.daily.sales;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * 确定 on the potential classes: hands the chosen classes back.
 */
class ClassButtonClickListener implements View.OnClickListener {

	private final CustomFilterPotentialClassesActivity activity;

	ClassButtonClickListener(CustomFilterPotentialClassesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("selectList", (Serializable) activity.selectedClasses);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
