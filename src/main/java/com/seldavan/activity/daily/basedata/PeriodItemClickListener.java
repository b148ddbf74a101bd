package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A period of the list: opens its detail with its start and end.
 */
class PeriodItemClickListener implements AdapterView.OnItemClickListener {

	private final ClassPeriodActivity activity;

	PeriodItemClickListener(ClassPeriodActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Map period = (Map) activity.periodItems.get(position);
		Intent intent = new Intent(activity, ClassPeriodInfoActivity.class);
		intent.putExtra("startTime", (String) period.get("starttime"));
		intent.putExtra("endTime", (String) period.get("endtime"));
		activity.startActivityForResult(intent, 1);
	}
}
