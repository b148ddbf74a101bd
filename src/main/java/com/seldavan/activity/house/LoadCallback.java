/*
 * Answers ConnectLoader's connection check for CustomRecordContactFragment by switching views that
 * it finds in the fragment's rootView.
 */
package com.seldavan.activity.house;

import android.view.View;

import com.seldavan.R;
import com.seldavan.util.common.connect.ConnectLoader;

/**
 * With a connection the loading view goes; without one the time-out view with its retry shows.
 */
class LoadCallback implements ConnectLoader.ConnectCallbackItf {

	private final CustomRecordContactFragment fragment;

	LoadCallback(CustomRecordContactFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onConnected() {
		fragment.rootView.findViewById(R.id.loading_layout).setVisibility(View.GONE);
	}

	@Override
	public void onTimeout() {
		// The loading layout is hidden on both outcomes, so it never stays on screen beside the
		// time-out layout.
		fragment.rootView.findViewById(R.id.loading_layout).setVisibility(View.GONE);
		fragment.rootView.findViewById(R.id.id_loade_timelayout).setVisibility(View.VISIBLE);
	}
}
