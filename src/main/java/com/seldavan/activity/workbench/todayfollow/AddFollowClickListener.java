/*
 * Opens FollowAddActivity for the current customer, passing customId as "id", with request code 0.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.view.View;
import android.content.Intent;

import com.seldavan.activity.house.analyize.FollowAddActivity;

/**
 * The add button of FollowDetailActivity: a new follow-up for the customer (FollowAddActivity;
 * request 0 then shows the follow-up tab).
 */
class AddFollowClickListener implements View.OnClickListener {

    private final FollowDetailActivity activity;

    AddFollowClickListener(FollowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, FollowAddActivity.class);
        // customId must already be set on the activity, or the add screen gets no customer.
        intent.putExtra("id", activity.customId);
        activity.startActivityForResult(intent, 0);
    }
}
