/*
 * Toggles the archive rule of GradeArachiveEditActivity between "1" and "0", keeps its boolean
 * copy matching, and redraws the icon.
 */
package com.seldavan.activity.daily.gradeManage;

import android.view.View;

/**
 * The on/off icon of the archive rule: switches the rule on or off.
 */
class RuleValidClickListener implements View.OnClickListener {

	private final GradeArachiveEditActivity activity;

	RuleValidClickListener(GradeArachiveEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.endClassRuleEnable = "1".equals(activity.endClassRuleEnable) ? "0" : "1";
		// Derived after the toggle, so the string and the boolean always agree when updateRuleIcon
		// reads them.
		activity.ruleEnabled = "1".equals(activity.endClassRuleEnable);
		activity.updateRuleIcon();
	}
}
