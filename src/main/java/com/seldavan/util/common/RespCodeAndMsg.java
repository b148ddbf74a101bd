/*
 * Immutable pair: both values are fixed by the constructor and only read back through the getters.
 */
package com.seldavan.util.common;

/**
 * errcode and errmsg of a server reply.
 */
public class RespCodeAndMsg {

    private final int code;
    private final String msg;

    public RespCodeAndMsg(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
