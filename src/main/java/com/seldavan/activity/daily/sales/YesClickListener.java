/*
 * Switches the parent search to 已分配. It sets saleId to "-2", shows 已分配 in the title, closes the
 * popup and calls reset to search again.
 */
package com.seldavan.activity.daily.sales;

import android.view.View;

/**
 * 已分配 in the title's choice of the parent search: searches 已分配 parents.
 */
class YesClickListener implements View.OnClickListener {

	private final CustomSearchListActivity activity;

	YesClickListener(CustomSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saleId = "-2";
		activity.topMiddleText.setText("已分配");
		activity.popupWindow.dismiss();
		// reset comes last so that it runs with the new saleId already set.
		activity.reset();
	}
}
