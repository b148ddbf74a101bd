/*
 * Adds a contact entered in the dialog to the new-parent form.
 */
package com.seldavan.activity.house;

import java.util.Map;

/**
 * A contact entered in the dialog is listed on the form.
 */
class ContactCallbackImpl implements ContactCallback {

	private final CustomRecordAddActivity activity;

	ContactCallbackImpl(CustomRecordAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dialogdo(Map<String, String> contactMap) {
		// A new HashMap copies the entries, so later changes to the dialog's map do not reach the
		// form.
		activity.addContactView(new java.util.HashMap(contactMap));
	}
}
