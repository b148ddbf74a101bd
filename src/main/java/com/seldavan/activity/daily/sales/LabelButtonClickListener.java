/*
 * Confirms the label choice in CustomFilterLabelActivity. It puts the activity's selectedLabels
 * list into a result intent under "selectLabelList", sets it as RESULT_OK and closes the screen,
 * so the caller gets the list in onActivityResult.
 */
package com.seldavan.activity.daily.sales;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * 确定 on the labels: hands the chosen labels back.
 */
class LabelButtonClickListener implements View.OnClickListener {

	private final CustomFilterLabelActivity activity;

	LabelButtonClickListener(CustomFilterLabelActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// The Serializable cast picks the putExtra overload that takes a whole list, and it throws
		// ClassCastException if selectedLabels is not Serializable.
		intent.putExtra("selectLabelList", (Serializable) activity.selectedLabels);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
