/*
 * Opens the label choice screen from the filter conditions, passing the labels chosen so far under
 * "selectLabelList" so the next screen can start from them.
 */
package com.seldavan.activity.daily.sales;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * The 标签 row of the filter conditions: opens its choice with what is chosen so far.
 */
class LabelLayoutClickListener implements View.OnClickListener {

	private final CustomFilterConfiditionSettingActivity activity;

	LabelLayoutClickListener(CustomFilterConfiditionSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, CustomFilterLabelNewActivity.class);
		intent.putExtra("selectLabelList", (Serializable) activity.selectedLabels);
		// Request code 1 is how onActivityResult tells this reply apart from the other rows, which
		// use 2, 4 and 52.
		activity.startActivityForResult(intent, 1);
	}
}
