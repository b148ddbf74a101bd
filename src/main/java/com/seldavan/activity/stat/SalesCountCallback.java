/*
 * Reply handler for the sales breakdown: on success it replaces the screen's data, highlights the
 * chosen tab and then redraws the report.
 */
package com.seldavan.activity.stat;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * Breakdown reply of SalesCountPartitionActivity: keeps the rows, highlights the chosen tab and
 * redraws the chart on the largest count, rounded up.
 */
class SalesCountCallback extends SimplePostRequestJsonListener {

    private final SalesCountPartitionActivity activity;

    SalesCountCallback(SalesCountPartitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (!JsonUtils.isSuccess(jsonObject)) {
            return;
        }
        activity.data = JsonUtils.getDataList(jsonObject);
        activity.highlightSelected();
        // The report's top value is findMaxCount over the stored rows passed through
        // roundUpToFive, so the rows must be stored first.
        activity.refreshReport(activity.roundUpToFive(activity.findMaxCount(activity.data)));
    }
}
