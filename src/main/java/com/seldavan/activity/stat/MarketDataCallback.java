/*
 * Reply handler for the market history request: on success it replaces dataList and then calls
 * initAdapter, which runs after the rows are stored; a failed reply changes nothing.
 */
package com.seldavan.activity.stat;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * Market history of MarketDataHistActivity: keeps the rows and lists them.
 */
class MarketDataCallback extends SimplePostRequestJsonListener {

    private final MarketDataHistActivity activity;

    MarketDataCallback(MarketDataHistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (!JsonUtils.isSuccess(jsonObject)) {
            return;
        }
        activity.dataList = JsonUtils.getDataList(jsonObject);
        activity.initAdapter();
    }
}
