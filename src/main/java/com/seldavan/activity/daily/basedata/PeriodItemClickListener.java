/*
 * Item click handler for the period list, with two behaviours chosen by whether the activity's
 * comeFrom is set. In pick mode it returns the tapped period to the caller and closes the list.
 * Otherwise it opens ClassPeriodInfoActivity for that period, using request code 1.
 */
package com.seldavan.activity.daily.basedata;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A period of the list: goes back to the caller (id, times and the caller's row tag) when the list
 * was opened to pick one ("comefrom" set); otherwise opens its detail with its start and end.
 */
class PeriodItemClickListener implements AdapterView.OnItemClickListener {

	private final ClassPeriodActivity activity;

	PeriodItemClickListener(ClassPeriodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The position indexes periodItems directly, so the adapter must show periodItems in the
		// same order with no header rows.
		Map period = (Map) activity.periodItems.get(position);
		// Any non-null comeFrom counts as pick mode, whatever its value.
		if (activity.comeFrom != null) {
			Intent result = new Intent();
			// The caller's own "tag" extra is echoed back unchanged, so the caller can tell which
			// of its rows asked for a period.
			result.putExtra("tag", activity.getIntent().getStringExtra("tag"));
			result.putExtra("id", (String) period.get("id"));
			result.putExtra("starttime", (String) period.get("starttime"));
			result.putExtra("endtime", (String) period.get("endtime"));
			activity.setResult(Activity.RESULT_OK, result);
			activity.finish();
			return;
		}
		Intent intent = new Intent(activity, ClassPeriodInfoActivity.class);
		// The detail screen receives only the times under camel-case keys; the period's id is not
		// passed on.
		intent.putExtra("startTime", (String) period.get("starttime"));
		intent.putExtra("endTime", (String) period.get("endtime"));
		activity.startActivityForResult(intent, 1);
	}
}
