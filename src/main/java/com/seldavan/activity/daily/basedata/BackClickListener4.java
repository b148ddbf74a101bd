/*
 * Opens the class-hour type add screen for a result with request code 1; AddTypeCallback answers
 * with the new name.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.view.View;

/**
 * The title's add button of the class-hour types: opens the add screen.
 */
class BackClickListener4 implements View.OnClickListener {

	private final ClassHourTypeActivity activity;

	BackClickListener4(ClassHourTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(activity, ClassHourTypeAddActivity.class), 1);
	}
}
