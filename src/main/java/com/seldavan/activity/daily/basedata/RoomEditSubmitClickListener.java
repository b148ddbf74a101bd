/*
 * Passes a tap on the finish button to ClassRoomEditActivity.submitChanges and makes no checks of
 * its own.
 */
package com.seldavan.activity.daily.basedata;

import android.view.View;

/**
 * 完成 on the classroom edit screen: saves the new name.
 */
class RoomEditSubmitClickListener implements View.OnClickListener {

	private final ClassRoomEditActivity activity;

	RoomEditSubmitClickListener(ClassRoomEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.submitChanges();
	}
}
