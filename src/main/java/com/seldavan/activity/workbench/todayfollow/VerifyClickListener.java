/*
 * Starts verification of the customer's mobile in FollowDetailActivity when the verify button is
 * pressed, through certifyCustomer.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.view.View;

/**
 * The verify button of FollowDetailActivity: marks the customer's mobile verified.
 */
class VerifyClickListener implements View.OnClickListener {

    private final FollowDetailActivity activity;

    VerifyClickListener(FollowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.certifyCustomer();
    }
}
