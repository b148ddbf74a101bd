/*
 * Callback for a sales history row that opens SalesCountPartitionActivity with sourceType "2", the
 * screen's timeType and the period extras for the tapped position.
 */
package com.seldavan.activity.stat;

import android.content.Intent;

import com.seldavan.activity.adapter.MarketDataHisAdapter;

/**
 * The second count (contract amount) of a row of SalesDataHistActivity: opens SalesCountPartitionActivity on sourceType "2" for that row's period.
 */
class ItemLongClickListener implements MarketDataHisAdapter.DetailClick {

    private final SalesDataHistActivity activity;

    ItemLongClickListener(SalesDataHistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(int position) {
        Intent intent = new Intent(activity, SalesCountPartitionActivity.class);
        intent.putExtra("timeType", activity.timeType);
        intent.putExtra("sourceType", "2");
        // The period extras come from the helper matching timeType; an unmatched timeType sends
        // none, so the target gets no period.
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
