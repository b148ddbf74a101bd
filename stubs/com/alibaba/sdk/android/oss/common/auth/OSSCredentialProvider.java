// Stand-in for the OSS Android SDK's OSSCredentialProvider (com.alibaba.sdk.android.oss.common.auth);
// the server stand-in takes uploads without credentials.
package com.alibaba.sdk.android.oss.common.auth;

/**
 * Declares no methods, unlike the SDK's, which supplies a federation token.
 */
public interface OSSCredentialProvider {
}
