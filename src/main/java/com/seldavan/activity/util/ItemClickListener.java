/*
 * Item click listener that returns the tapped student's fields from ChooseAllStudentActivity as
 * its result.
 */
package com.seldavan.activity.util;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A tapped student is handed back to the caller.
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

	private final ChooseAllStudentActivity activity;

	ItemClickListener(ChooseAllStudentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The click position is used directly as an index into studentList, so the list view's
		// rows must be in the same order.
		Map item = (Map) activity.studentList.get(position);
		Intent intent = new Intent();
		// Each value goes through String.valueOf, so a missing key comes back as the text "null"
		// rather than as a missing extra.
		intent.putExtra("studentid", String.valueOf(item.get("studentid")));
		intent.putExtra("studentname", String.valueOf(item.get("studentname")));
		intent.putExtra("customname", String.valueOf(item.get("customname")));
		intent.putExtra("mobileno", String.valueOf(item.get("mobileno")));
		activity.setResult(ChooseAllStudentActivity.RESULT_OK, intent);
		activity.finish();
	}
}
