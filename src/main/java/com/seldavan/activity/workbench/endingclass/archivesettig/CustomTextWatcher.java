/*
 * Generic TextWatcher that holds one EditText; through T it can be used with any EditText
 * subclass.
 */
package com.seldavan.activity.workbench.endingclass.archivesettig;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps the cursor of a number input box at the end of its text, also after the text is set in
 * code (a prefilled value).
 */
public class CustomTextWatcher<T extends EditText> implements TextWatcher {

    private final T editText;

    public CustomTextWatcher(T editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, so a character typed in the middle also sends the cursor to the
        // end. Example: setText of "12" leaves the cursor at position 2.
        editText.setSelection(s.length());
    }
}
