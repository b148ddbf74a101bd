/*
 * Ticks or unticks one parent on the filter results when its row is tapped. It then updates the
 * selected count, gives resultAdapter the new ids and redraws the rows.
 */
package com.seldavan.activity.daily.sales;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A parent of the filter results: ticks or unticks it.
 */
class ResultItemClickListener implements AdapterView.OnItemClickListener {

	private final CustomFilterResultListActivity activity;

	ResultItemClickListener(CustomFilterResultListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes customList directly, so the rows must come from customList in the
		// same order.
		Map custom = (Map) activity.customList.get(position);
		// Matching is left to containsCustom and removeCustom, not to List.contains, so their
		// rules decide whether this parent is already selected.
		if (activity.containsCustom(custom)) {
			activity.removeCustom(custom);
		} else {
			activity.selectedCustoms.add(custom);
		}
		activity.selectCountText.setText(activity.selectedCustoms.size() + "");
		// The adapter receives the ids after the selection changes, so the redraw shows the new
		// state.
		activity.resultAdapter.setSelectedIds(activity.getCustomIds());
		activity.resultAdapter.notifyDataSetChanged();
	}
}
