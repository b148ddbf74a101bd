// Stand-in for Umeng push's UmengNotifyClickActivity (com.umeng.message; see PushAgent), the screen a
// tapped vendor push opens. As the push service does when a notification is tapped, it hands the intent
// that started the screen (the push's "body" extra) to onMessage.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onMessage(getIntent());
    }

    public void onMessage(Intent intent) { }
}
