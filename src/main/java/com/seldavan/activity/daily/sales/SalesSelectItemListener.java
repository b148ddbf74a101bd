/*
 * Ticks or unticks one consultant in CustomFilterSalesNewActivity when its row is tapped. It then
 * recomputes the allSelected flag and redraws the list.
 */
package com.seldavan.activity.daily.sales;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A sales consultant of the list: ticks or unticks it.
 */
class SalesSelectItemListener implements AdapterView.OnItemClickListener {

	private final CustomFilterSalesNewActivity activity;

	SalesSelectItemListener(CustomFilterSalesNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes allSales, which is the list this screen fills.
		Map sales = (Map) activity.allSales.get(position);
		if (activity.containsSales(sales)) {
			activity.removeSales(sales);
		} else {
			activity.selectedSales.add(sales);
		}
		// The flag is worked out again after every tap. For example, ticking the last of 5 gives 5
		// == 5, which is true, and unticking any one makes it false.
		activity.allSelected = activity.selectedSales.size() == activity.allSales.size();
		activity.setupList();
	}
}
