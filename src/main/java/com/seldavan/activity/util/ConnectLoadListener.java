/*
 * Connection callback for ChooseAllStudentActivity that switches between its loading view and its
 * time-out view.
 */
package com.seldavan.activity.util;

import android.view.View;

import com.seldavan.R;
import com.seldavan.util.common.connect.ConnectLoader;

/**
 * With a connection the loading view goes and the list shows; without one the time-out view with
 * its retry button shows.
 */
class ConnectLoadListener implements ConnectLoader.ConnectCallbackItf {

	private final ChooseAllStudentActivity activity;

	ConnectLoadListener(ChooseAllStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConnected() {
		// Both views are hidden on success, which leaves the content beneath them showing.
		activity.findViewById(R.id.loading_layout).setVisibility(View.GONE);
		activity.findViewById(R.id.id_loade_timelayout).setVisibility(View.GONE);
	}

	@Override
	public void onTimeout() {
		activity.findViewById(R.id.loading_layout).setVisibility(View.GONE);
		// The loading view is hidden here too, so the two views never show at the same time.
		activity.findViewById(R.id.id_loade_timelayout).setVisibility(View.VISIBLE);
	}
}
