/*
 * Returns the tapped grade to the calling screen as RESULT_OK and closes the grade picker.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;
import java.util.Map;

/**
 * A tapped grade is handed back to the caller.
 */
class GradeItemClickListener implements AdapterView.OnItemClickListener {

	private final ContractSelectGradeActivity activity;

	GradeItemClickListener(ContractSelectGradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map grade = (Map) activity.gradeList.get(position);
		Intent intent = new Intent();
		// String.valueOf turns a missing key into the text "null", so the caller gets a string
		// either way.
		intent.putExtra("gradeid", String.valueOf(grade.get("gradeid")));
		intent.putExtra("gradename", String.valueOf(grade.get("name")));
		// The whole grade map is also sent, so it must be Serializable.
		intent.putExtra("grade", (Serializable) grade);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}
}
