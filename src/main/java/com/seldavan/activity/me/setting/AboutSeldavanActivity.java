/*
 * Shows the app version, links to the service rules screen, and opens a dialog showing
 * App.businessId after seven quick taps on the logo; the dialog's Copy button puts that value on
 * the clipboard. The tap counter and the last tap time are the only state, and onLogoClicked
 * carries them from one click to the next.
 */
package com.seldavan.activity.me.setting;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.login.ServiceRulesActiviy;
import com.seldavan.databinding.ActivityAboutSeldavanBinding;

public class AboutSeldavanActivity extends BaseActivity<ActivityAboutSeldavanBinding> {
    
    // 7次点击的时间检测
    private long lastClickTime = 0;
    /**
     * clickCount counts the current run of quick taps; lastClickTime above holds the time of the
     * previous tap and is 0 before the first tap.
     */
    private int clickCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupListeners();
        setupTitleOnly("关于晨帆");
    }

    private void setupListeners() {
        binding.tvVersion.setText("晨帆课堂 V" + getVersionName());
        
        // Logo点击事件 - 7次点击获取BID
        binding.idLogo.setOnClickListener(this::onLogoClicked);
        
        // 服务规则点击
        binding.aboutService.setOnClickListener(this::openServiceRules);
    }

    private void onLogoClicked(View v) {
        // A tap within 500 ms of the previous one extends the run, while the first tap ever
        // (lastClickTime 0) or a slower tap starts a new run at 1. Example: taps at 0, 300 and 600
        // ms give counts 1, 2 and 3, and a tap at 1200 ms restarts the count at 1.
        if (lastClickTime != 0 && System.currentTimeMillis() - lastClickTime <= 500) {
            clickCount++;
        } else {
            clickCount = 1;
        }
        if (clickCount == 7) {
            new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage(com.seldavan.App.businessId)
                .setPositiveButton("确定", null)
                .setNegativeButton("Copy", this::copyBid)
                .show();
            // Resetting to 0 means the next quick tap counts as 1, so another seven taps are
            // needed to open the dialog again.
            clickCount = 0;
        }
        // The time is stamped after the check, so the next tap is timed against this one and not
        // against the start of the run.
        lastClickTime = System.currentTimeMillis();
    }

    private void copyBid(DialogInterface dialog, int which) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setPrimaryClip(ClipData.newPlainText("chenfan-bid", com.seldavan.App.businessId));
        }
    }

    private void openServiceRules(View v) {
        Intent intent = new Intent(context, ServiceRulesActiviy.class);
        startActivity(intent);
    }

    private String getVersionName(){
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the label still shows the prefix followed by a bare "V".
            return "";
        }
    }
}
