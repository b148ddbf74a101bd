/*
 * Ends ChooseSaleActivity by returning the current selection to the screen that opened it, as an
 * OK result.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * The confirm button of ChooseSaleActivity: hands the selected ChooseSaleActivity0 back under "datalist".
 */
class SaleConfirmClickListener implements View.OnClickListener {

    private final ChooseSaleActivity activity;

    SaleConfirmClickListener(ChooseSaleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        // The cast requires selectedSales to be Serializable at run time; otherwise it throws
        // before a result is set.
        data.putExtra("datalist", (Serializable) activity.selectedSales);
        // The result is set before finish so that the caller receives the list with RESULT_OK.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
