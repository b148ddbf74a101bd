/*
 * Click handler that writes breakdown code "1" into the screen's shared type field and asks it to
 * reload; loadData builds the request.
 */
package com.seldavan.activity.stat;

import android.view.View;

/**
 * The advisor tab (expired students) of TeachCountPartitionActivity: selects breakdown "1" and reloads it.
 */
class ConsultClickListener implements View.OnClickListener {

    private final TeachCountPartitionActivity activity;

    ConsultClickListener(TeachCountPartitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.type = "1";
        activity.loadData();
    }
}
