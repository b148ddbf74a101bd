/*
 * Shows the add-or-deduct chooser, building it on the first tap and reusing it after that.
 */
package com.seldavan.activity.house;

import android.view.View;

import com.seldavan.activity.util.ChooseListDialog;
import com.seldavan.activity.util.ClassTypeAdapter;

/**
 * The operation row: offers add or deduct; the choice becomes the operation and the title.
 */
class FeeTypeClickListener implements View.OnClickListener {

	private final StudentClassfeeOperateActivity activity;

	FeeTypeClickListener(StudentClassfeeOperateActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Built once, so the item listener is attached only once; later taps just show the same
		// dialog.
		if (activity.classTypeAdapter == null) {
			activity.classTypeAdapter = new ClassTypeAdapter(activity, activity.classTypes, "操作类型", activity.typeText);
			activity.classTypeAdapter.setItemClickListener(new ChooseListDialog.OnItemClickListener() {
				@Override
				public void onItemChosen(int position) {
					// Reads the choice back from typeText, the view handed to the adapter, rather
					// than from position.
					activity.operateType = activity.typeText.getText().toString();
					activity.titleText.setText(activity.operateType);
				}
			});
		}
		activity.classTypeAdapter.show();
	}
}
