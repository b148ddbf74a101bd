/*
 * Holds the tab view given at construction and passes it, not the clicked view, to switchTab.
 */
package com.seldavan.activity.me.timetable;

import android.view.View;

/**
 * Shows the standard students' tab.
 */
class StandardTabClickListener implements View.OnClickListener {

	private final TimeTableInfoActivity activity;
	private final View tab;

	StandardTabClickListener(TimeTableInfoActivity activity, View tab) {
		this.activity = activity;
		this.tab = tab;
	}

	@Override
	public void onClick(View v) {
		activity.switchTab(tab);
	}
}
