/*
 * Click handler for the retry button on EndingClassActivity's timeout tip; all the work, including
 * starting again from the first page, is in reload.
 */
package com.seldavan.activity.workbench.endingclass;

import android.view.View;

/**
 * The retry button of EndingClassActivity's timeout tip: loads the list again from the first page.
 */
class LoadTimeoutClickListener implements View.OnClickListener {

    private final EndingClassActivity activity;

    LoadTimeoutClickListener(EndingClassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reload();
    }
}
