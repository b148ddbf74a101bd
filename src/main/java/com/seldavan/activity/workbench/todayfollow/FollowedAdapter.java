/*
 * A TodayFollowAdapter used by FollowedActivtiy that adds no behaviour; the list and type are
 * passed unchanged to TodayFollowAdapter.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.content.Context;

import com.seldavan.activity.adapter.TodayFollowAdapter;

import java.util.List;

/**
 * The parents followed up on a day in FollowedActivtiy, in the rows of TodayFollowAdapter.
 */
class FollowedAdapter extends TodayFollowAdapter {

    FollowedAdapter(Context context, List list, String type) {
        super(context, list, type);
    }
}
