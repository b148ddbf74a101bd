package com.seldavan.util.common.connect;

import android.content.Context;
import android.os.Handler;

import com.seldavan.App;

/**
 * Starts a 10-second timer on construction; unless setFinished(true) runs first, it cancels the
 * requests tagged with the context and reports the timeout to the callback.
 */
public class TimeOutManager {

    private boolean finished = false;
    private TimeOutManager_1.TimeOutCallBack callback;

    public TimeOutManager(final Context context) {
        new Handler().postDelayed(() -> {
            if (!finished) {
                App.getRequestQueue().cancelAll(context);
                if (callback != null) {
                    callback.onTimeOut();
                }
            }
        }, 10000);
    }

    public void setCallback(TimeOutManager_1.TimeOutCallBack callback) {
        this.callback = callback;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
