/*
 * Callback for a market history row: opens ContractCustomNewCountPartitionActivity with the
 * screen's timeType, sourceType "2" and that row's period extras.
 */
package com.seldavan.activity.stat;

import android.content.Intent;

import com.seldavan.activity.adapter.MarketDataHisAdapter;

/**
 * The second count of a row of MarketDataHistActivity: opens ContractCustomNewCountPartitionActivity on sourceType "2" for that row's period.
 */
class MarketItemLongClickListener implements MarketDataHisAdapter.DetailClick {

    private final MarketDataHistActivity activity;

    MarketItemLongClickListener(MarketDataHistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void callBack(int position) {
        Intent intent = new Intent(activity, ContractCustomNewCountPartitionActivity.class);
        intent.putExtra("timeType", activity.timeType);
        // With sourceType "2" the target passes its reply rows through convertDataList before
        // drawing.
        intent.putExtra("sourceType", "2");
        // Only "周", "月" and "季" add period extras; other values send no period.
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
