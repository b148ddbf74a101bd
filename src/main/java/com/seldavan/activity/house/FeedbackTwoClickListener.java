/*
 * Type "2" pairs with feedbackOptions[1]; each topic listener uses an index one below its type.
 */
package com.seldavan.activity.house;

import android.view.View;

/**
 * Topic choice 2 of the add popup: closes it and opens a new feedback on that topic.
 */
class FeedbackTwoClickListener implements View.OnClickListener {

	private final CustomStudentTendencyActivity activity;

	FeedbackTwoClickListener(CustomStudentTendencyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.optionPopup.dismiss();
		// Set before openAddFeedback runs, so feedbackType already holds "2" during that call.
		activity.feedbackType = "2";
		activity.openAddFeedback(activity.feedbackOptions[1]);
	}
}
