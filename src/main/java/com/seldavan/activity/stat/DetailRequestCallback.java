/*
 * Reply handler for the day list: on success every row goes to renderDays, which redraws the day
 * headers; a failed reply leaves the days already shown in place.
 */
package com.seldavan.activity.stat;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * The days with visiting customers in DataClientAccessDetailActivity ("date", "num" rows): redraws the days with their counts.
 */
class DetailRequestCallback extends SimplePostRequestJsonListener {

    private final DataClientAccessDetailActivity activity;

    DetailRequestCallback(DataClientAccessDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (JsonUtils.isSuccess(jsonObject)) {
            activity.renderDays(JsonUtils.getDataList(jsonObject));
        }
    }
}
