/*
 * Type "3" pairs with feedbackOptions[2]; each topic listener uses an index one below its type.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * Topic choice 3 of the add popup: closes it and opens a new feedback on that topic.
 */
class FeedbackThreeClickListener implements View.OnClickListener {

	private final CustomStudentTendencyActivity activity;

	FeedbackThreeClickListener(CustomStudentTendencyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.optionPopup.dismiss();
		// Set before openAddFeedback runs, so feedbackType already holds "3" during that call.
		activity.feedbackType = "3";
		activity.openAddFeedback(activity.feedbackOptions[2]);
	}
}
