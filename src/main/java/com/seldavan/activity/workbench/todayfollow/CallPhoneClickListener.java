/*
 * Opens the phone dialer with the customer's number from FollowDetailActivity filled in, and does
 * nothing when there is no number.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.view.View;
import android.content.Intent;
import android.net.Uri;

import com.seldavan.util.common.StringUtil;

/**
 * The phone line of FollowDetailActivity: dials the customer's mobile.
 */
class CallPhoneClickListener implements View.OnClickListener {

    private final FollowDetailActivity activity;

    CallPhoneClickListener(FollowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A blank mobileNo opens nothing, so the dialer never comes up with an empty "tel:"
        // number.
        if (!StringUtil.isBlank(activity.mobileNo)) {
            // ACTION_DIAL only prefills the dialer and leaves the user to place the call, so no
            // call permission is involved.
            activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.mobileNo)));
        }
    }
}
