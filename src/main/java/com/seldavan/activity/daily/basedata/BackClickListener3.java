/*
 * Just finishes the class detail screen, setting no result.
 */
package com.seldavan.activity.daily.basedata;

import android.view.View;

/**
 * 完成 on a class's detail: goes back.
 */
class BackClickListener3 implements View.OnClickListener {

	private final ClassClassInfoActivity activity;

	BackClickListener3(ClassClassInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
