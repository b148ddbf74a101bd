/*
 * Click handler for the popup's add entry on ChooseAllStudentActivity.
 */
package com.seldavan.activity.util;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.house.custom.CustomAddActivity;

/**
 * The popup's add action: opens the new-parent screen; the list reloads on return.
 */
class AddEventClickListener implements View.OnClickListener {

	private final ChooseAllStudentActivity activity;

	AddEventClickListener(ChooseAllStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The popup is dismissed before the new screen opens, and request code 100 is the code
		// that screen's result comes back under.
		activity.popupWindow.dismiss();
		activity.startActivityForResult(new Intent(activity, CustomAddActivity.class), 100);
	}
}
