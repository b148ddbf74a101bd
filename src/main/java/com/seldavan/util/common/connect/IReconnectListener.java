package com.seldavan.util.common.connect;

/**
 * Told of connection changes; each hook does nothing unless a screen overrides it. Reconnect is
 * an empty implementation.
 */
public interface IReconnectListener {

    /**
     * The connection is back and the screen may load again.
     */
    default void reconnectListener() {
    }

    /**
     * The connection failed.
     */
    default void connectErrorListener() {
    }

    /**
     * The connection timed out.
     */
    default void timeOutListener() {
    }

    /**
     * The connection succeeded.
     */
    default void succesListner() {
    }

    class Reconnect implements IReconnectListener {


    }
}
