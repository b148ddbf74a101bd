/*
 * Toggles between every loaded parent ticked and none ticked on the filter results, then updates
 * the count and redraws the list.
 */
package com.seldavan.activity.daily.sales;

import android.view.View;

/**
 * 快速选择 on the filter results: ticks every loaded parent, or none when all are ticked.
 */
class QuickSelectClickListener implements View.OnClickListener {

	private final CustomFilterResultListActivity activity;

	QuickSelectClickListener(CustomFilterResultListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only the counts are compared. For example, 3 of 3 ticked clears the selection to 0, and
		// 2 of 3 fills it to 3. With an empty list, 0 equals 0 and the selection stays empty.
		boolean all = activity.selectedCustoms.size() == activity.customList.size();
		activity.selectedCustoms.clear();
		if (!all) {
			activity.selectedCustoms.addAll(activity.customList);
		}
		activity.selectCountText.setText(activity.selectedCustoms.size() + "");
		activity.initList();
	}
}
