/*
 * Adds each label picked in the label dialog to the new-parent form.
 */
package com.seldavan.activity.house;

import java.util.Map;

/**
 * A label chosen in the dialog is listed on the form.
 */
class LabelCallbackImpl implements LabelCallback {

	private final CustomRecordAddActivity activity;

	LabelCallbackImpl(CustomRecordAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void dialogdo(Map<String, String> labelMap) {
		// A copy is passed, so the form's entry is separate from the dialog's map.
		activity.addLabelView(new java.util.HashMap(labelMap));
	}
}
