/*
 * Ticks or unticks one sign status in ContractSignStatuActivity when its row is tapped. It then
 * sets the title's select-all icon and the tag of id_top_right_view to match. TopBackClickListener
 * reads that tag as the "all ticked" state, so both must stay in step.
 */
package com.seldavan.activity.daily.sales;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.seldavan.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * A sign status of the list: ticks or unticks it.
 */
class StatusItemClickListener implements AdapterView.OnItemClickListener {

	private final ContractSignStatuActivity activity;

	StatusItemClickListener(ContractSignStatuActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// selectedList is created on first use, so a screen opened without a passed-in selection
		// still works.
		if (activity.selectedList == null) {
			activity.selectedList = new ArrayList();
		}
		// Statuses are matched by "type", not by Map identity, because the selected entries may be
		// other objects from the caller.
		Map item = (Map) activity.statusList.get(position);
		Map chosen = null;
		for (Object o : activity.selectedList) {
			if (item.get("type").equals(((Map) o).get("type"))) {
				chosen = (Map) o;
			}
		}
		if (chosen != null) {
			// The matching entry found in selectedList is removed, not the tapped item, since they
			// may be different Map objects.
			activity.selectedList.remove(chosen);
		} else {
			activity.selectedList.add(item);
		}
		// For example, with 3 statuses and 2 selected, ticking the third gives 3 == 3: the icon
		// becomes ic_select_all and the tag 1. Unticking any status makes the tag 0.
		boolean all = activity.selectedList.size() == activity.statusList.size();
		((ImageView) activity.findViewById(R.id.id_top_right_image)).setImageResource(all ? R.mipmap.ic_select_all : R.mipmap.ic_select_non);
		activity.findViewById(R.id.id_top_right_view).setTag(all ? 1 : 0);
		// The adapter is notified last, so the rows are drawn again with the final selection.
		activity.statusAdapter.notifyDataSetChanged();
	}
}
