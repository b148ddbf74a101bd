/*
 * Click handler that flips switchTimeChecked and relabels the unit. EnsureClickListener multiplies
 * the number by 60 when the flag is true; for example, 2 hours becomes 120 minutes.
 */
package com.seldavan.activity.workbench.endingclass.archivesettig;

import android.view.View;

/**
 * The own-time dialog of ArachiveCommitSetActivity: switches the number between hours and minutes.
 */
class SwitchTimeClickListener implements View.OnClickListener {

	private final ArachiveCommitSetActivity activity;

	SwitchTimeClickListener(ArachiveCommitSetActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.switchTimeChecked = !activity.switchTimeChecked;
		activity.switchTimeText.setText(activity.switchTimeChecked ? "小时" : "分钟");
	}
}
