/*
 * Empties CustomSearchListActivity's search box. setText notifies any TextWatcher attached to the
 * box, just as a typed edit would.
 */
package com.seldavan.activity.daily.sales;

import android.view.View;

/**
 * The clear button of the parent search: empties the search box.
 */
class ClearClickListener implements View.OnClickListener {

	private final CustomSearchListActivity activity;

	ClearClickListener(CustomSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.searchEdit.setText("");
	}
}
