// Stand-in for the VOD upload SDK's UploadFileInfo (com.alibaba.sdk.android.vod.upload.model), which no
// registry serves: one queued file.
package com.alibaba.sdk.android.vod.upload.model;

public class UploadFileInfo {
    private final String filePath;
    private final VodInfo vodInfo;
    /** Set by VODUploadClientImpl.setUploadAuthAndAddress. */
    public String uploadAddress;

    public UploadFileInfo(String filePath, VodInfo vodInfo) {
        this.filePath = filePath;
        this.vodInfo = vodInfo;
    }

    public String getFilePath() { return filePath; }

    public VodInfo getVodInfo() { return vodInfo; }
}
