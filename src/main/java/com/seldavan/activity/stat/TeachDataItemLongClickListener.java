/*
 * Click handler for a row's second count. It does the same as the first-count handler but sends
 * sourceType "2", so the two counts open the same breakdown screen on different sources.
 */
package com.seldavan.activity.stat;

import android.content.Intent;

import com.seldavan.activity.adapter.MarketDataHisAdapter;

/**
 * The second count (expired students) of a row of TeachDataHistActivity: opens TeachCountPartitionActivity on sourceType "2" for that row's period.
 */
class TeachDataItemLongClickListener implements MarketDataHisAdapter.DetailClick {

    private final TeachDataHistActivity activity;

    TeachDataItemLongClickListener(TeachDataHistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(int position) {
        Intent intent = new Intent(activity, TeachCountPartitionActivity.class);
        intent.putExtra("timeType", activity.timeType);
        intent.putExtra("sourceType", "2");
        // The period extras come from the same activity helpers the first-count handler uses; with
        // an unmatched timeType, no period is passed.
        if ("周".equals(activity.timeType)) {
            activity.putWeekExtras(intent, position);
        } else if ("月".equals(activity.timeType)) {
            activity.putMonthExtras(intent, position);
        } else if ("季".equals(activity.timeType)) {
            activity.putSeasonExtras(intent, position);
        }
        activity.startActivity(intent);
    }
}
