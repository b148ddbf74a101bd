/*
 * Switches the parent search to 未分配. It sets saleId to "-1", shows 未分配 in the title, closes the
 * popup and calls reset to search again.
 */
package com.seldavan.activity.daily.sales;

import android.view.View;

/**
 * 未分配 in the title's choice of the parent search: searches 未分配 parents.
 */
class NoClickListener implements View.OnClickListener {

	private final CustomSearchListActivity activity;

	NoClickListener(CustomSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saleId = "-1";
		activity.topMiddleText.setText("未分配");
		activity.popupWindow.dismiss();
		// reset comes last so that it runs with the new saleId already set.
		activity.reset();
	}
}
