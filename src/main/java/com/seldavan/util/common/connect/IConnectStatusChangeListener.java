/*
 * Receives each network-change intent that ConnectManager.onConnectChanged forwards.
 */
package com.seldavan.util.common.connect;

import android.content.Intent;

public interface IConnectStatusChangeListener {

    void onStatusChanged(Intent intent);
}
