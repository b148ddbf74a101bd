/*
 * Handles the answer to deleting a description in SalesLinkListActivity. On success the list is
 * fetched again, and a refusal shows the server's text.
 */
package com.seldavan.activity.workbench.todayfollow;

import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * A description deleted from SalesLinkListActivity: done, the list is loaded again; a refusal shows
 * the server's message.
 */
class DeleteLinkCallback extends SimplePostRequestJsonListener {

    private final SalesLinkListActivity activity;

    DeleteLinkCallback(SalesLinkListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        // The row is not removed locally; the whole list is requested again, so what is shown
        // matches the server after the delete.
        if (JsonUtils.isSuccess(jsonObject)) {
            activity.loadLinkList();
        } else {
            // optString gives an empty string when "errmsg" is missing, so the toast never throws.
            activity.showToast(jsonObject.optString("errmsg"));
        }
    }
}
