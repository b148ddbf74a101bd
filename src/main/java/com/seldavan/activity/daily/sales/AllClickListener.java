/*
 * Sets saleId to the literal "all", retitles the screen, closes the popup and calls reset. reset
 * runs last, so whatever it reads already sees the new saleId.
 */
package com.seldavan.activity.daily.sales;

import android.view.View;

/**
 * 全部 in the title's choice of the parent search: searches 全部 parents.
 */
class AllClickListener implements View.OnClickListener {

	private final CustomSearchListActivity activity;

	AllClickListener(CustomSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.saleId = "all";
		activity.topMiddleText.setText("全部");
		activity.popupWindow.dismiss();
		activity.reset();
	}
}
