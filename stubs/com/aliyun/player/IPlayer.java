// Stand-in for the Aliyun player SDK's IPlayer (com.aliyun.player), which no registry serves: the
// player states and the listeners the app sets.
package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

public interface IPlayer {
    int idle = 0;
    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;
    int completion = 6;
    int error = 7;

    interface OnPreparedListener { void onPrepared(); }

    interface OnStateChangedListener { void onStateChanged(int newState); }

    interface OnInfoListener { void onInfo(InfoBean infoBean); }

    interface OnRenderingStartListener { void onRenderingStart(); }

    interface OnCompletionListener { void onCompletion(); }

    interface OnErrorListener { void onError(ErrorInfo errorInfo); }
}
