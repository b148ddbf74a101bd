package com.seldavan.activity.stat;

import android.view.View;

/**
 * Tab "1" (advisor) of ContractCustomNewCountPartitionActivity: selects it and reloads the breakdown.
 */
class AdvisorClickListener implements View.OnClickListener {

    private final ContractCustomNewCountPartitionActivity activity;

    AdvisorClickListener(ContractCustomNewCountPartitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedTab = "1";
        activity.loadData();
    }
}
