// Stand-in for the VOD upload SDK's VODUploadClientImpl (com.alibaba.sdk.android.vod.upload), which no
// registry serves. start() uploads, on the calling thread, each file added since the last start: it
// reports onUploadStarted, in which the app sets the upload auth and address; the file's bytes then
// go to the server stand-in under the address as object key (through the OSS stand-in, as the real
// SDK goes through OSS), and onUploadSucceed or onUploadFailed reports the result.
package com.alibaba.sdk.android.vod.upload;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public class VODUploadClientImpl implements VODUploadClient {
    private final Context context;
    private final Queue<UploadFileInfo> queue = new ConcurrentLinkedQueue<>();
    private VODUploadCallback callback;

    public VODUploadClientImpl(Context context) { this.context = context; }

    @Override
    public void init(VODUploadCallback callback) { this.callback = callback; }

    @Override
    public void addFile(String filePath, VodInfo vodInfo) { queue.add(new UploadFileInfo(filePath, vodInfo)); }

    @Override
    public void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) { info.uploadAddress = uploadAddress; }

    /**
     * Uploads on the calling thread and returns only once the queue is empty, whereas the SDK's
     * start returns at once and uploads in the background.
     */
    @Override
    public synchronized void start() {
        for (UploadFileInfo info; (info = queue.poll()) != null; ) {
            callback.onUploadStarted(info);
            if (info.uploadAddress == null) {
                callback.onUploadFailed(info, "NoUploadAddress", "no upload auth and address were set");
                continue;
            }
            try {
                new OSSClient(context, null, null).putObject(new PutObjectRequest(null, info.uploadAddress, info.getFilePath()));
                callback.onUploadSucceed(info);
            } catch (ClientException e) {
                callback.onUploadFailed(info, "ClientError", String.valueOf(e.getCause()));
            } catch (ServiceException e) {
                callback.onUploadFailed(info, e.getErrorCode(), e.getRawMessage());
            }
        }
    }
}
