/*
 * Click handler that only moves focus to searchEdit, so a tap anywhere on the search area starts
 * typing; it sets no filter and loads nothing.
 */
package com.seldavan.activity.workbench.endingclass;

import android.view.View;

/**
 * The search area of EndingClassInfo: puts the cursor in the search field.
 */
class SearchLayoutClickListener implements View.OnClickListener {

    private final EndingClassInfo activity;

    SearchLayoutClickListener(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.requestFocus();
    }
}
