// Stand-in for the Aliyun player SDK's ErrorInfo (com.aliyun.player.bean), which no registry serves.
package com.aliyun.player.bean;

public class ErrorInfo {
    /** The failures the stand-ins report. */
    public enum Code { ERROR_SOURCE_EMPTY, ERROR_DOWNLOAD }

    private final Code code;
    private final String msg;
    private final String extra;

    public ErrorInfo(Code code, String msg, String extra) {
        this.code = code;
        this.msg = msg;
        this.extra = extra;
    }

    public Code getCode() { return code; }

    public String getMsg() { return msg; }

    public String getExtra() { return extra; }
}
