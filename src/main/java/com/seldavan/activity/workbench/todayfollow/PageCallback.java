/*
 * Applies a page of followed parents to FollowedActivtiy. It ends the loading view and the pull,
 * then either replaces or extends dataList depending on pageIndex. Finally it redraws the list and
 * shows the empty tip only when nothing is left.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.view.View;

import com.seldavan.R;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * A page of followed parents for FollowedActivtiy: the first page replaces the list, later pages
 * add to it; ends the loading and the pull, and shows the empty tip when there is nothing.
 */
class PageCallback extends SimplePostRequestJsonListener {

    private final FollowedActivtiy activity;

    PageCallback(FollowedActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Loading and the pull are ended before the success check, so a refused reply still stops
        // both spinners.
        activity.findViewById(R.id.loading_layout).setVisibility(View.GONE);
        activity.refreshView.onRefreshComplete();
        if (!JsonUtils.isSuccess(jsonObject)) {
            return;
        }
        // loadNextPage has already moved pageIndex past the page asked for.
        if (activity.pageIndex <= 2) {
            activity.dataList.clear();
        }
        // The rows are added to the existing list object the adapter holds, so the notify below is
        // enough to show them.
        activity.dataList.addAll(JsonUtils.getDataList(jsonObject));
        activity.adapter.notifyDataSetChanged();
        // An empty dataList after a first page shows the empty tip, and any rows hide it.
        activity.noConnectLayout.setVisibility(activity.dataList.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
