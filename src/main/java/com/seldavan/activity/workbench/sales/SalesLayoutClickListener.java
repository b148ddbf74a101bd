/*
 * Opens the consultant picker for the selected parents, or asks the user to select parents when
 * none are selected. The result comes back under request code 2.
 */
package com.seldavan.activity.workbench.sales;

import android.view.View;
import android.content.Intent;

import com.seldavan.activity.util.ChooseSingleSalesActivity;

import java.io.Serializable;

/**
 * The assign bar of UndistributedSaleActivity: with parents selected, picks the sales consultant
 * for them (ChooseSingleSalesActivity, as the live list picks one; result request 2).
 */
class SalesLayoutClickListener implements View.OnClickListener {

    private final UndistributedSaleActivity activity;

    SalesLayoutClickListener(UndistributedSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With no parents selected, nothing is started.
        if (activity.selectedList.isEmpty()) {
            activity.showToast("请选择家长");
            return;
        }
        Intent intent = new Intent(activity, ChooseSingleSalesActivity.class);
        // The cast needs selectedList to be a Serializable list at runtime; otherwise this line
        // throws.
        intent.putExtra("customlist", (Serializable) activity.selectedList);
        activity.startActivityForResult(intent, 2);
    }
}
