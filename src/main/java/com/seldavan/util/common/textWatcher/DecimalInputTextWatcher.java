/*
 * Rewrites the field's text in afterTextChanged whenever it breaks the rule.
 */
package com.seldavan.util.common.textWatcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an amount typed into a field to the given number of decimals: digits typed beyond them
 * are dropped, and a leading "." becomes "0.".
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int decimals;

    public DecimalInputTextWatcher(EditText editText, int decimals) {
        this.editText = editText;
        this.decimals = decimals;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        if (text.startsWith(".")) {
            // Changing the Editable calls this watcher again, so it returns and leaves that nested
            // call to check the new "0." text.
            s.insert(0, "0");
            return;
        }
        int dot = text.indexOf('.');
        if (dot >= 0 && text.length() - dot - 1 > decimals) {
            // With decimals 2, "3.141" has its dot at 1 and three digits after it, so everything
            // from index 4 is cut, leaving "3.14"; with decimals 0 the dot itself stays, as in
            // "3.".
            s.delete(dot + decimals + 1, text.length());
            // Puts the cursor back at the end of the shortened text.
            editText.setSelection(s.length());
        }
    }
}
