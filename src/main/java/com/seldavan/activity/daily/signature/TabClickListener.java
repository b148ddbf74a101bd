/*
 * One listener serves every tab of the sign-in sheet; the sheet tells the tabs apart by the
 * clicked view's id.
 */
package com.seldavan.activity.daily.signature;

import android.view.View;

/**
 * A tab of the sign-in sheet (class students, trial students, teachers): shows its list.
 */
class TabClickListener implements View.OnClickListener {

	private final TodaySignatureClass_1Activity activity;

	TabClickListener(TodaySignatureClass_1Activity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// selectTab gets the resource id of the clicked view, so each tab view needs its own id.
		activity.selectTab(v.getId());
	}
}
