/*
 * Reply handler for the sheet data of EndingClassInfo. On success it ends the ScrollHeadView
 * refresh and passes the whole reply to bindDetail. On failure it toasts errmsg and returns before
 * doing either.
 */
package com.seldavan.activity.workbench.endingclass;

import android.widget.Toast;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The sheet of EndingClassInfo: shows the class and its students.
 */
class SignDetailCallback extends SimplePostRequestJsonListener {

    private final EndingClassInfo activity;

    SignDetailCallback(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (!JsonUtils.isSuccess(jsonObject)) {
            Toast.makeText(activity, jsonObject.optString("errmsg"), Toast.LENGTH_SHORT).show();
            return;
        }
        activity.scrollView.onRefreshComplete();
        activity.bindDetail(jsonObject);
    }
}
