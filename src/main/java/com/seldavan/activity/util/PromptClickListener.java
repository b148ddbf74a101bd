/*
 * Click handler that leaves the class picker open underneath and starts ClassSequenceActivity.
 */
package com.seldavan.activity.util;

import android.content.Intent;
import android.view.View;

import com.seldavan.activity.daily.basedata.ClassSequenceActivity;

/**
 * The "no classes yet" prompt: opens the class sequences, where classes are added.
 */
class PromptClickListener implements View.OnClickListener {

	private final ChooseClassActivity activity;

	PromptClickListener(ChooseClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Started with startActivity rather than for a result, so nothing comes back to the picker
		// from it.
		activity.startActivity(new Intent(activity, ClassSequenceActivity.class));
	}
}
