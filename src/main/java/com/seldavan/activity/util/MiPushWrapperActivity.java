/*
 * Opened when a push notification is tapped, through Umeng's click wrapper. onMessage parses the
 * JSON "body" extra, copies three values from its "extra" object into static App fields, and
 * starts SplashScreenActivity.
 */
package com.seldavan.activity.util;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.SplashScreenActivity;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.Map;

public class MiPushWrapperActivity extends UmengNotifyClickActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mi_push_wrapper);

    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        String body = intent.getStringExtra("body");
        Log.i("MiPushWrapperActivity", body);
        Gson gson = new Gson();
        // The body must be JSON with an "extra" object. A missing "extra" makes extra null, and the
        // lookups below throw.
        Map<String, Object> payload = gson.fromJson(body, Map.class);

        Map<String, String>  extra = (Map<String, String>) payload.get("extra");

        // Kept in static App fields, so the values outlive this activity.
        App.pushUserId = extra.get("tqid");
        App.pushBusinessId = extra.get("bid");
        App.pushBusinessName = extra.get("bname");
        Intent intentToMain = new Intent();
        intentToMain.setClass(this, SplashScreenActivity.class);
        // CLEAR_TOP closes any activities above an existing SplashScreenActivity in the task
        // instead of stacking a new copy on top of them.
        intentToMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intentToMain);

    }
}
