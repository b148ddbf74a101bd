/*
 * Shows a delete confirmation dialog and hands it deleteRole as its callback, so the tap itself
 * deletes nothing until the dialog calls back.
 */
package com.seldavan.activity.daily.basedata;

import android.view.View;

import com.seldavan.util.component.dailog.DeleteTipDialog;

/**
 * 删除 on a role's detail: deletes it once confirmed.
 */
class DeleteClickListener2 implements View.OnClickListener {

	private final BRoleDetailActivity activity;

	DeleteClickListener2(BRoleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new DeleteTipDialog(activity, "确定删除该角色?", view -> activity.deleteRole()).showDialog();
	}
}
