/*
 * Reply handler for the records request; onSuccess never reads the reply and always appends the
 * screen's placeholder rows.
 */
package com.seldavan.activity.stat;

import com.android.volley.VolleyError;
import com.seldavan.util.volley.PostRequestJsonListener;

import org.json.JSONObject;

/**
 * Records of DataClientAccessGatherActivity. The screen calls it with no reply (null): it adds the
 * screen's placeholder rows, shows them and ends the pull.
 */
class GatherResponseListener implements PostRequestJsonListener {

    private final DataClientAccessGatherActivity activity;

    GatherResponseListener(DataClientAccessGatherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Rows are added before the refresh so that the list redraws with them.
        activity.addPlaceholderRows(activity.records);
        activity.adapter.notifyDataSetChanged();
        // The pull is ended on both paths, so the indicator stops even when the request fails.
        activity.refreshScrollView.onRefreshComplete();
    }

    @Override
    public void onError(VolleyError volleyError) {
        activity.refreshScrollView.onRefreshComplete();
    }
}
