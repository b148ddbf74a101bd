/*
 * Stores the picked sex on the activity and shows it in sexView.
 */
package com.seldavan.activity.house;

import com.seldavan.activity.util.ChooseListDialog;

/**
 * The chosen sex is kept and shown.
 */
class SexItemClickListener implements ChooseListDialog.OnItemClickListener {

	private final CustomStudentMsgEditActivity activity;

	SexItemClickListener(CustomStudentMsgEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemChosen(int position) {
		// The item's "name" value is used; if that key is absent, String.valueOf gives the text
		// "null".
		activity.sex = String.valueOf(activity.sexadapter.getItem(position).get("name"));
		activity.sexView.setText(activity.sex);
	}
}
