/*
 * Keeps at most one listener; setting another replaces it, and results arriving while none is set
 * are dropped. The owner must forward its onActivityResult calls here for the listener to hear
 * them.
 */
package com.seldavan.util.component.helper;

import android.content.Intent;

/**
 * Holds a listener for the results of screens started for a result; onActivityResult hands a
 * result to it.
 */
public class ActivityHelper {

    public interface OnActivityResultListener {
        void onResult(int requestCode, int resultCode, Intent data);
    }

    private OnActivityResultListener listener;

    public void setOnActivityResultListener(OnActivityResultListener listener) {
        this.listener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (listener != null) {
            listener.onResult(requestCode, resultCode, data);
        }
    }
}
