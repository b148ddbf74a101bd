/*
 * Opens the record screen for a tapped change, passing along the record and the student.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

/**
 * A tapped change opens its record.
 */
class FeeItemClickListener implements AdapterView.OnItemClickListener {

	private final StudentClassfeeInfoActivity activity;

	FeeItemClickListener(StudentClassfeeInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, StudentClassfeeRecordActivity.class);
		// position indexes recordList directly, so the list view must show recordList in the same
		// order with no header rows.
		intent.putExtra("recordinfo", (Serializable) activity.recordList.get(position));
		intent.putExtra("studentinfomap", (Serializable) activity.studentInfo);
		activity.startActivity(intent);
	}
}
