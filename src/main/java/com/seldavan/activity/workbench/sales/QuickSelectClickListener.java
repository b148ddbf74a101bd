/*
 * Selects every parent now listed, replacing any earlier selection, and closes the popup. The
 * count and the list are redrawn to match.
 */
package com.seldavan.activity.workbench.sales;

import android.view.View;

/**
 * Quick select in UndistributedSaleActivity's popup: selects every parent listed.
 */
class QuickSelectClickListener implements View.OnClickListener {

    private final UndistributedSaleActivity activity;

    QuickSelectClickListener(UndistributedSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        // Clearing first keeps parents that were already selected from being added twice.
        activity.selectedList.clear();
        activity.selectedList.addAll(activity.salesList);
        activity.selectCountTextView.setText(activity.selectedList.size() + "");
        activity.adapter.notifyDataSetChanged();
    }
}
