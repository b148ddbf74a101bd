/*
 * Confirms the consultant choice in CustomFilterSalesActivity. It returns selectedSales under
 * "selectSaleList" as RESULT_OK and closes the screen.
 */
package com.seldavan.activity.daily.sales;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * 确定 on the sales consultants: hands the chosen ones back.
 */
class SalesConfirmClickListener implements View.OnClickListener {

	private final CustomFilterSalesActivity activity;

	SalesConfirmClickListener(CustomFilterSalesActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The cast picks the Serializable overload of putExtra, and it throws if selectedSales is
		// not Serializable.
		intent.putExtra("selectSaleList", (Serializable) activity.selectedSales);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
