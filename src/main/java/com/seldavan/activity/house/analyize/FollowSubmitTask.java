/*
 * Sends the follow record with the activity's current nextTime when run.
 */
package com.seldavan.activity.house.analyize;

/**
 * Sends the follow record with the next time chosen (none chosen: tomorrow).
 */
class FollowSubmitTask implements Runnable {

	private final FllowActivity activity;

	FollowSubmitTask(FllowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.submitWithTime(activity.nextTime);
	}
}
