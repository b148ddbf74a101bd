/*
 * Click handler that hides EndingClassInfo's coverLayout, undoing what CardHeadClickListener
 * shows; it touches no other state.
 */
package com.seldavan.activity.workbench.endingclass;

import android.view.View;

/**
 * The cover of EndingClassInfo: taken away again by a tap.
 */
class CoverClickListener implements View.OnClickListener {

    private final EndingClassInfo activity;

    CoverClickListener(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.coverLayout.setVisibility(View.GONE);
    }
}
