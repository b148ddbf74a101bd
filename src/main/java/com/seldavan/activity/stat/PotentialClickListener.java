package com.seldavan.activity.stat;

import android.view.View;

/**
 * Tab "2" (potential) of ContractCustomNewCountPartitionActivity: selects it and reloads the breakdown.
 */
class PotentialClickListener implements View.OnClickListener {

    private final ContractCustomNewCountPartitionActivity activity;

    PotentialClickListener(ContractCustomNewCountPartitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedTab = "2";
        activity.loadData();
    }
}
