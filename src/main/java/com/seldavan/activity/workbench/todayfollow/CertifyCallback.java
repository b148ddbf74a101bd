/*
 * Handles the server's answer to a mobile verification started from FollowDetailActivity. A
 * successful reply switches the screen to its verified state, and any other reply shows the
 * server's text.
 */
package com.seldavan.activity.workbench.todayfollow;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The verification from FollowDetailActivity: done, the mobile shows as verified; a refusal shows
 * the server's message.
 */
class CertifyCallback extends SimplePostRequestJsonListener {

    private final FollowDetailActivity activity;

    CertifyCallback(FollowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Only the reply's own success flag decides the branch; the activity's state is not
        // touched when it is false.
        if (JsonUtils.isSuccess(jsonObject)) {
            activity.showVerified();
        } else {
            // optString returns an empty string when "errmsg" is absent, so a refusal without a
            // message shows an empty toast and never throws.
            activity.showToast(jsonObject.optString("errmsg"));
        }
    }
}
