/*
 * Removes a contact and its row from the new-parent form when the row's delete button is pressed.
 */
package com.seldavan.activity.house;

import android.view.View;
import android.view.ViewGroup;

/**
 * A contact row's delete button drops the contact and the row.
 */
class DeleteContactClick implements View.OnClickListener {

	private final CustomRecordAddActivity activity;

	DeleteContactClick(CustomRecordAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The button's tag must hold the same contact object that is in contacts, or nothing is
		// removed.
		activity.contacts.remove(v.getTag());
		// The button's direct parent is taken to be the whole row inside contactLayout.
		activity.contactLayout.removeView((ViewGroup) v.getParent());
	}
}
