/*
 * Opens the label chooser with the labels already picked, expecting a result back.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.util.ChooseLabel_1_Activity;

import java.io.Serializable;

/**
 * The labels row opens the labels, with the ones chosen so far.
 */
class LabelAddClick implements View.OnClickListener {

	private final CustomRecordMsgActivity activity;

	LabelAddClick(CustomRecordMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ChooseLabel_1_Activity.class);
		// labels must be Serializable for this cast.
		intent.putExtra("labelList", (Serializable) activity.labels);
		// The label choice comes back through onActivityResult with request code 2.
		activity.startActivityForResult(intent, 2);
	}
}
