/*
 * Grid click listener that resolves a two-level position into one class row.
 */
package com.seldavan.activity.util;

import com.seldavan.activity.adapter.ChooseClassAdapter;

import java.util.List;
import java.util.Map;

/**
 * A class tapped in a sequence group is handed back to the caller.
 */
class TypeItemClickListener implements ChooseClassAdapter.OnGridItemClick {

	private final ChooseClassActivity activity;

	TypeItemClickListener(ChooseClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(int position, int childPosition) {
		// position picks a group in filteredTypes and childPosition picks a class in that group's
		// "classes" list; for example, (1, 0) is the first class of the second group.
		Map group = (Map) activity.filteredTypes.get(position);
		List classes = (List) group.get("classes");
		ClassSequenceCallback.choose(activity, (Map) classes.get(childPosition));
	}
}
