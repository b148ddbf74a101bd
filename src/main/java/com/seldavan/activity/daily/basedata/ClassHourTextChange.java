/*
 * Restricts a TextView to a number with at most one decimal digit. After each change, text that
 * starts with '.' is cleared, and extra decimal digits are cut off with the cursor moved to the
 * end for an EditText. The optional ICommon listener is then told the text changed.
 */
package com.seldavan.activity.daily.basedata;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class ClassHourTextChange implements TextWatcher {

    private final TextView textView;
    private ICommon listener;

    public ClassHourTextChange(TextView textView) {
        this(textView, null);
    }

    public ClassHourTextChange(TextView textView, ICommon listener) {
        this.textView = textView;
        this.listener = listener;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String lengStr = textView.getText().toString();
        // A leading point is not allowed, e.g. ".5" is cleared.
        if (lengStr.length() != 0 && lengStr.charAt(0) == '.') {
            textView.setText("");
            return;
        }
        // Keep at most one digit after the decimal point
        String[] parts = textView.getText().toString().split("\\.");
        // "12.345" splits into "12" and "345" and becomes "12.3"; "12." splits into one part, so
        // it stays as typed.
        if (parts.length == 2 && parts[1].length() > 1) {
            textView.setText(parts[0] + "." + parts[1].charAt(0));
            // setText would otherwise reset the cursor; moving it to the end lets typing continue
            // after the trimmed digit.
            if (textView instanceof EditText) {
                ((EditText) textView).setSelection(textView.getText().toString().length());
            }
        }

        if (listener != null) {
            listener.onChanged();
        }
    }

    /**
     * Callback for code that needs to react after each accepted change, such as recomputing a
     * total.
     */
    public interface ICommon{
        void onChanged();
    }

}
