/*
 * Click handler for the frequent-class list that passes the tapped row to
 * ClassSequenceCallback.choose.
 */
package com.seldavan.activity.util;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A tapped frequent class is handed back to the caller.
 */
class OftenItemClickListener implements AdapterView.OnItemClickListener {

	private final ChooseClassActivity activity;

	OftenItemClickListener(ChooseClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes filteredOften, the keyword-filtered list, so that list must be the
		// one the view displays.
		ClassSequenceCallback.choose(activity, (Map) activity.filteredOften.get(position));
	}
}
