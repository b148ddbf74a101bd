/*
 * Ends ChooseCustomerResource by returning the current selection to the screen that opened it, as
 * an OK result.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * The confirm button of ChooseCustomerResource: hands the selected ChooseCustomerResource0 back under "selectSourceList".
 */
class CustomerConfirmClickListener implements View.OnClickListener {

    private final ChooseCustomerResource activity;

    CustomerConfirmClickListener(ChooseCustomerResource activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        // The cast requires selectedList to be Serializable at run time; otherwise it throws
        // before any result is set.
        data.putExtra("selectSourceList", (Serializable) activity.selectedList);
        // The result is set before finish so that the calling screen receives the list in
        // onActivityResult together with RESULT_OK.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
