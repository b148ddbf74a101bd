/*
 * Click handler that turns the hours typed into the own-hours dialog into the activity result,
 * then closes the dialog and finishes ArachiveFileSetActivity.
 */
package com.seldavan.activity.workbench.endingclass.archivesettig;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.seldavan.util.common.StringUtil;

/**
 * The submit button of ArachiveFileSetActivity's own-hours dialog: hands back the hours entered
 * as minutes, with their wording; an empty number does nothing.
 */
class FileSubmitListener implements View.OnClickListener {

	private final ArachiveFileSetActivity activity;
	private final EditText input;
	private final FileItemTag tag;
	private final Dialog dialog;

	FileSubmitListener(ArachiveFileSetActivity activity, EditText input, FileItemTag tag, Dialog dialog) {
		this.activity = activity;
		this.input = input;
		this.tag = tag;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		String hours = input.getText().toString().trim();
		// Blank or non-numeric text returns early and keeps the dialog open.
		if (StringUtil.isBlank(hours) || !StringUtil.isNumeric(hours)) {
			return;
		}
		Intent data = new Intent();
		// Example: "5" sends "300" as FORWARDLIMIT.
		data.putExtra("FORWARDLIMIT", String.valueOf(Integer.parseInt(hours) * 60));
		// The text is parsed again here rather than using hours as typed, so "05" shows as 5 in
		// the wording.
		data.putExtra("RESULT", "开放" + Integer.parseInt(hours) + "小时后自动归档");
		dialog.dismiss();
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
