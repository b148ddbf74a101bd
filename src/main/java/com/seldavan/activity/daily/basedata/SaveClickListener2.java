/*
 * Guards the add action: a name that is empty or only whitespace shows a toast and stops, and any
 * other name goes on to ClassHourTypeAddActivity.submitType.
 */
package com.seldavan.activity.daily.basedata;

import android.view.View;
import android.widget.Toast;

/**
 * 完成 on the add screen of class-hour types: sends a non-empty name.
 */
class SaveClickListener2 implements View.OnClickListener {

	private final ClassHourTypeAddActivity activity;

	SaveClickListener2(ClassHourTypeAddActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.nameView.getText().toString().trim().isEmpty()) {
			Toast.makeText(activity, "请输入课时类型名称", Toast.LENGTH_SHORT).show();
			return;
		}
		activity.submitType();
	}
}
