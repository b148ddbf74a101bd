/*
 * Passes a tap on the finish button to ClassHourTypeEditActivity.modifyType and makes no checks of
 * its own.
 */
package com.seldavan.activity.daily.basedata;

import android.view.View;

/**
 * 完成 on the class-hour type edit screen: saves the new name.
 */
class SaveClickListener3 implements View.OnClickListener {

	private final ClassHourTypeEditActivity activity;

	SaveClickListener3(ClassHourTypeEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.modifyType();
	}
}
