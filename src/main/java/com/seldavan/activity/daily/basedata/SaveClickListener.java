/*
 * Passes a tap on the finish button to ChannelTypeModiActivity.modifyChannelType and does not
 * check the input first.
 */
package com.seldavan.activity.daily.basedata;

import android.view.View;

/**
 * 完成 on the channel edit screen: saves the new name.
 */
class SaveClickListener implements View.OnClickListener {

	private final ChannelTypeModiActivity activity;

	SaveClickListener(ChannelTypeModiActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.modifyChannelType();
	}
}
