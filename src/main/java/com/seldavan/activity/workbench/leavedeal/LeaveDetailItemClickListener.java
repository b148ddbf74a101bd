/*
 * Toggles a class row in or out of selectedClasses, and sets its check box to the new state.
 * submitApprove later sends only the classes in that set.
 */
package com.seldavan.activity.workbench.leavedeal;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.seldavan.R;

/**
 * A class row of LeaveDealDetailActivity: selects it for approval, or takes it out again, and
 * ticks its box to match.
 */
class LeaveDetailItemClickListener implements AdapterView.OnItemClickListener {

	private final LeaveDealDetailActivity activity;

	LeaveDetailItemClickListener(LeaveDealDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Object item = activity.classInfos.get(position);
		// remove returns true only when the item was already selected, so this one call both
		// deselects it and gives the new state. For example, on a first tap remove returns false,
		// selected becomes true, and the item is added.
		boolean selected = !activity.selectedClasses.remove(item);
		if (selected) {
			activity.selectedClasses.add(item);
		}
		((CheckBox) view.findViewById(R.id.id_item_leave_deal_detail_checkbox)).setChecked(selected);
	}
}
