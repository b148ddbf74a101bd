/*
 * Type "1" pairs with feedbackOptions[0]; each topic listener uses an index one below its type.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * Topic choice 1 of the add popup: closes it and opens a new feedback on that topic.
 */
class FeedbackOneClickListener implements View.OnClickListener {

	private final CustomStudentTendencyActivity activity;

	FeedbackOneClickListener(CustomStudentTendencyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.optionPopup.dismiss();
		// Set before openAddFeedback runs, so feedbackType already holds "1" during that call.
		activity.feedbackType = "1";
		activity.openAddFeedback(activity.feedbackOptions[0]);
	}
}
