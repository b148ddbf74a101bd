/*
 * Shows the follow-type popup above the type row, building it on first use.
 */
package com.seldavan.activity.house.analyize;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.seldavan.R;

/**
 * Opens the follow-type choices above the type row (phone, visit, message, other); the screen
 * takes the tap.
 */
class FollowTypePopupTask implements Runnable {

	private final FllowActivity activity;

	FollowTypePopupTask(FllowActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// The content view and popup are built only once and then reused for every later opening.
		if (activity.popupWindow == null) {
			activity.popupContentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow_follow_type, null);
			// All four option views report taps to the activity itself, so the activity must
			// implement View.OnClickListener and tell the options apart by id.
			activity.popupContentView.findViewById(R.id.fllow_call).setOnClickListener(activity);
			activity.popupContentView.findViewById(R.id.fllow_receiver).setOnClickListener(activity);
			activity.popupContentView.findViewById(R.id.fllow_message).setOnClickListener(activity);
			activity.popupContentView.findViewById(R.id.fllow_other).setOnClickListener(activity);
			activity.popupWindow = new PopupWindow(activity.popupContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}
		// The flag is raised before the popup is shown, so the activity can tell that it is open.
		activity.popupShowing = true;
		activity.showPopup(activity.forwardStyleLayout);
	}
}
