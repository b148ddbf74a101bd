/*
 * Deletes one label row on the new-parent form, removing it from both the label list and the
 * layout.
 */
package com.seldavan.activity.house;

import android.view.View;
import android.view.ViewGroup;

/**
 * A label row's delete button drops the label and the row.
 */
class DeleteLabelClick implements View.OnClickListener {

	private final CustomRecordAddActivity activity;

	DeleteLabelClick(CustomRecordAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The tag set on the button must be the list entry itself, or the list keeps it while the
		// row still disappears.
		activity.labels.remove(v.getTag());
		activity.labelLayout.removeView((ViewGroup) v.getParent());
	}
}
