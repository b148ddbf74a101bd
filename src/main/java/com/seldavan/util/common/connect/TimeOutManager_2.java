/*
 * Unlike TimeOutManager_1, the 10-second timer starts only when startTimer is called, and nothing
 * is posted on the EventBus. If finished is still false when the timer fires, the timeout callback
 * runs first, then the requests tagged with the activity are cancelled. setFinished always
 * notifies onFinished.
 */
package com.seldavan.util.common.connect;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.seldavan.App;

public class TimeOutManager_2 {

    private boolean finished = false;
    TimeOutCallBack timeOutCallBack;
    Context context;

    public TimeOutManager_2(Activity activity) {
        this.context = activity;
    }

    public void startTimer() {

        Handler handler = new Handler();
        handler.postDelayed(() -> {
            onTimeout();
        }, 10000);
    }

    private void onTimeout() {

        // Exceptions from the callback or from cancelAll are printed, and cancelAll is skipped if
        // the callback throws.
        try {
            if (!finished) {
                if (timeOutCallBack != null) {
                    timeOutCallBack.onTimeOut();
                }

                App.getRequestQueue().cancelAll(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * onFinished runs for false too, and false leaves a pending timer free to fire.
     */
    public void setFinished(boolean flag) {
        try {
            finished = flag;

            if (timeOutCallBack != null) {
                timeOutCallBack.onFinished();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTimeOutCallBack(TimeOutCallBack timeOutCallBack) {
        this.timeOutCallBack = timeOutCallBack;
    }


    public interface TimeOutCallBack {
        void onTimeOut();

        void onFinished();
    }
}
