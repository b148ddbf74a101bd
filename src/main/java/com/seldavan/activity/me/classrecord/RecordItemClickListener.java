/*
 * Turns the tapped position into an entry of activity.records and passes two of its fields to
 * TeacherClassRecordInfoActivity as string extras.
 */
package com.seldavan.activity.me.classrecord;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * Opens the deduction details of the tapped class.
 */
class RecordItemClickListener implements AdapterView.OnItemClickListener {

	private final TeacherClassRecordActivity activity;

	RecordItemClickListener(TeacherClassRecordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map map = (Map) activity.records.get(position);
		Intent intent = new Intent(activity, TeacherClassRecordInfoActivity.class);
		// String.valueOf turns a number into text, and a missing key into the text "null" rather
		// than a null extra.
		intent.putExtra("calendarclassid", String.valueOf(map.get("calendarclassid")));
		intent.putExtra("classhourtype", String.valueOf(map.get("classhourtype")));
		activity.startActivity(intent);
	}
}
