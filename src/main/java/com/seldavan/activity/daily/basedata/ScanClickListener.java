/*
 * Starts ChannelActivity from MoreMenuActivity with a plain startActivity, so it passes no extras
 * and gets no result back.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.view.View;

/**
 * The 渠道类型 button of the more menu: opens its list.
 */
class ScanClickListener implements View.OnClickListener {

	private final MoreMenuActivity activity;

	ScanClickListener(MoreMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ChannelActivity.class));
	}
}
