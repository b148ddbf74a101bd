/*
 * Shows how many parents were followed up on the chosen day in FollowedActivtiy, read from the
 * reply's "total".
 */
package com.seldavan.activity.workbench.todayfollow;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The number followed up on the day for FollowedActivtiy ("total").
 */
class CountCallback extends SimplePostRequestJsonListener {

    private final FollowedActivtiy activity;

    CountCallback(FollowedActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // On an unsuccessful reply the label is left as it was, so it can still show the previous
        // day's count.
        if (JsonUtils.isSuccess(jsonObject)) {
            // optInt gives 0 when "total" is missing, so the label then reads zero people.
            activity.detailTextView.setText("已跟进 " + jsonObject.optInt("total") + " 人");
        }
    }
}
