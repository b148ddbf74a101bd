/*
 * Starts the filter search. It puts every condition held by CustomFilterConfiditionSettingActivity
 * into an intent for CustomFilterResultListActivity (labels, classes, consultants, follow and sign
 * states, the sales flag and the age range) and waits for a reply with request code 5.
 */
package com.seldavan.activity.daily.sales;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * 搜索 on the filter conditions: lists the parents that meet them.
 */
class SearchClickListener implements View.OnClickListener {

	private final CustomFilterConfiditionSettingActivity activity;

	SearchClickListener(CustomFilterConfiditionSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CustomFilterResultListActivity.class);
		// The keys, including the spelling "selectLableList", must match the ones
		// CustomFilterResultListActivity reads, or that value arrives missing.
		intent.putExtra("selectLableList", (Serializable) activity.selectedLabels);
		intent.putExtra("selectPotentialClassList", (Serializable) activity.selectedClasses);
		intent.putExtra("selectSalesList", (Serializable) activity.selectedSales);
		intent.putExtra("selectFollowStateList", (Serializable) activity.followStateList);
		intent.putExtra("selectSignStateList", (Serializable) activity.signStatusList);
		intent.putExtra("saleflag", activity.salesFilterFlag);
		// startAge and endAge are passed as they stand; no range check is made here.
		intent.putExtra("startage", activity.startAge);
		intent.putExtra("endage", activity.endAge);
		activity.startActivityForResult(intent, 5);
	}
}
