/*
 * Exactly one of the two activity fields is non-null, set by whichever constructor was used;
 * onClick checks the sales one first and otherwise writes selectedTab on the contract activity.
 */
package com.seldavan.activity.stat;

import android.view.View;

/**
 * Tab "1" (advisor) of ContractCustomNewCountPartitionActivity: selects it and reloads the breakdown.
 */
class AdvisorClickListener implements View.OnClickListener {

    private final ContractCustomNewCountPartitionActivity activity;
    private final SalesCountPartitionActivity salesActivity;

    AdvisorClickListener(ContractCustomNewCountPartitionActivity activity) {
        this.activity = activity;
        this.salesActivity = null;
    }

    /**
     * The same tab of SalesCountPartitionActivity, whose breakdown is its "type".
     */
    AdvisorClickListener(SalesCountPartitionActivity salesActivity) {
        this.activity = null;
        this.salesActivity = salesActivity;
    }

    @Override
    public void onClick(View v) {
        if (salesActivity != null) {
            // The sales screen stores the choice in type, the other in selectedTab; both get "1"
            // before loadData, so the value is in place when loadData runs.
            salesActivity.type = "1";
            salesActivity.loadData();
            return;
        }
        activity.selectedTab = "1";
        activity.loadData();
    }
}
