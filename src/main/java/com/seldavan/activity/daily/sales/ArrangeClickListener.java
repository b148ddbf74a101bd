/*
 * Starts ChooseSingleSalesActivity for request code 2 only when selectedCustomers holds at least
 * one parent. With an empty selection the click does nothing and shows no message.
 */
package com.seldavan.activity.daily.sales;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.util.ChooseSingleSalesActivity;

/**
 * 分配 on the parent search: opens the sales consultants to hand the chosen parents to.
 */
class ArrangeClickListener implements View.OnClickListener {

	private final CustomSearchListActivity activity;

	ArrangeClickListener(CustomSearchListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.selectedCustomers.isEmpty()) {
			return;
		}
		activity.startActivityForResult(new Intent(activity, ChooseSingleSalesActivity.class), 2);
	}
}
