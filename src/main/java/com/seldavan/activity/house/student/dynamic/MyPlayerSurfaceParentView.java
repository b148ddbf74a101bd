/*
 * A RelativeLayout that plays one VidAuth media item with an Aliyun player and can save it to
 * device storage. The constructor inflates the layout, creates the player with a disk cache, binds
 * the SurfaceView to the player and wires the controls. play() sets the source and starts
 * playback. Player callbacks then update the seek bar, the time labels and the play/pause icon.
 * playerState links onStateChanged to togglePlayPause. Downloading starts on the first download
 * tap: startDownload creates the downloader, prepare(vidAuth) leads to onDownloadPrepared, and
 * that ends in onDownloadComplete or onDownloadError. The context is cast to BaseActivity for
 * toasts and the permission request.
 */
package com.seldavan.activity.house.student.dynamic;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.aliyun.downloader.AliDownloaderFactory;
import com.aliyun.downloader.AliMediaDownloader;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.MediaInfo;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.VidAuth;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.MyPlayerSurfaceParentViewBinding;

import java.io.File;
import java.util.List;

public class MyPlayerSurfaceParentView extends RelativeLayout {

    //摄像头文件夹
    private static final String cameraDir =
            Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera";

    //下载文件夹
    private static final String downloadDir =
            Environment.getExternalStorageDirectory() + File.separator + Environment.DIRECTORY_DOWNLOADS;

    private final Context context;
    private final MyPlayerSurfaceParentViewBinding binding;

    /**
     * Created in the constructor and never reassigned, so the other methods use it without null
     * checks.
     */
    private AliPlayer player;
    /**
     * Stays null until the first download tap, which is why release and stopPlayback check it.
     */
    private AliMediaDownloader downloader;

    /**
     * Set by play(). It decides whether the cover stays over the surface and which folder a
     * download goes to.
     */
    private boolean isAudio;
    /**
     * Holds the last state reported by onStateChanged. Before the first callback it is the int
     * default.
     */
    private int playerState;
    /**
     * Kept from play() so a later download reuses the same auth. It stays null until play() is
     * called.
     */
    private VidAuth vidAuth;

    public MyPlayerSurfaceParentView(Context context) {
        this(context, null);
    }

    public MyPlayerSurfaceParentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyPlayerSurfaceParentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        this.binding = MyPlayerSurfaceParentViewBinding.inflate(LayoutInflater.from(context), this, true);
        // The player must exist before initSurface and initListeners, because their callbacks call
        // it directly.
        initPlayer();
        initSurface();
        initListeners();
    }

    // 播放器初始化
    private void initPlayer() {
        player = AliPlayerFactory.createAliPlayer(context);
        player.enableLog(false);
        CacheConfig cacheConfig = new CacheConfig();
        cacheConfig.mEnable = true;
        // The cache lives under the external storage root, limited to 500 MB with 600 in the
        // duration field.
        cacheConfig.mDir = Environment.getExternalStorageDirectory() + "/seldavan/video/cache";
        cacheConfig.mMaxSizeMB = 500;
        cacheConfig.mMaxDurationS = 600;
        player.setCacheConfig(cacheConfig);
        //监听点
        player.setOnPreparedListener(this::onPrepared);
        player.setOnStateChangedListener(this::onStateChanged);
        player.setOnInfoListener(this::onInfo);
        player.setOnRenderingStartListener(this::onRenderingStart);
        // Errors are only logged; the controls and cover are left as they are.
        player.setOnErrorListener(errorInfo -> {
            Log.e("MY_PLAY", errorInfo.getCode().name());
            Log.e("MY_PLAY", errorInfo.getMsg());
        });
    }

    //视频解析成功
    private void onPrepared() {
        Log.d("MY_PLAY", "OnPreparedListener");
        //设置视频时长 单位：毫秒
        binding.idPlayerDuration.setText(formatTime(player.getDuration()));
        binding.idPlayerSeekbar.setMax((int) player.getDuration());
    }

    //播放状态改变的回调
    private void onStateChanged(int newState) {
        Log.d("MY_PLAY", "OnStateChangedListener " + newState);
        playerState = newState;

        // Any other state leaves the icon unchanged.
        switch (newState) {
            case IPlayer.started:
                binding.idPlayerPlayPauseIv.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_media_pause));
                break;
            case IPlayer.paused:
            case IPlayer.completion:
                binding.idPlayerPlayPauseIv.setImageDrawable(getResources().getDrawable(android.R.drawable.ic_media_play));
                break;
        }
    }

    //播放进度改变
    private void onInfo(InfoBean infoBean) {
        Log.d("MY_PLAY", "OnInfoListener " + infoBean.getCode().name());
        // Only CurrentPosition updates the UI; all other info codes are just logged.
        if (infoBean.getCode() == InfoCode.CurrentPosition) {
            //当前的播放位置
            long position = infoBean.getExtraValue();
            binding.idPlayerCurrent.setText(formatTime(position));
            binding.idPlayerSeekbar.setProgress((int) position);
        }
    }


    private void onRenderingStart() {
        //首帧显示
        if (!isAudio) {
            binding.idPlayerCoverImage.setVisibility(GONE);
        }
    }

    private void initDownloader() {
        downloader = AliDownloaderFactory.create(context);
        downloader.setOnPreparedListener(this::onDownloadPrepared);

        downloader.setOnProgressListener(new AliMediaDownloader.OnProgressListener() {
            @Override
            public void onDownloadingProgress(int progress) {
                Log.d("MY_PLAY", "downloading progress " + progress);
                binding.idPlayerDownloadProgressbar.setProgress(progress);
            }

            @Override
            public void onProcessingProgress(int progress) {
                Log.d("MY_PLAY", "processing progress " + progress);
            }
        });
        downloader.setOnCompletionListener(this::onDownloadComplete);

        downloader.setOnErrorListener(this::onDownloadError);
    }

    private void onDownloadPrepared(MediaInfo mediaInfo) {
        binding.idPlayerDownloadProgressbar.setProgress(0);
        binding.idPlayerProgressParentView.setVisibility(VISIBLE);

        List<TrackInfo> trackInfos = mediaInfo.getTrackInfos();

        // 选择第一个清晰度，音频存到下载目录，视频存到相机目录
        downloader.selectItem(trackInfos.get(0).getIndex());
        // Saving video under DCIM/Camera and audio under Downloads, then running the media scan on
        // completion, makes the file visible to gallery and media apps.
        downloader.setSaveDir(isAudio ? downloadDir : cameraDir);
        downloader.start();
        Log.i("MY_PLAY", "download start. save dir = " + downloader.getFilePath());
    }

    //下载完成
    private void onDownloadComplete() {
        Log.i("MY_PLAY", "download complete " + downloader.getFilePath());
        downloader.stop();
        binding.idPlayerProgressParentView.setVisibility(GONE);

        ((BaseActivity) context).showToast("下载成功 " + downloader.getFilePath());
        // Registers the finished file with the media store.
        MediaScannerConnection.scanFile(context, new String[]{downloader.getFilePath()}, null, null);
    }

    //下载出错
    private void onDownloadError(ErrorInfo errorInfo) {
        Log.e("MY_PLAY", "download error " + errorInfo.getCode().name() + " " + errorInfo.getMsg() + " " + errorInfo.getExtra());
        Log.i("MY_PLAY", "download error " + downloader.getFilePath());
        downloader.stop();

        binding.idPlayerProgressParentView.setVisibility(GONE);

        ((BaseActivity) context).showToast("下载失败，请稍后重试");
    }

    //surface初始化
    private void initSurface() {
        binding.idSurfaceview.getHolder().addCallback(new SurfaceHolder.Callback() {

            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Redraws after a surface size change so the frame fits the new dimensions.
                player.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Detaches the surface so the player stops drawing to one that is gone.
                player.setDisplay(null);
            }
        });
    }

    private void initListeners() {
        // A tap anywhere on the view shows or hides the control bar.
        setOnClickListener(this::toggleControls);
        binding.idPlayerSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // onInfo's setProgress also triggers this callback. Without the fromUser check,
                // every position update would seek back to where playback already is.
                if (fromUser) {
                    player.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.idPlayerCloseBtn.setOnClickListener(this::onCloseClick);
        binding.idPlayerDownloadBtn.setOnClickListener(this::onDownloadClick);
        binding.idPlayerPlayPauseIv.setOnClickListener(this::onPlayPauseClick);
    }

    private void toggleControls(View view) {
        if (binding.idPlayerControlParentView.getVisibility() == VISIBLE) {
            binding.idPlayerControlParentView.setVisibility(GONE);
        } else {
            binding.idPlayerControlParentView.setVisibility(VISIBLE);
        }
    }

    private void onCloseClick(View v) {
        stopPlayback();
    }

    private void onDownloadClick(View v) {
        startDownload();
    }

    private void onPlayPauseClick(View v) {
        togglePlayPause();
    }

    /**
     * The cover is shown only when a drawable is given. For audio without a drawable, the default
     * artwork is set but the cover's visibility is not changed.
     */
    public void play(boolean audio, VidAuth vidAuth, Drawable drawable) {
        isAudio = audio;
        this.vidAuth = vidAuth;
        // play with play auth
        player.setDataSource(vidAuth);

        player.prepare();
        player.start();

        if (drawable != null) {
            binding.idPlayerCoverImage.setVisibility(VISIBLE);
            binding.idPlayerCoverImage.setImageDrawable(drawable);
        } else if (audio) {
            binding.idPlayerCoverImage.setImageDrawable(getResources().getDrawable(R.mipmap.audio_large));
        }

        setVisibility(VISIBLE);
    }

    public void release() {
        player.release();
        if (downloader != null) {
            downloader.release();
        }
    }

    /**
     * Hides the whole view and makes the cover INVISIBLE, so the next play() must set it up again.
     */
    private void stopPlayback() {
        player.stop();
        if (downloader != null) {
            downloader.stop();
        }
        setVisibility(GONE);
        binding.idPlayerCoverImage.setVisibility(INVISIBLE);
    }

    private void startDownload() {
        if (downloader == null) {
            initDownloader();
        }

        // The permission is checked on every tap. If it is missing, the request goes to the
        // hosting activity with code 666 and the download does not start; the user has to tap
        // again once it is granted.
        int storagePermission = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        if (storagePermission == PackageManager.PERMISSION_GRANTED) {
            // 有权限了
            downloader.prepare(vidAuth);
        } else {
            // 没有权限
            ActivityCompat.requestPermissions((BaseActivity) context, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 666);
        }
    }

    /**
     * Tapping during playback pauses. After completion it rewinds to 0 and then starts. Any other
     * state just starts.
     */
    private void togglePlayPause() {
        if (playerState == IPlayer.started) {
            player.pause();
        } else if (playerState == IPlayer.completion) {
            player.seekTo(0);
            player.start();
        } else {
            player.start();
        }
    }

    /**
     * Converts milliseconds to a time string. For example, 3725000 ms is 3725 s, which is 1 hour,
     * so the method recurses on 125000 ms to get "02:05" and returns "1:02:05". Anything under 1 s
     * returns "00:00". Hours are not zero-padded.
     */
    private String formatTime(long ms) {
        long second = ms / 1000;
        if (second <= 0) {
            return "00:00";
        }

        long hour = second / 3600;
        if (hour >= 1) {
            return hour + ":" + formatTime((second % 3600) * 1000);
        }

        long minute = second / 60;
        long remainSecond = second % 60;
        String minuteString = "", secondString = "";
        minuteString += minute;
        secondString += remainSecond;
        if (minute < 10) {
            minuteString = "0" + minuteString;
        }
        if (remainSecond < 10) {
            secondString = "0" + secondString;
        }

        return minuteString + ":" + secondString;
    }
}
