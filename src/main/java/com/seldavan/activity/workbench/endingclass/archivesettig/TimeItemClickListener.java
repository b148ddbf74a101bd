/*
 * Turns a tap on a time option into the screen's result. A row with a preset is looked up in
 * OPTIONS by position, and its type, minutes and shown text go back to the caller before the
 * screen closes. Any row past the table opens the adjust dialog instead, and the screen stays
 * open.
 */
package com.seldavan.activity.workbench.endingclass.archivesettig;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.R;

/**
 * An option of ArachiveCommitSetActivity: hands back its type ("1" before class starts, "0" after
 * it ends), its minutes (-2 for none) and its text; "其他" (the last row) asks for a time of one's
 * own.
 */
class TimeItemClickListener implements AdapterView.OnItemClickListener {

	/** Type and minutes of each row but the last, in the order of timeOptions. */
	private static final String[][] OPTIONS = {{null, "-2"}, {"1", "0"}, {"1", "15"}, {"1", "30"},
			{"1", "60"}, {"0", "0"}, {"0", "30"}, {"0", "60"}, {"0", "120"}};

	/**
	 * Owner of commitType, timeOptions and the adjust dialog; every result is set on it.
	 */
	private final ArachiveCommitSetActivity activity;

	TimeItemClickListener(ArachiveCommitSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Rows at index 9 or later have no preset. The row's own text view is passed to the
		// dialog.
		if (position >= OPTIONS.length) {
			activity.showAdjustDialog(view.findViewById(R.id.id_simple_name_textview));
			return;
		}
		// Row 0 has no type of its own, so it keeps the activity's current commitType. For
		// example, position 3 sends type "1" with limit "30".
		String commitType = OPTIONS[position][0] == null ? activity.commitType : OPTIONS[position][0];
		Intent data = new Intent();
		data.putExtra("committype", commitType);
		data.putExtra("FORWARDLIMIT", OPTIONS[position][1]);
		// timeOptions must list its texts in the same order as OPTIONS, or the text sent back will
		// not match the type and minutes sent with it.
		data.putExtra("RESULT", (String) activity.timeOptions.get(position));
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
