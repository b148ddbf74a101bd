/*
 * Success listener for the breakdown request of TeachCountPartitionActivity that writes into the
 * activity's fields and calls its helpers in a fixed order.
 */
package com.seldavan.activity.stat;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * Breakdown reply of TeachCountPartitionActivity: takes the largest count from the rows as they
 * came (processData turns the counts into one-decimal text), keeps the processed rows, highlights
 * the chosen tab and redraws the chart.
 */
class TeachCountCallback extends SimplePostRequestJsonListener {

    private final TeachCountPartitionActivity activity;

    TeachCountCallback(TeachCountPartitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // A failed reply changes nothing, so the data, the highlight and the chart keep their
        // previous state.
        if (!JsonUtils.isSuccess(jsonObject)) {
            return;
        }
        activity.data = JsonUtils.getDataList(jsonObject);
        // The maximum is read before processData rewrites the counts as text; passed through
        // roundUpToFive, it becomes the value handed to refreshReport.
        int maxCount = activity.roundUpToFive(activity.findMaxCount(activity.data));
        activity.processData();
        activity.highlightSelected();
        activity.refreshReport(maxCount);
    }
}
