/*
 * Routes a tap on the feedback entry at position to the screen's openReply; the listener keeps no
 * state beyond the screen.
 */
package com.seldavan.activity.house;

import com.seldavan.activity.adapter.FeedbackListAdapter;

/**
 * A tapped feedback entry opens its replies.
 */
class FeedbackItemClickListener implements FeedbackListAdapter.ItemClickListener {

	private final CustomStudentTendencyActivity activity;

	FeedbackItemClickListener(CustomStudentTendencyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(int position) {
		activity.openReply(position);
	}
}
