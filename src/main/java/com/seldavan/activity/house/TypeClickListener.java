/*
 * Opens SelectSignContractActivity for the current student, passing the selected contract too, and
 * waits for the pick.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;

/**
 * The contract row: opens the student's signed contracts to pick the one the hours go to.
 */
class TypeClickListener implements View.OnClickListener {

	private final AddHourActivity activity;

	TypeClickListener(AddHourActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, SelectSignContractActivity.class);
		intent.putExtra("studentid", activity.studentId);
		// The current contract id goes along as selectid, so the picker can receive the present
		// choice.
		intent.putExtra("selectid", activity.contractId);
		// Request code 1 identifies this pick in the activity's onActivityResult.
		activity.startActivityForResult(intent, 1);
	}
}
