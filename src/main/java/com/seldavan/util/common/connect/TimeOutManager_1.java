/*
 * Construction starts a 10-second timer. When it fires, if markSuccess has not run, it posts
 * TimeOutBean(true), cancels the App request queue entries tagged with the context, and calls the
 * timeout callback. markSuccess posts TimeOutBean(false) and sets finished so that the pending
 * timer does nothing. It calls the success callback only when its flag is true. Callbacks are read
 * when they fire, so they can be set after construction.
 */
package com.seldavan.util.common.connect;

import android.content.Context;
import android.os.Handler;

import com.seldavan.App;

import org.greenrobot.eventbus.EventBus;

public class TimeOutManager_1 {

    private boolean finished = false;
    TimeOutCallBack timeOutCallBack;

    final Context context;

    public TimeOutManager_1(Context context) {
        this.context = context;
        startTimer();
    }

    /**
     * Each call queues another independent timer, and each one checks finished on its own.
     */
    public void startTimer() {
        // A no-argument Handler binds to the calling thread's Looper, so the constructor must run
        // on a thread that has one, such as the main thread.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            onTimeout();
        }, 10000);
    }

    private void onTimeout() {
        if (!finished) {

            TimeOutBean timeOutBean = new TimeOutBean();
            timeOutBean.setTimeOut(true);
            EventBus.getDefault().post(timeOutBean);


            App.getRequestQueue().cancelAll(context);

            if(timeOutCallBack!=null){
                timeOutCallBack.onTimeOut();
            }
        }
    }

    public void markSuccess(boolean flag) {
        // Posts false even if the timeout has already fired.
        TimeOutBean timeOutBean = new TimeOutBean();
        timeOutBean.setTimeOut(false);
        EventBus.getDefault().post(timeOutBean);

        finished = true;
        if (successCallBack != null && flag) {
            successCallBack.onSuccess();
        }
    }

    SuccesCallBack successCallBack;

    public void setSuccessCallBack(SuccesCallBack succesCallBack) {
        this.successCallBack = succesCallBack;
    }

    public void setTimeOutCallBack(TimeOutCallBack timeOutCallBack) {
        this.timeOutCallBack = timeOutCallBack;
    }


    public interface TimeOutCallBack {
        void onTimeOut();
    }


    public interface SuccesCallBack {
        void onSuccess();
    }


}
