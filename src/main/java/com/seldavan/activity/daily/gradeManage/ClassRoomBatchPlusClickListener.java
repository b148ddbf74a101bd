/*
 * Opens the classroom add screen for a result under request code 1, so the list activity's
 * onActivityResult hears back. This listener adds nothing to the list itself.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.daily.basedata.ClassRoomAddActivity;

/**
 * The title's add button of the classroom list: opens the classroom add screen.
 */
class ClassRoomBatchPlusClickListener implements View.OnClickListener {

	private final ClassRoomBatchActivity activity;

	ClassRoomBatchPlusClickListener(ClassRoomBatchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, ClassRoomAddActivity.class), 1);
	}
}
