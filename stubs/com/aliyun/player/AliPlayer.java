// Stand-in for the Aliyun player SDK's AliPlayer (com.aliyun.player), which no registry serves. It
// accepts its source and reports, on the main thread, through the listeners the app sets: the source
// plays as media of no length, so start reports started, the first frame, position 0 and completion.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.source.VidAuth;

public class AliPlayer implements IPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private VidAuth source;
    private int state = idle;
    private OnPreparedListener onPrepared;
    private OnStateChangedListener onStateChanged;
    private OnInfoListener onInfo;
    private OnRenderingStartListener onRenderingStart;
    private OnCompletionListener onCompletion;
    private OnErrorListener onError;

    AliPlayer() { }

    public void enableLog(boolean enable) { }

    public void setCacheConfig(CacheConfig config) { }

    /**
     * The holder is ignored and no picture is drawn, whereas the SDK renders video onto it.
     */
    public void setDisplay(SurfaceHolder holder) { }

    public void redraw() { }

    public void setDataSource(VidAuth source) { this.source = source; }

    /**
     * Always 0, so seekTo always reports position 0, unlike the SDK's duration in milliseconds.
     */
    public long getDuration() { return 0; }

    public void prepare() {
        if (source == null || source.getVid() == null || source.getPlayAuth() == null) {
            handler.post(() -> {
                setState(error);
                if (onError != null) onError.onError(new ErrorInfo(ErrorInfo.Code.ERROR_SOURCE_EMPTY, "no vid or play auth", ""));
            });
            return;
        }
        handler.post(() -> {
            setState(prepared);
            if (onPrepared != null) onPrepared.onPrepared();
        });
    }

    public void start() {
        handler.post(() -> {
            if (state != prepared && state != paused && state != completion) return;
            setState(started);
            if (onRenderingStart != null) onRenderingStart.onRenderingStart();
            if (onInfo != null) onInfo.onInfo(new InfoBean(InfoCode.CurrentPosition, 0));
            setState(completion);
            if (onCompletion != null) onCompletion.onCompletion();
        });
    }

    public void pause() { handler.post(() -> { if (state == started) setState(paused); }); }

    public void seekTo(long position) {
        handler.post(() -> { if (onInfo != null) onInfo.onInfo(new InfoBean(InfoCode.CurrentPosition, Math.min(position, getDuration()))); });
    }

    public void stop() { handler.post(() -> { if (state != idle && state != stopped) setState(stopped); }); }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        source = null;
        state = idle;
    }

    private void setState(int newState) {
        state = newState;
        if (onStateChanged != null) onStateChanged.onStateChanged(newState);
    }

    public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }

    public void setOnStateChangedListener(OnStateChangedListener l) { onStateChanged = l; }

    public void setOnInfoListener(OnInfoListener l) { onInfo = l; }

    public void setOnRenderingStartListener(OnRenderingStartListener l) { onRenderingStart = l; }

    public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }

    public void setOnErrorListener(OnErrorListener l) { onError = l; }
}
