/*
 * Click handler that switches EndingClassInfo to tab index 0; TryTabClickListener uses index 1 for
 * the other tab.
 */
package com.seldavan.activity.workbench.endingclass;

import android.view.View;

/**
 * The standard-students tab of EndingClassInfo.
 */
class NormalTabClickListener implements View.OnClickListener {

    private final EndingClassInfo activity;

    NormalTabClickListener(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchTab(0);
    }
}
