// Stand-in for Umeng push's UmengNotifyClickActivity (com.umeng.message; see PushAgent), the screen a
// tapped vendor push opens. Push does nothing here, so no message ever arrives through onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

public class UmengNotifyClickActivity extends Activity {
    public void onMessage(Intent intent) { }
}
