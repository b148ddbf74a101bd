/*
 * Register it as a layout change listener on a view that resizes with the keyboard. Each change
 * compares the new bottom edge with the old: a smaller bottom reports shown, a larger one hidden.
 */
package com.seldavan.util.component.keyboard;

import android.view.View;

/**
 * Watches a layout's height: it shrinks when the soft keyboard opens and grows back when it
 * closes, and the listener hears which.
 */
public class ActivityHelper implements View.OnLayoutChangeListener {

    public interface OnSoftKeyboardListener {
        void onSoftKeyboardChanged(boolean shown);
    }

    private final OnSoftKeyboardListener listener;

    public ActivityHelper(OnSoftKeyboardListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Skips the first layout, where oldBottom is 0, and changes that leave the bottom alone,
        // such as width-only changes.
        if (oldBottom == 0 || bottom == oldBottom) {
            return;
        }
        listener.onSoftKeyboardChanged(bottom < oldBottom);
    }
}
