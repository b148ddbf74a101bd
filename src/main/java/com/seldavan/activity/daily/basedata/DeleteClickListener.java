/*
 * Shows a delete confirmation dialog. deleteType is handed to the dialog as its callback rather
 * than called here, so the tap itself deletes nothing.
 */
package com.seldavan.activity.daily.basedata;

import android.view.View;

import com.seldavan.util.component.dailog.DeleteTipDialog;

/**
 * 删除 on a class-hour type's detail: deletes it once confirmed.
 */
class DeleteClickListener implements View.OnClickListener {

	private final ClassHourTypeDetailActivity activity;

	DeleteClickListener(ClassHourTypeDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new DeleteTipDialog(activity, "确定删除该课时类型?", view -> activity.deleteType()).showDialog();
	}
}
