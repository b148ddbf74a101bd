/*
 * Click handler that forwards the tapped view unchanged to the screen's onTabClick; all tab
 * handling happens there.
 */
package com.seldavan.activity.stat;

import android.view.View;

/**
 * The class and teacher tabs of DataClientStudentDegreeInfoActivity.
 */
class DegreeTabClickListener implements View.OnClickListener {

    private final DataClientStudentDegreeInfoActivity activity;

    DegreeTabClickListener(DataClientStudentDegreeInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onTabClick(v);
    }
}
