/*
 * A tap on the sex row builds a new ClassTypeAdapter chooser with two options and a title, which
 * writes the pick into the activity's sexTv.
 */
package com.seldavan.activity.house;

import android.view.View;

import com.seldavan.activity.util.ClassTypeAdapter;

/**
 * The sex row offers male or female.
 */
class SexClick implements View.OnClickListener {

	private final CustomRecordMsgActivity activity;

	SexClick(CustomRecordMsgActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new ClassTypeAdapter(activity, new String[] {"男", "女"}, "性别", activity.sexTv).show();
	}
}
