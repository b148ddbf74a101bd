/*
 * Returns CustomFilterSalesNewActivity's selectedSales under selectSaleList and its allSelected
 * flag under isAllSelect, with RESULT_OK, then finishes. The list must be Serializable at run
 * time, or the cast throws.
 */
package com.seldavan.activity.daily.sales;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * 确定 on the sales consultants: hands the chosen ones back.
 */
class ConfirmClickListener implements View.OnClickListener {

	private final CustomFilterSalesNewActivity activity;

	ConfirmClickListener(CustomFilterSalesNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("selectSaleList", (Serializable) activity.selectedSales);
		intent.putExtra("isAllSelect", activity.allSelected);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
