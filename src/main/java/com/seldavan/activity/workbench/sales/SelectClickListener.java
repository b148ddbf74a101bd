/*
 * Clears the selection so the user can pick parents one by one, then closes the popup and redraws
 * the list.
 */
package com.seldavan.activity.workbench.sales;

import android.view.View;

/**
 * Select in UndistributedSaleActivity's popup: starts a selection of one's own, row by row, from none.
 */
class SelectClickListener implements View.OnClickListener {

    private final UndistributedSaleActivity activity;

    SelectClickListener(UndistributedSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.selectedList.clear();
        // The list was just emptied, so "0" is written directly.
        activity.selectCountTextView.setText("0");
        activity.adapter.notifyDataSetChanged();
    }
}
