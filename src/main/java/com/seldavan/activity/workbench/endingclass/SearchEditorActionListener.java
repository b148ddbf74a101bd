/*
 * Editor-action handler for EndingClassInfo's search field; it sets filter and reloads the sheet.
 */
package com.seldavan.activity.workbench.endingclass;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * The search key of EndingClassInfo's search field: lists the students matching what was typed.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {

    private final EndingClassInfo activity;

    SearchEditorActionListener(EndingClassInfo activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Other keys return false, so the field's default handling still runs; search and done are
        // consumed.
        if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_ACTION_DONE) {
            return false;
        }
        // The text is trimmed, so "  ann " filters by "ann".
        activity.filter = v.getText().toString().trim();
        activity.loadSignDetail();
        return true;
    }
}
