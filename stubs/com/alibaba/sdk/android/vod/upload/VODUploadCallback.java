// Stand-in for the VOD upload SDK's VODUploadCallback (com.alibaba.sdk.android.vod.upload), which no
// registry serves: the app overrides the calls it needs.
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;

/**
 * Declares only three callbacks, so no upload progress is ever reported, unlike the SDK's.
 */
public abstract class VODUploadCallback {
    public void onUploadStarted(UploadFileInfo info) { }

    public void onUploadSucceed(UploadFileInfo info) { }

    public void onUploadFailed(UploadFileInfo info, String code, String message) { }
}
