/*
 * Opens CustomRecordChannelDailog from CustomRecordAddActivity's channel row.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The channel row opens the channel dialog; the chosen channel is shown.
 */
class SalesChannelClick implements View.OnClickListener {

	private final CustomRecordAddActivity activity;

	SalesChannelClick(CustomRecordAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		CustomRecordChannelDailog dialog = new CustomRecordChannelDailog(activity);
		// Each tap builds a new dialog and callback. The chosen text is written only to
		// salesChannelTv, and no separate id is kept.
		dialog.setDialogCallback(new CustomRecordChannelDailog.Dialogcallback() {
			@Override
			public void dialogdo(String ref) {
				activity.salesChannelTv.setText(ref);
			}
		});
		dialog.show();
	}
}
