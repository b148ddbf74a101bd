/*
 * Hands the title's right-hand click to CustomFilterPotentialClassesNewActivity.toggleSelectAll.
 * All the select-all logic lives there; this listener keeps no state.
 */
package com.seldavan.activity.daily.sales;

import android.view.View;

/**
 * The title's select-all button of the potential classes: ticks all of them, or none.
 */
class ClassTopBackListener implements View.OnClickListener {

	private final CustomFilterPotentialClassesNewActivity activity;

	ClassTopBackListener(CustomFilterPotentialClassesNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.toggleSelectAll();
	}
}
