// Stand-in for the Aliyun downloader SDK's AliMediaDownloader (com.aliyun.downloader), which no registry
// serves. It accepts its source and fetches the media stored under the source's vid from the server
// stand-in (GET RequestUrl.serverHost() + "/upload/<vid>") into the save folder, reporting on the
// main thread through the listeners the app sets.
package com.aliyun.downloader;

import android.os.Handler;
import android.os.Looper;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.seldavan.util.RequestUrl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;

public class AliMediaDownloader {
    public interface OnPreparedListener { void onPrepared(MediaInfo mediaInfo); }

    public interface OnProgressListener {
        void onDownloadingProgress(int percent);

        void onProcessingProgress(int percent);
    }

    public interface OnCompletionListener { void onCompletion(); }

    public interface OnErrorListener { void onError(ErrorInfo errorInfo); }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnPreparedListener onPrepared;
    private OnProgressListener onProgress;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;
    private VidAuth source;
    private String saveDir;
    private volatile Thread worker;

    AliMediaDownloader() { }

    public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }

    public void setOnProgressListener(OnProgressListener l) { onProgress = l; }

    public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }

    public void setOnErrorListener(OnErrorListener l) { onError = l; }

    /** The media has one track. */
    public void prepare(VidAuth source) {
        this.source = source;
        handler.post(() -> {
            if (source == null || source.getVid() == null) fail("no vid");
            else if (onPrepared != null) onPrepared.onPrepared(new MediaInfo(Collections.singletonList(new TrackInfo(0))));
        });
    }

    /**
     * Ignored: the single track is always downloaded, whereas the SDK downloads the track chosen
     * here.
     */
    public void selectItem(int index) { }

    public void setSaveDir(String dir) { saveDir = dir; }

    public String getFilePath() { return source == null || saveDir == null ? null : new File(saveDir, source.getVid()).getPath(); }

    public void start() {
        final String path = getFilePath();
        worker = new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(RequestUrl.serverHost() + "/upload/" + URLEncoder.encode(source.getVid(), "UTF-8")).openConnection();
                if (conn.getResponseCode() / 100 != 2) throw new java.io.IOException("HTTP " + conn.getResponseCode());
                new File(path).getParentFile().mkdirs();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(path)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0 && worker == Thread.currentThread(); ) out.write(buf, 0, n);
                }
                if (worker != Thread.currentThread()) return;
                handler.post(() -> {
                    // Downloading progress is reported only once, as 100 after the file is
                    // written, and processing progress never; the SDK reports both as the download
                    // goes.
                    if (onProgress != null) onProgress.onDownloadingProgress(100);
                    if (onCompletion != null) onCompletion.onCompletion();
                });
            } catch (Exception e) {
                if (worker == Thread.currentThread()) handler.post(() -> fail(String.valueOf(e.getMessage())));
            }
        });
        worker.start();
    }

    public void stop() { worker = null; }

    public void release() {
        worker = null;
        handler.removeCallbacksAndMessages(null);
    }

    private void fail(String msg) {
        if (onError != null) onError.onError(new ErrorInfo(ErrorInfo.Code.ERROR_DOWNLOAD, msg, getFilePath()));
    }
}
