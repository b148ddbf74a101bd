/*
 * Ticks or unticks one label in CustomFilterLabelActivity when its row is tapped, changing the
 * shared selectedLabels list, then rebuilds the list view from the activity's state.
 */
package com.seldavan.activity.daily.sales;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A label of the list: ticks or unticks it.
 */
class LabelItemClickListener implements AdapterView.OnItemClickListener {

	private final CustomFilterLabelActivity activity;

	LabelItemClickListener(CustomFilterLabelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The tapped position indexes labelList directly, so the rows on screen must be built from
		// labelList in the same order.
		Map label = (Map) activity.labelList.get(position);
		if (activity.isLabelSelected(label)) {
			activity.removeLabel(label);
		} else {
			activity.selectedLabels.add(label);
		}
		// setupList runs after the selection has changed, so the redrawn rows show the new tick.
		activity.setupList();
	}
}
