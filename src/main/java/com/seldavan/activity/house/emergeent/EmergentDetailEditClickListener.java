/*
 * Opens the edit screen for this contact, passing its id and the mobile number this screen was
 * started with.
 */
package com.seldavan.activity.house.emergeent;

import android.content.Intent;
import android.view.View;

/**
 * The title's edit opens the contact in the edit screen; a delete there closes this one.
 */
class EmergentDetailEditClickListener implements View.OnClickListener {

	private final CustomRecordStudentEmergentDetailActivity activity;

	EmergentDetailEditClickListener(CustomRecordStudentEmergentDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CustomRecordStudentEmergentEditActivity.class);
		intent.putExtra("id", activity.contactId);
		// The mobile number is passed on from this screen's own intent, not from the loaded
		// detail.
		intent.putExtra("mobileno", activity.getIntent().getStringExtra("mobileno"));
		// Request code 100 marks the edit screen's result in this activity's onActivityResult.
		activity.startActivityForResult(intent, 100);
	}
}
