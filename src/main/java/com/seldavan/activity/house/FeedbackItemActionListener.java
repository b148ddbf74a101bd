/*
 * Routes the adapter's delete action for the entry at index to the screen's confirmDelete; this
 * listener removes nothing itself.
 */
package com.seldavan.activity.house;

import com.seldavan.activity.adapter.FeedbackListAdapter;

/**
 * The delete action on a feedback entry asks for confirmation.
 */
class FeedbackItemActionListener implements FeedbackListAdapter.DeleteListener {

	private final CustomStudentTendencyActivity activity;

	FeedbackItemActionListener(CustomStudentTendencyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDelete(int index) {
		activity.confirmDelete(index);
	}
}
