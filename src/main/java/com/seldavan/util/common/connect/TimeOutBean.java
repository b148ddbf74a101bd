/*
 * Carries the flag TimeOutManager_1 posts: true on timeout, false on success.
 */
package com.seldavan.util.common.connect;

public class TimeOutBean {
    private boolean timeOut;

    public void setTimeOut(boolean timeOut) {
        this.timeOut = timeOut;
    }

    public boolean isTimeOut() {
        return timeOut;
    }
}
