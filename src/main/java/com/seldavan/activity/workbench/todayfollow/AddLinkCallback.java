/*
 * Handles the server's reply to adding a description. On success the screen closes and reports
 * RESULT_OK; otherwise errmsg is shown and the screen stays open.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.app.Activity;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * A description added from SalesLinkAddActivity: done, the screen closes with RESULT_OK; a refusal
 * shows the server's message.
 */
class AddLinkCallback extends SimplePostRequestJsonListener {

    private final SalesLinkAddActivity activity;

    AddLinkCallback(SalesLinkAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (JsonUtils.isSuccess(jsonObject)) {
            // The result is set before finish so the caller can tell the add succeeded.
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            activity.showToast(jsonObject.optString("errmsg"));
        }
    }
}
