/*
 * Reply handler for a leave-info request from EndingClassInfo. A failed reply only toasts errmsg
 * and leaves the leave dialog as it was. A successful one hands the whole reply object, unparsed,
 * to bindLeaveInfo.
 */
package com.seldavan.activity.workbench.endingclass;

import android.widget.Toast;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The leave rules for a student of EndingClassInfo: set the leave dialog's action and tips.
 */
class LeaveInfoCallback extends SimplePostRequestJsonListener {

    private final EndingClassInfo activity;

    LeaveInfoCallback(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (!JsonUtils.isSuccess(jsonObject)) {
            Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.bindLeaveInfo(jsonObject);
    }
}
