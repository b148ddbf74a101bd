/*
 * Click handler that switches EndingClassInfo to tab index 1, the counterpart of index 0 in
 * NormalTabClickListener.
 */
package com.seldavan.activity.workbench.endingclass;

import android.view.View;

/**
 * The trial-students tab of EndingClassInfo.
 */
class TryTabClickListener implements View.OnClickListener {

    private final EndingClassInfo activity;

    TryTabClickListener(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.switchTab(1);
    }
}
