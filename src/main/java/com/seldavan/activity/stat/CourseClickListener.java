/*
 * Click handler that writes breakdown code "2" into the screen's shared type field and asks it to
 * reload; loadData builds the request.
 */
package com.seldavan.activity.stat;

import android.view.View;

/**
 * The course tab (class hours) of TeachCountPartitionActivity: selects breakdown "2" and reloads it.
 */
class CourseClickListener implements View.OnClickListener {

    private final TeachCountPartitionActivity activity;

    CourseClickListener(TeachCountPartitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.type = "2";
        activity.loadData();
    }
}
