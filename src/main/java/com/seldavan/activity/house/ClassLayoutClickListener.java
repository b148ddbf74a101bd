/*
 * Opens the class chooser with the classes picked so far; the new choice comes back as an activity
 * result.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.util.PotentialClassesActivity;

import java.io.Serializable;

/**
 * The classes-of-interest row: opens the class choice with the ones chosen so far.
 */
class ClassLayoutClickListener implements View.OnClickListener {

	private final CustomStudentMsgEditActivity activity;

	ClassLayoutClickListener(CustomStudentMsgEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, PotentialClassesActivity.class);
		// The cast throws if selectList is not Serializable; it is sent so the chooser can start
		// with the current choice.
		intent.putExtra("selectList", (Serializable) activity.selectList);
		// Request code 2 lets the edit screen's result handler tell this reply apart from its
		// other results.
		activity.startActivityForResult(intent, 2);
	}
}
