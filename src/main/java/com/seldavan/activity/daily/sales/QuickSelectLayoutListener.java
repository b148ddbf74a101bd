/*
 * Toggles between every loaded parent ticked and none ticked on the parent search. It then gives
 * the adapter the new selected ids, redraws the rows, updates the count and recolours the arrange
 * button.
 */
package com.seldavan.activity.daily.sales;

import android.view.View;

import com.seldavan.R;

/**
 * 快速选择 on the parent search: ticks every loaded parent, or none when all are ticked.
 */
class QuickSelectLayoutListener implements View.OnClickListener {

	private final CustomSearchListActivity activity;

	QuickSelectLayoutListener(CustomSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// This compares only the sizes. For example, 5 of 5 selected clears the selection, while 4
		// of 5 selects all five.
		boolean all = activity.selectedCustomers.size() == activity.customList.size();
		activity.selectedCustomers.clear();
		if (!all) {
			activity.selectedCustomers.addAll(activity.customList);
		}
		// The adapter's selected ids are rebuilt from getCustomerIds after the selection changes
		// and before the redraw, so the ticks match selectedCustomers.
		activity.adapter.setSelectedIds(activity.getCustomerIds());
		activity.adapter.notifyDataSetChanged();
		activity.selectCountText.setText(activity.selectedCustomers.size() + "");
		// The arrange button is color_aaaaaa when nothing is selected and color_ff7200 otherwise.
		activity.arrangeText.setBackgroundColor(activity.getResources().getColor(activity.selectedCustomers.isEmpty() ? R.color.color_aaaaaa : R.color.color_ff7200));
	}
}
