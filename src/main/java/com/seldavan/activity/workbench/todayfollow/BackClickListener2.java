/*
 * Opens SalesLinkAddActivity from the top-right button, with request code 0.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.content.Intent;
import android.view.View;

/**
 * The add button at the top right of SalesLinkListActivity (where the screen sets it): a new
 * description (SalesLinkAddActivity, request 0, after which the list is loaded again).
 */
class BackClickListener2 implements View.OnClickListener {

    private final SalesLinkListActivity activity;

    BackClickListener2(SalesLinkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Request code 0 is what the list screen's result handling uses to load the list again.
        activity.startActivityForResult(new Intent(activity, SalesLinkAddActivity.class), 0);
    }
}
