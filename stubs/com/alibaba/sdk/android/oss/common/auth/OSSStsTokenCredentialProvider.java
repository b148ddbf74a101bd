// Stand-in for the OSS Android SDK's OSSStsTokenCredentialProvider (com.alibaba.sdk.android.oss.common.auth).
package com.alibaba.sdk.android.oss.common.auth;

public class OSSStsTokenCredentialProvider implements OSSCredentialProvider {
    /**
     * Keeps none of the keys or token, which the SDK uses to sign requests.
     */
    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) { }
}
