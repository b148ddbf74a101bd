// Stand-in for the Aliyun downloader SDK's AliDownloaderFactory (com.aliyun.downloader), which no
// registry serves.
package com.aliyun.downloader;

import android.content.Context;

public class AliDownloaderFactory {
    public static AliMediaDownloader create(Context context) { return new AliMediaDownloader(); }
}
