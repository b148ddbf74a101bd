/*
 * Click handler for the delete button on a period's detail screen. It asks for confirmation in a
 * DeleteTipDialog before deleting.
 */
package com.seldavan.activity.daily.basedata;

import android.view.View;

import com.seldavan.util.component.dailog.DeleteTipDialog;

/**
 * 删除 on a period's detail: deletes it once confirmed.
 */
class PeriodDeleteClickListener implements View.OnClickListener {

	private final ClassPeriodInfoActivity activity;

	PeriodDeleteClickListener(ClassPeriodInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// deletePeriod runs only from the dialog's confirm action, so dismissing the dialog
		// deletes nothing.
		new DeleteTipDialog(activity, "确定删除该上课时间?", view -> activity.deletePeriod()).showDialog();
	}
}
