/*
 * Handles the customer's detail reply for FollowDetailActivity. On success it fills the screen and
 * then enables its clicks.
 */
package com.seldavan.activity.workbench.todayfollow;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The customer's detail for FollowDetailActivity: shows it and sets up the tabs and buttons.
 */
class DetailCallback extends SimplePostRequestJsonListener {

    private final FollowDetailActivity activity;

    DetailCallback(FollowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (JsonUtils.isSuccess(jsonObject)) {
            // parseDetail runs before bindListeners, and only on a successful reply, so no click
            // handler is attached until the detail is in place.
            activity.parseDetail(jsonObject);
            activity.bindListeners();
        }
    }
}
