/*
 * Stores the user picked in the dialog as the sales adviser of the parent being added.
 */
package com.seldavan.activity.house;

import com.seldavan.activity.login.DialogCallback;

import java.util.Map;

/**
 * The user chosen in the user dialog becomes the parent's sales adviser.
 */
class DialogCallbackImpl implements DialogCallback {

	private final CustomRecordAddActivity activity;

	DialogCallbackImpl(CustomRecordAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dialogdo(Map<String, String> userMap) {
		// The tqid value is kept for the request, while the name is only shown in salesTv.
		activity.sales = userMap.get("tqid");
		activity.salesName = userMap.get("name");
		activity.salesTv.setText(activity.salesName);
	}
}
