/*
 * Click handler that opens StudentEnsureRecordActivity for the current sheet. The only data passed
 * is calendarClassId under the extra key "calendarclassid", so that key must match what the opened
 * screen reads.
 */
package com.seldavan.activity.workbench.endingclass;

import android.view.View;
import android.content.Intent;

/**
 * The clock at the top right of EndingClassInfo: the sheet's sign-in records (StudentEnsureRecordActivity,
 * as the live sheet opens them).
 */
class TopBarRightClickListener implements View.OnClickListener {

    private final EndingClassInfo activity;

    TopBarRightClickListener(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, StudentEnsureRecordActivity.class);
        intent.putExtra("calendarclassid", activity.calendarClassId);
        activity.startActivity(intent);
    }
}
