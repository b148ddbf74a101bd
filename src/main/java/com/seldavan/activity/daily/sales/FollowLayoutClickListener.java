/*
 * Starts FollowStateActivity for request code 6, passing followStateList under the selectLsit key.
 * That key must match exactly what FollowStateActivity reads, and the list must be Serializable at
 * run time, or the cast throws.
 */
package com.seldavan.activity.daily.sales;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * The 跟进状态 row of the filter conditions: opens its choice with what is chosen so far.
 */
class FollowLayoutClickListener implements View.OnClickListener {

	private final CustomFilterConfiditionSettingActivity activity;

	FollowLayoutClickListener(CustomFilterConfiditionSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, FollowStateActivity.class);
		intent.putExtra("selectLsit", (Serializable) activity.followStateList);
		activity.startActivityForResult(intent, 6);
	}
}
