/*
 * Opens the sales channel chooser; the chosen channel comes back as an activity result.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.util.ChannelChooseActivity;

/**
 * The channel row opens the sales channels to choose from.
 */
class ChannelPickClick implements View.OnClickListener {

	private final CustomRecordMsgActivity activity;

	ChannelPickClick(CustomRecordMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Request code 4 is how CustomRecordMsgActivity tells the channel reply apart from its
		// other results.
		activity.startActivityForResult(new Intent(activity, ChannelChooseActivity.class), 4);
	}
}
