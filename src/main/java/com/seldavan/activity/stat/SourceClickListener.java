package com.seldavan.activity.stat;

import android.view.View;

/**
 * Tab "4" (source) of ContractCustomNewCountPartitionActivity: selects it and reloads the breakdown.
 */
class SourceClickListener implements View.OnClickListener {

    private final ContractCustomNewCountPartitionActivity activity;

    SourceClickListener(ContractCustomNewCountPartitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedTab = "4";
        activity.loadData();
    }
}
