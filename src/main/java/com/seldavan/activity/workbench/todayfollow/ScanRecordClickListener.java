/*
 * Opens the code scanner from the follow list's menu and then closes the menu.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.content.Intent;
import android.view.View;

import com.seldavan.util.component.capture.CaptureActivity;

/**
 * The menu's scan entry opens the code scanner.
 */
class ScanRecordClickListener implements View.OnClickListener {

	private final FollowListFragmentActivity activity;

	ScanRecordClickListener(FollowListFragmentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The scanner is started before the menu is dismissed; the menu's popupWindow is assumed
		// to exist because the tap came from it.
		activity.startActivity(new Intent(activity, CaptureActivity.class));
		activity.popupWindow.dismiss();
	}
}
