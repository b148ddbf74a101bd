/*
 * Opens ChooseSingleSalesActivity from the filter results' selected count, using the activity's
 * own requestCode field so its onActivityResult can match the reply.
 */
package com.seldavan.activity.daily.sales;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.util.ChooseSingleSalesActivity;

/**
 * The chosen count of the filter results: opens the sales consultants to hand the chosen parents to.
 */
class SelectCountClickListener implements View.OnClickListener {

	private final CustomFilterResultListActivity activity;

	SelectCountClickListener(CustomFilterResultListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Nothing about the selected parents is put in this intent; they remain in the activity's
		// selectedCustoms.
		activity.startActivityForResult(new Intent(activity, ChooseSingleSalesActivity.class), activity.requestCode);
	}
}
