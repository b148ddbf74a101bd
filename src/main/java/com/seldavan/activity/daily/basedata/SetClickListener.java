/*
 * Opens ClassClassEditActivity with ClassClassInfoActivity.classInfo as the serializable
 * "classinfo" extra and waits for its result under request code 1.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * The settings row of a class's detail: opens the class edit screen.
 */
class SetClickListener implements View.OnClickListener {

	private final ClassClassInfoActivity activity;

	SetClickListener(ClassClassInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, ClassClassEditActivity.class);
		intent.putExtra("classinfo", (Serializable) activity.classInfo);
		activity.startActivityForResult(intent, 1);
	}
}
