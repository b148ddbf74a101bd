/*
 * Checks the reply with JsonUtils.isSuccess and passes its data list to renderDays; an
 * unsuccessful reply leaves the days as they were drawn.
 */
package com.seldavan.activity.stat;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The days with new customers in DataClientAddDetailActivity ("date", "num" rows): redraws the days with their counts.
 */
class AddRequestCallback extends SimplePostRequestJsonListener {

    private final DataClientAddDetailActivity activity;

    AddRequestCallback(DataClientAddDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (JsonUtils.isSuccess(jsonObject)) {
            activity.renderDays(JsonUtils.getDataList(jsonObject));
        }
    }
}
