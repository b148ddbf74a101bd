package com.seldavan.activity.stat;

import android.view.View;

/**
 * Tab "3" (age) of ContractCustomNewCountPartitionActivity: selects it and reloads the breakdown.
 */
class AgeClickListener implements View.OnClickListener {

    private final ContractCustomNewCountPartitionActivity activity;

    AgeClickListener(ContractCustomNewCountPartitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedTab = "3";
        activity.loadData();
    }
}
