/*
 * Reply handler for a sign-in from EndingClassInfo. A failure only toasts errmsg and leaves the
 * sheet. A success reloads the sheet via loadSignDetail, so the student's new status shows.
 */
package com.seldavan.activity.workbench.endingclass;

import android.widget.Toast;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * A sign-in from EndingClassInfo: done, the sheet is loaded again.
 */
class SignCallback extends SimplePostRequestJsonListener {

    private final EndingClassInfo activity;

    SignCallback(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (!JsonUtils.isSuccess(jsonObject)) {
            Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.loadSignDetail();
    }
}
