/*
 * Toggles the tapped class in CustomFilterPotentialClassesNewActivity. A chosen class is removed
 * through removeClass; otherwise the row's map is appended to selectedClasses.
 */
package com.seldavan.activity.daily.sales;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A class of the list: ticks or unticks it.
 */
class ClassNewItemClickListener implements AdapterView.OnItemClickListener {

	private final CustomFilterPotentialClassesNewActivity activity;

	ClassNewItemClickListener(CustomFilterPotentialClassesNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map classMap = (Map) activity.classList.get(position);
		if (activity.isClassSelected(classMap)) {
			activity.removeClass(classMap);
		} else {
			activity.selectedClasses.add(classMap);
		}
		// allSelected is left untouched here; setupList redraws the rows from the updated
		// selection.
		activity.setupList();
	}
}
