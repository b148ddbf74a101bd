/*
 * Tab click handler shared by two breakdown screens: the constructor used decides which screen it
 * drives, and onClick writes "2" into that screen's selection field and then asks the screen to
 * reload.
 */
package com.seldavan.activity.stat;

import android.view.View;

/**
 * Tab "2" (potential) of ContractCustomNewCountPartitionActivity: selects it and reloads the breakdown.
 */
class PotentialClickListener implements View.OnClickListener {

    /**
     * Exactly one of these two fields is non-null, depending on which constructor built the
     * listener.
     */
    private final ContractCustomNewCountPartitionActivity activity;
    private final SalesCountPartitionActivity salesActivity;

    PotentialClickListener(ContractCustomNewCountPartitionActivity activity) {
        this.activity = activity;
        this.salesActivity = null;
    }

    /**
     * The same tab of SalesCountPartitionActivity, whose breakdown is its "type".
     */
    PotentialClickListener(SalesCountPartitionActivity salesActivity) {
        this.activity = null;
        this.salesActivity = salesActivity;
    }

    @Override
    public void onClick(View v) {
        // This branch must come first, because a listener built for the sales screen has a null
        // activity.
        if (salesActivity != null) {
            salesActivity.type = "2";
            salesActivity.loadData();
            return;
        }
        activity.selectedTab = "2";
        activity.loadData();
    }
}
