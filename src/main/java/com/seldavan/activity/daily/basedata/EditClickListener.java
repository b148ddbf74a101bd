package com.seldavan.activity.daily.basedata;

import android.view.View;

/**
 * 完成 on a class-hour type's detail: saves the edited name.
 */
class EditClickListener implements View.OnClickListener {

	private final ClassHourTypeDetailActivity activity;

	EditClickListener(ClassHourTypeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.modifyType();
	}
}
