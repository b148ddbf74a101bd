/*
 * Opens CustomRecordDetailActivity for the customer shown in FollowDetailActivity and waits for
 * its result.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.view.View;
import android.content.Intent;

import com.seldavan.activity.house.CustomRecordDetailActivity;

/**
 * The customer's head in FollowDetailActivity: the customer's record (CustomRecordDetailActivity;
 * request 1 then loads the detail again).
 */
class DetailClickListener implements View.OnClickListener {

    private final FollowDetailActivity activity;

    DetailClickListener(FollowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CustomRecordDetailActivity.class);
        // The id goes under "customid", the same key ItemClickListener uses to open
        // FollowDetailActivity.
        intent.putExtra("customid", activity.customId);
        // startActivityForResult with request code 1 is what lets FollowDetailActivity react when
        // the record screen closes.
        activity.startActivityForResult(intent, 1);
    }
}
