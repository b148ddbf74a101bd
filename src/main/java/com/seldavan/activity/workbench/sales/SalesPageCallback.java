/*
 * Merges one page of parents into salesList, stores totalPages, and redraws the list. The pull is
 * always ended, even when the reply fails.
 */
package com.seldavan.activity.workbench.sales;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * A page of parents for UndistributedSaleActivity: the first page replaces the list, later pages
 * add to it (the same list the adapter shows); keeps the page count and ends the pull.
 */
class SalesPageCallback extends SimplePostRequestJsonListener {

    private final UndistributedSaleActivity activity;

    SalesPageCallback(UndistributedSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // Ending the pull comes first so the spinner stops even when the reply is a failure.
        activity.pullToRefreshListView.onRefreshComplete();
        if (!JsonUtils.isSuccess(jsonObject)) {
            return;
        }
        // loadNextPage has already moved currentPage past the page asked for.
        if (activity.currentPage <= 2) {
            // For example, asking for page 1 leaves currentPage at 2, so the list is replaced;
            // asking for page 2 leaves it at 3, and rows are appended.
            activity.salesList.clear();
        }
        activity.salesList.addAll(JsonUtils.getDataList(jsonObject));
        // optInt gives 0 when totalpage is missing.
        activity.totalPages = jsonObject.optInt("totalpage");
        activity.adapter.notifyDataSetChanged();
    }
}
