/*
 * Carries the connected flag that ConnectBrocastrReceive posts for each network broadcast.
 */
package com.seldavan.util.common.connect;

public class EventBean {
    private boolean connected;

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public boolean isConnected() {
        return connected;
    }
}
