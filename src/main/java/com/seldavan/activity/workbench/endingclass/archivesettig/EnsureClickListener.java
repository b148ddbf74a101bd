/*
 * Click handler that builds the own-time result for ArachiveCommitSetActivity from its input and
 * its two switch flags, then closes the dialog and the activity.
 */
package com.seldavan.activity.workbench.endingclass.archivesettig;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.seldavan.util.common.StringUtil;

/**
 * The ensure button of ArachiveCommitSetActivity's own-time dialog: hands back the type (before
 * class starts "1", after it ends "0"), the minutes and their wording; an empty number does
 * nothing.
 */
class EnsureClickListener implements View.OnClickListener {

	private final ArachiveCommitSetActivity activity;
	private final Dialog dialog;

	EnsureClickListener(ArachiveCommitSetActivity activity, Dialog dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String num = activity.adjustNumInput.getText().toString().trim();
		// Blank or non-numeric text returns early, and the dialog stays open.
		if (StringUtil.isBlank(num) || !StringUtil.isNumeric(num)) {
			return;
		}
		// Example: 3 with switchTimeChecked gives 180 minutes; 3 without it gives 3.
		int minutes = Integer.parseInt(num) * (activity.switchTimeChecked ? 60 : 1);
		// commitType is stored on the activity as well as being sent back.
		activity.commitType = activity.switchClassChecked ? "1" : "0";
		Intent data = new Intent();
		data.putExtra("committype", activity.commitType);
		data.putExtra("FORWARDLIMIT", String.valueOf(minutes));
		// RESULT is formatLessonTime's text for the same minutes, so the value and its wording
		// agree.
		data.putExtra("RESULT", activity.formatLessonTime(minutes));
		dialog.dismiss();
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
