/*
 * Keeps the character counter of SalesLinkAddActivity's description field up to date as the user
 * types.
 */
package com.seldavan.activity.workbench.todayfollow;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * The description field of SalesLinkAddActivity: shows how many of the 100 characters are used.
 */
class DescTextWatcher implements TextWatcher {

    private final SalesLinkAddActivity activity;

    DescTextWatcher(SalesLinkAddActivity activity) {
        this.activity = activity;
    }

    /**
     * Only the final text matters for the counter, so the two earlier hooks are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The counter reads the full current length, so 37 characters show "37/100". The watcher
        // only reports the length and does not limit what is typed.
        activity.sizeTextView.setText(s.length() + "/100");
    }
}
