/*
 * Opens the calendar popup of FollowedActivtiy below its search area once the reply about days
 * with follow-ups arrives.
 */
package com.seldavan.activity.workbench.todayfollow;

import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The days with follow-ups for FollowedActivtiy's calendar: the calendar opens below the date
 * area.
 */
class DateCallback extends SimplePostRequestJsonListener {

    private final FollowedActivtiy activity;

    DateCallback(FollowedActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // The reply's content and success flag are not read; any successful response opens the
        // popup.
        if (activity.datePopup != null && !activity.datePopup.isShowing()) {
            // The null check covers a reply that comes before datePopup exists, and the isShowing
            // check stops repeated replies from showing it again.
            activity.datePopup.showAsDropDown(activity.searchLayout);
        }
    }
}
