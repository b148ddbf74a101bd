/*
 * Reply handler for a leave application from EndingClassInfo. On failure errmsg is toasted and the
 * dialog stays open, so the user can try again. On success the dialog is dismissed before the
 * sheet is reloaded to show the new leave status.
 */
package com.seldavan.activity.workbench.endingclass;

import android.widget.Toast;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * A leave applied for from EndingClassInfo's dialog: closes it and loads the sheet again.
 */
class LeaveApplyCallback extends SimplePostRequestJsonListener {

    private final EndingClassInfo activity;

    LeaveApplyCallback(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (!JsonUtils.isSuccess(jsonObject)) {
            Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.dialog.dismiss();
        activity.loadSignDetail();
    }
}
