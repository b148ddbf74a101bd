/*
 * Opens the class add screen from the class list's title, with no extras and no result request.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.view.View;

/**
 * The title's add button of the class list: opens the add screen.
 */
class BackClickListener2 implements View.OnClickListener {

	private final ClassClassActivity activity;

	BackClickListener2(ClassClassActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivity(new Intent(activity, ClassClassAddActivity.class));
	}
}
