/*
 * Click handler for a tab that writes the activity's type field and reloads.
 */
package com.seldavan.activity.stat;

import android.view.View;

/**
 * The teacher tab (class hours) of TeachCountPartitionActivity: selects breakdown "1" and reloads it.
 */
class TeacherClickListener implements View.OnClickListener {

    private final TeachCountPartitionActivity activity;

    TeacherClickListener(TeachCountPartitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // type is written before loadData is called, so anything loadData reads from it already
        // holds "1".
        activity.type = "1";
        activity.loadData();
    }
}
