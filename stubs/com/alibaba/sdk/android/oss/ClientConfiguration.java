// Stand-in for the OSS Android SDK's ClientConfiguration (com.alibaba.sdk.android.oss); the app never
// hands it to the client, so it keeps nothing.
package com.alibaba.sdk.android.oss;

/**
 * These setters discard their values; the SDK's class stores them.
 */
public class ClientConfiguration {
    public void setConnectionTimeout(int millis) { }

    public void setSocketTimeout(int millis) { }

    public void setMaxConcurrentRequest(int count) { }

    public void setMaxErrorRetry(int count) { }
}
