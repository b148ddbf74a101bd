/*
 * Starts MarketerChooseActivity for a result on behalf of CustomRecordMsgActivity.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.util.MarketerChooseActivity;

/**
 * The marketer row opens the marketers to choose from.
 */
class MarketerPickClick implements View.OnClickListener {

	private final CustomRecordMsgActivity activity;

	MarketerPickClick(CustomRecordMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The choice comes back to CustomRecordMsgActivity under request code 5. That code must
		// stay distinct from the 3 that SalesPickClick uses.
		activity.startActivityForResult(new Intent(activity, MarketerChooseActivity.class), 5);
	}
}
