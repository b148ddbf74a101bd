/*
 * Ticks or unticks one parent on the parent search when its row is tapped. It then refreshes the
 * adapter's selected ids, redraws the rows, updates the count and recolours the arrange button.
 */
package com.seldavan.activity.daily.sales;

import android.view.View;
import android.widget.AdapterView;

import com.seldavan.R;

import java.util.Map;

/**
 * A parent of the search: ticks or unticks it.
 */
class SearchItemClickListener implements AdapterView.OnItemClickListener {

	private final CustomSearchListActivity activity;

	SearchItemClickListener(CustomSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The row is read through parent.getItemAtPosition and not from customList, so the adapter
		// view resolves the position, including any header rows it adds.
		Map custom = (Map) parent.getItemAtPosition(position);
		if (activity.containsSelected(custom)) {
			activity.removeSelected(custom);
		} else {
			activity.selectedCustomers.add(custom);
		}
		// The ids are given to the adapter after the selection changes, so the redraw shows the
		// new ticks.
		activity.adapter.setSelectedIds(activity.getCustomerIds());
		activity.adapter.notifyDataSetChanged();
		activity.selectCountText.setText(activity.selectedCustomers.size() + "");
		// The arrange button is color_aaaaaa when nothing is selected and color_ff7200 once
		// anything is.
		activity.arrangeText.setBackgroundColor(activity.getResources().getColor(activity.selectedCustomers.isEmpty() ? R.color.color_aaaaaa : R.color.color_ff7200));
	}
}
