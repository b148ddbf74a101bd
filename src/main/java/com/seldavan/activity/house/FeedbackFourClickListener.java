/*
 * Type "4" pairs with feedbackOptions[3]; each topic listener uses an index one below its type.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * Topic choice 4 of the add popup: closes it and opens a new feedback on that topic.
 */
class FeedbackFourClickListener implements View.OnClickListener {

	private final CustomStudentTendencyActivity activity;

	FeedbackFourClickListener(CustomStudentTendencyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.optionPopup.dismiss();
		// Set before openAddFeedback runs, so feedbackType already holds "4" during that call.
		activity.feedbackType = "4";
		activity.openAddFeedback(activity.feedbackOptions[3]);
	}
}
