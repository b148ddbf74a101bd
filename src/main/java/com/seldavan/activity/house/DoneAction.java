/*
 * Copies the contact form's two text fields into contactData, then submits it.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * The title's done: takes the name and mobile into the parent's data and adds the parent.
 */
class DoneAction implements View.OnClickListener {

	private final CustomRecordContactActivity activity;

	DoneAction(CustomRecordContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Both puts run before submit, so the map already holds the typed name and mobile number
		// when submit is called.
		activity.contactData.getData().put("name", activity.nameTv.getText().toString());
		activity.contactData.getData().put("mobileno", activity.mobileTv.getText().toString());
		activity.submit();
	}
}
