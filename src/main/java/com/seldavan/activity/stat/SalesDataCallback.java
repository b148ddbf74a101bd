/*
 * Reply handler for the sales history request: on success it replaces dataList and then calls
 * setupAdapter on the new rows; a failed reply changes nothing.
 */
package com.seldavan.activity.stat;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * Sales history of SalesDataHistActivity: keeps the rows and lists them.
 */
class SalesDataCallback extends SimplePostRequestJsonListener {

    private final SalesDataHistActivity activity;

    SalesDataCallback(SalesDataHistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (!JsonUtils.isSuccess(jsonObject)) {
            return;
        }
        activity.dataList = JsonUtils.getDataList(jsonObject);
        activity.setupAdapter();
    }
}
