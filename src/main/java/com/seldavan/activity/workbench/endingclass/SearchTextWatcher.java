/*
 * Text watcher on EndingClassInfo's search field that only swaps icons. Searching happens in
 * SearchEditorActionListener and clearing in SearchClearClickListener.
 */
package com.seldavan.activity.workbench.endingclass;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

/**
 * EndingClassInfo's search field: with text, the clear mark shows in place of the search mark.
 */
class SearchTextWatcher implements TextWatcher {

    private final EndingClassInfo activity;
    private final ImageView searchIcon;

    SearchTextWatcher(EndingClassInfo activity, ImageView searchIcon) {
        this.activity = activity;
        this.searchIcon = searchIcon;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including the setText from SearchClearClickListener, so clearing
        // the field brings back the search mark. Example: typing one letter hides searchIcon and
        // shows clearIcon.
        boolean empty = s.length() == 0;
        activity.clearIcon.setVisibility(empty ? View.GONE : View.VISIBLE);
        searchIcon.setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
