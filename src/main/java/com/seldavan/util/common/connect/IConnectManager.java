/*
 * Lets a screen receive network-change intents and tip text directly.
 */
package com.seldavan.util.common.connect;

import android.content.Intent;

/**
 * 只是一个接口,给其它界面提供一些功能,更新界面/提示语
 */
public interface IConnectManager {

    void onConnectChanged(Intent intent);

    void showTip(String msg);
}
