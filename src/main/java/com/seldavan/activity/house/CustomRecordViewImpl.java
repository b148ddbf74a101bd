/*
 * Lets the parent list rows place a call through the screen, with a confirmation dialog before
 * dialling.
 */
package com.seldavan.activity.house;

import com.seldavan.activity.view.CustomRecordView;
import com.seldavan.util.component.dailog.AlterDailog;

/**
 * The parent list screen as its rows see it: a call asks before dialling.
 */
class CustomRecordViewImpl implements CustomRecordView {

	private final CustomRecordActivity activity;

	CustomRecordViewImpl(CustomRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void callCustom(String mobileNo) {
		// The number goes to the dialog exactly as the row passes it.
		AlterDailog.showCallDialog(activity, mobileNo);
	}
}
