/*
 * Click handler that flips switchClassChecked and updates its label to match. EnsureClickListener
 * later reads the flag to choose commitType: "1" when true and "0" when false.
 */
package com.seldavan.activity.workbench.endingclass.archivesettig;

import android.view.View;

/**
 * The own-time dialog of ArachiveCommitSetActivity: switches between before class starts and after
 * it ends.
 */
class SwitchClassClickListener implements View.OnClickListener {

	private final ArachiveCommitSetActivity activity;

	SwitchClassClickListener(ArachiveCommitSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.switchClassChecked = !activity.switchClassChecked;
		activity.switchClassText.setText(activity.switchClassChecked ? "上课前" : "下课后");
	}
}
