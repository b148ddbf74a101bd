package com.seldavan.util.common.connect;

/**
 * Marker interface with no methods; Reconnect is an empty implementation.
 */
public interface IReconnectListener {

    class Reconnect implements IReconnectListener {


    }
}
