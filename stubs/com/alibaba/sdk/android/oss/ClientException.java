// Stand-in for the OSS Android SDK's ClientException (com.alibaba.sdk.android.oss): the upload did not
// reach the server, or the file could not be read.
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(Throwable cause) { super(cause); }
}
