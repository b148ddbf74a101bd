/*
 * Click handler for the search clear mark. Both the field text and filter are reset before
 * loadSignDetail, so the reload runs without the old search term.
 */
package com.seldavan.activity.workbench.endingclass;

import android.view.View;

/**
 * The clear mark of EndingClassInfo's search: empties it and lists all students again.
 */
class SearchClearClickListener implements View.OnClickListener {

    private final EndingClassInfo activity;

    SearchClearClickListener(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.searchEdit.setText("");
        activity.filter = "";
        activity.loadSignDetail();
    }
}
