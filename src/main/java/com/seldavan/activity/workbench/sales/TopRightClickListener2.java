/*
 * Opens the activity's popup of select options when the top-right button is tapped.
 */
package com.seldavan.activity.workbench.sales;

import android.view.View;

/**
 * "更多" at the top right of UndistributedSaleActivity: its popup of select options.
 */
class TopRightClickListener2 implements View.OnClickListener {

    private final UndistributedSaleActivity activity;

    TopRightClickListener2(UndistributedSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPopup();
    }
}
