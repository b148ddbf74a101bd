/*
 * Reply handler for the breakdown request: on success it replaces the screen's rows, colours the
 * tabs and redraws the chart, whose top is the largest count rounded up by roundUpToStep.
 */
package com.seldavan.activity.stat;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * Breakdown reply of ContractCustomNewCountPartitionActivity: keeps the rows (visit rows renamed
 * by convertDataList), highlights the tab and scales the chart to the largest count.
 */
class CountResponseListener extends SimplePostRequestJsonListener {

    private final ContractCustomNewCountPartitionActivity activity;

    CountResponseListener(ContractCustomNewCountPartitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        if (!JsonUtils.isSuccess(jsonObject)) {
            return;
        }
        activity.dataList = JsonUtils.getDataList(jsonObject);
        // Rows pass through convertDataList whenever sourceType is not "1"; this must happen
        // before the chart reads the rows below.
        if (!"1".equals(activity.sourceType)) {
            activity.convertDataList();
        }
        activity.updateTabColors();
        // The largest count is taken from the stored rows after any renaming.
        activity.updateChart(activity.roundUpToStep(activity.getMaxCount(activity.dataList)));
    }
}
