// Stand-in for the OSS Android SDK's ServiceException (com.alibaba.sdk.android.oss): the server stand-in
// refused the upload.
package com.alibaba.sdk.android.oss;

import com.seldavan.util.RequestUrl;

public class ServiceException extends Exception {
    private final int statusCode;
    private final String rawMessage;

    public ServiceException(int statusCode, String rawMessage) {
        super("HTTP " + statusCode + ": " + rawMessage);
        this.statusCode = statusCode;
        this.rawMessage = rawMessage;
    }

    /**
     * Always empty here, where the SDK gives the request id the OSS server returned.
     */
    public String getRequestId() { return ""; }

    public String getErrorCode() { return String.valueOf(statusCode); }

    public String getHostId() { return RequestUrl.serverHost(); }

    public String getRawMessage() { return rawMessage; }
}
