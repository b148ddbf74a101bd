/*
 * Item click handler for ArachiveFileSetActivity's option list. The fixed rows send their result
 * at once; the last row leads to the own-hours dialog.
 */
package com.seldavan.activity.workbench.endingclass.archivesettig;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.R;

/**
 * An option of ArachiveFileSetActivity: hands back its minutes (-2 for none) and its text; "其他"
 * (the last row) asks for a number of hours of one's own.
 */
class FileItemClickListener implements AdapterView.OnItemClickListener {

	/** Minutes of each row but the last, in the order of archiveOptions. */
	private static final String[] MINUTES = {"-2", "0", "720", "1440", "2880"};

	private final ArachiveFileSetActivity activity;

	FileItemClickListener(ArachiveFileSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions past the table, 5 and up, need a number first, so only the name TextView is
		// passed on and no result is set yet.
		if (position >= MINUTES.length) {
			activity.showArchiveDialog(view.findViewById(R.id.id_simple_name_textview));
			return;
		}
		Intent data = new Intent();
		// Example: position 2 sends "720" minutes, which is twelve hours, and that row's text as
		// RESULT.
		data.putExtra("FORWARDLIMIT", MINUTES[position]);
		data.putExtra("RESULT", (String) activity.archiveOptions.get(position));
		activity.setResult(Activity.RESULT_OK, data);
		activity.finish();
	}
}
