/*
 * Starts SalesChooseActivity for a result on behalf of CustomRecordMsgActivity.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.util.SalesChooseActivity;

/**
 * The sales row opens the sales advisers to choose from.
 */
class SalesPickClick implements View.OnClickListener {

	private final CustomRecordMsgActivity activity;

	SalesPickClick(CustomRecordMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The pick returns under request code 3, which must stay distinct from MarketerPickClick's
		// 5.
		activity.startActivityForResult(new Intent(activity, SalesChooseActivity.class), 3);
	}
}
