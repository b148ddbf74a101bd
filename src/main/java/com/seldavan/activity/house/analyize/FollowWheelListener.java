/*
 * Makes any turn of a next-time wheel refresh the day label.
 */
package com.seldavan.activity.house.analyize;

import com.seldavan.util.component.wheel.vertical.OnWheelChangedListener;
import com.seldavan.util.component.wheel.vertical.WheelView;

/**
 * A turned wheel of the next-time picker updates the "in N days" label.
 */
class FollowWheelListener implements OnWheelChangedListener {

	private final FllowActivity activity;

	FollowWheelListener(FllowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onChanged(WheelView wheel, int oldValue, int newValue) {
		// The old and new values are ignored; updateDayLabel reads the wheels' current state.
		activity.updateDayLabel();
	}
}
