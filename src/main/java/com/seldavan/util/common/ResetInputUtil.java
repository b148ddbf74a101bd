package com.seldavan.util.common;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

public class ResetInputUtil {

    /**
     * The reset view shows while the field holds text, and a tap on it empties the field.
     */
    public static void bindResetInput(final TextView input, final View resetView) {
        resetView.setVisibility(input.length() > 0 ? View.VISIBLE : View.GONE);
        resetView.setOnClickListener(v -> input.setText(""));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                resetView.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
