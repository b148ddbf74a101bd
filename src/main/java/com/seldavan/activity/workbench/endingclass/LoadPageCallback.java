/*
 * Reply handler for one page of EndingClassActivity's list. It shares dataList, currentPage,
 * totalPages and the adapter with the activity and with the loads that RefreshListener starts.
 */
package com.seldavan.activity.workbench.endingclass;

import android.view.View;

import com.seldavan.R;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * A page of archived sheets for EndingClassActivity: the first page replaces the list, later
 * pages add to it; keeps the page count, ends the loading and the pull, and shows the empty tip
 * when there is nothing.
 */
class LoadPageCallback extends SimplePostRequestJsonListener {

    private final EndingClassActivity activity;

    LoadPageCallback(EndingClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // The loading view and the pull end before the success check, so a failed reply still
        // stops the spinner while the list stays as it was.
        activity.findViewById(R.id.loading_layout).setVisibility(View.GONE);
        activity.pullListView.onRefreshComplete();
        if (!JsonUtils.isSuccess(jsonObject)) {
            return;
        }
        // loadNextPage has already moved currentPage past the page asked for.
        if (activity.currentPage <= 2) {
            // Example: a reload asks for page 1 and leaves currentPage at 2, so the list is
            // cleared; asking for page 2 leaves 3, so the new rows are appended.
            activity.dataList.clear();
        }
        activity.dataList.addAll(JsonUtils.getDataList(jsonObject));
        // optInt gives 0 when "totalpage" is missing.
        activity.totalPages = jsonObject.optInt("totalpage");
        activity.adapter.setData(activity.dataList);
        // This is decided on the merged list, so an empty later page still hides the tip when
        // earlier rows exist.
        activity.noConnectLayout.setVisibility(activity.dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
