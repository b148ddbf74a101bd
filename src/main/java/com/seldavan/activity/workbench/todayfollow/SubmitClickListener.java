/*
 * Submits a new description from SalesLinkAddActivity when the top-right "完成" is tapped. All
 * checks and sending happen in submitLink.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.view.View;

/**
 * "完成" at the top right of SalesLinkAddActivity: adds the description.
 */
class SubmitClickListener implements View.OnClickListener {

    private final SalesLinkAddActivity activity;

    SubmitClickListener(SalesLinkAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitLink();
    }
}
