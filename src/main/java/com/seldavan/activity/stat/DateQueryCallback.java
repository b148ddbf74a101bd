/*
 * Reply handler for one day's request, built for each day with that day's title line and index in
 * the screen's adapters array.
 */
package com.seldavan.activity.stat;

import android.view.View;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * One day's visiting customers in DataClientAccessDetailActivity: fills that day's list and shows its title line while the day is still open.
 */
class DateQueryCallback extends SimplePostRequestJsonListener {

    private final DataClientAccessDetailActivity activity;
    private final View titleLine;
    private final int index;

    DateQueryCallback(DataClientAccessDetailActivity activity, View titleLine, int index) {
        this.activity = activity;
        this.titleLine = titleLine;
        this.index = index;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // A reply is dropped once the user has closed this day or opened another, because
        // expandedIndex no longer matches; e.g. open day 1, then day 4 before day 1's reply: day
        // 1's rows are never shown.
        if (!JsonUtils.isSuccess(jsonObject) || activity.expandedIndex != index) {
            return;
        }
        activity.adapters[index].setData(JsonUtils.getDataList(jsonObject));
        // An empty reply hides the title line, so no header appears over an empty list.
        titleLine.setVisibility(activity.adapters[index].getCount() == 0 ? View.GONE : View.VISIBLE);
    }
}
