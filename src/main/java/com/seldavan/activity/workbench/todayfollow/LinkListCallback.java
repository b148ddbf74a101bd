/*
 * Handles the description lists for SalesLinkListActivity. The reply's data list becomes
 * defDataList, the own list that can be swiped to delete. systemDataList is reset to a new empty
 * list, and both lists are then redrawn.
 */
package com.seldavan.activity.workbench.todayfollow;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * The descriptions for SalesLinkListActivity: the reply's one list (as the live quick follow-up
 * reads it) is the own list, which can be swiped to delete; the system list stays empty.
 */
class LinkListCallback extends SimplePostRequestJsonListener {

    private final SalesLinkListActivity activity;

    LinkListCallback(SalesLinkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // A failed reply returns before any assignment, so both lists keep what they showed
        // before.
        if (!JsonUtils.isSuccess(jsonObject)) {
            return;
        }
        activity.defDataList = JsonUtils.getDataList(jsonObject);
        // A fresh empty list on every load means no earlier system rows survive a reload.
        activity.systemDataList = new ArrayList();
        // Both lists are redrawn after both fields are set, so each show call sees the new data.
        activity.showDefList();
        activity.showSystemList();
    }
}
