/*
 * Holds the tab view given at construction and passes it, not the clicked view, to switchTab.
 */
package com.seldavan.activity.me.timetable;

import android.view.View;

/**
 * Shows the demo (trial) students' tab.
 */
class DemoTabClickListener implements View.OnClickListener {

	private final TimeTableInfoActivity activity;
	private final View tab;

	DemoTabClickListener(TimeTableInfoActivity activity, View tab) {
		this.activity = activity;
		this.tab = tab;
	}

	@Override
	public void onClick(View v) {
		activity.switchTab(tab);
	}
}
