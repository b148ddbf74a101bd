/*
 * Success listener that stores the history rows on TeachDataHistActivity and builds its list.
 */
package com.seldavan.activity.stat;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * Teaching history of TeachDataHistActivity: keeps the rows and lists them.
 */
class TeachDataCallback extends SimplePostRequestJsonListener {

    private final TeachDataHistActivity activity;

    TeachDataCallback(TeachDataHistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (!JsonUtils.isSuccess(jsonObject)) {
            return;
        }
        // dataList is set before initAdapter, which builds the list from it; a failed reply leaves
        // both untouched.
        activity.dataList = JsonUtils.getDataList(jsonObject);
        activity.initAdapter();
    }
}
