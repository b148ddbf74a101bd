/*
 * A tap on the sex row opens the activity's shared sexadapter chooser; SexItemClickListener then
 * records whatever is picked.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The sex row: offers male or female.
 */
class SexClickListener implements View.OnClickListener {

	private final CustomStudentMsgEditActivity activity;

	SexClickListener(CustomStudentMsgEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The chooser is built once by the activity and reused on every tap.
		activity.sexadapter.show();
	}
}
