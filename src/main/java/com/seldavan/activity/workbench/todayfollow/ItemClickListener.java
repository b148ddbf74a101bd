/*
 * Opens FollowDetailActivity for the parent tapped in FollowedActivtiy's list, passing the row's
 * "customid".
 */
package com.seldavan.activity.workbench.todayfollow;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * A parent tapped in FollowedActivtiy: its follow-up detail (FollowDetailActivity).
 */
class ItemClickListener implements AdapterView.OnItemClickListener {

    private final FollowedActivtiy activity;

    ItemClickListener(FollowedActivtiy activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes dataList directly, so the list view must show dataList in order
        // with no header rows before it.
        Map item = (Map) activity.dataList.get(position);
        Intent intent = new Intent(activity, FollowDetailActivity.class);
        intent.putExtra("customid", (String) item.get("customid"));
        // The screen is started without a request code, so nothing comes back from the detail
        // screen.
        activity.startActivity(intent);
    }
}
