/*
 * Wires a clear button to one or more text fields. One TextWatcher, shared by all the fields,
 * re-checks them after every edit and shows or hides the button. A click on the button empties
 * every field.
 */
package com.seldavan.util.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public class ResetInputUtil {

    /**
     * The reset view shows while one of the fields holds text, and a tap on it empties them all.
     */
    public static void bindResetInput(final TextView input, final View resetView, final TextView... moreInputs) {
        // The first field and the varargs are copied into one array, so the watcher and the click
        // handler loop over the same set.
        final TextView[] inputs = new TextView[moreInputs.length + 1];
        inputs[0] = input;
        System.arraycopy(moreInputs, 0, inputs, 1, moreInputs.length);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                refresh(inputs, resetView);
            }
        };
        for (TextView field : inputs) {
            field.addTextChangedListener(watcher);
        }
        // Each setText("") fires the watcher, so the button hides by itself once the last field is
        // empty.
        resetView.setOnClickListener(v -> {
            for (TextView field : inputs) {
                field.setText("");
            }
        });
        // Sets the starting state for fields that already hold text before any edit.
        refresh(inputs, resetView);
    }

    private static void refresh(TextView[] inputs, View resetView) {
        boolean hasText = false;
        for (TextView field : inputs) {
            hasText |= field.length() > 0;
        }
        resetView.setVisibility(hasText ? View.VISIBLE : View.GONE);
    }
}
