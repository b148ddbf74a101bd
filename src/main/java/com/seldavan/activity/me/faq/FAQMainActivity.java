/*
 * Shows a help-center web page whose base link is fetched from the server. loadFaqList starts a
 * timeout watcher that shows the loading layout, then posts the app type and version code. On
 * success it loads the returned link, with the optional "url" extra appended, into the web view.
 * An error or a timeout switches to a retry layout whose button calls loadFaqList again. The title
 * bar follows the page title, and both the top-left view and the back key step back through web
 * history before closing the screen.
 */
package com.seldavan.activity.me.faq;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityFaqmainBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * 常见问题
 */
public class FAQMainActivity extends BaseActivity<ActivityFaqmainBinding> {

    /**
     * Appended to the server link as plain text: a link L and an extra "/x" load "L/x".
     */
    private String extraUrl;
    /**
     * Replaced on every load; the request callbacks mark whichever instance is current as
     * finished.
     */
    private TimeOutManager_2 timeOutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reconnect handling is enabled before the first request is sent.
        enableReconnect(new IReconnectListener.Reconnect());
        Intent intent = getIntent();
        this.extraUrl = intent.getStringExtra("url");

        //获取帮助链接
        loadFaqList();

        setupTitleOnly("帮助中心");
        // Replaces the top-left action set up by setupTitleOnly so it steps back through web
        // history.
        topLeftView.setOnClickListener(v -> onBackClick(v));

        // JavaScript is enabled for the loaded help pages.
        binding.idFaqWebview.getSettings().setJavaScriptEnabled(true);
        binding.idFaqWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // The title is set both when the page finishes loading and when its title arrives, so the
        // bar shows the page title from whichever event comes first.
        binding.idFaqWebview.setWebViewClient(new WebViewClient(){
            public void onPageFinished(WebView view, String url) {
                topMiddleText.setText(view.getTitle());
            };
        });

        binding.idFaqWebview.setWebChromeClient(new WebChromeClient(){
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("ANDROID_LAB", "TITLE=" + title);
                topMiddleText.setText(title);
            }
        });

        binding.timeOutBinding.idLoadTimeoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRetryClick(view);
            }
        });
    }

    /**
     * Steps back one page while web history exists, and closes the screen only from the first
     * page.
     */
    private void onBackClick(View v) {
        if (binding.idFaqWebview.canGoBack()) {
            goBack();
        } else {
            finish();
        }
    }

    //重试
    private void onRetryClick(View view) {
        loadFaqList();
    }

    // 开始超时倒计时
    private void startLoadingTimeout(){
        // A new manager is made for each load, and the loading layout is shown while the retry
        // layout is hidden.
        timeOutManager = new TimeOutManager_2(this);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.idLoadeTimelayout.setVisibility(View.GONE);
        timeOutManager.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack() {
            @Override
            public void onTimeOut() {
                //超时处理
                binding.idFaqWebview.setVisibility(View.GONE);
                // On timeout the web view and spinner are hidden and the retry layout is shown.
                binding.loadingLayout.setVisibility(View.GONE);
                binding.idLoadeTimelayout.setVisibility(View.VISIBLE);

            }

            @Override
            public void onFinished() {
                binding.idFaqWebview.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
                binding.idLoadeTimelayout.setVisibility(View.GONE);
            }
        });
        timeOutManager.startTimer();
    }

    /**
     * 获取链接
     */
    private void loadFaqList() {
        //超时处理
        startLoadingTimeout();

        // Stays 0 if the package lookup fails, and 0 is then sent as the version.
        int versionCode = 0;
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0x00004000);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String url = RequestUrl.FAQ_LIST.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<String, Object>(App.requestParams);
        paraMap.put("apptype", "Android");
        paraMap.put("version", versionCode);
        PostRequestManager.post(this, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                //取消超时
                timeOutManager.setFinished(true);
                // optString gives an empty string when "link" is missing, so only the extra path,
                // or nothing, is loaded.
                String link = result.optString("link");
                // A null or blank extra loads the server link unchanged.
                if (StringUtil.isBlank(FAQMainActivity.this.extraUrl)) {
                    binding.idFaqWebview.loadUrl(link);
                } else {
                    binding.idFaqWebview.loadUrl(link + FAQMainActivity.this.extraUrl);
                }
            }

            @Override
            public void onError(VolleyError error) {
                //取消超时
                timeOutManager.setFinished(true);
                binding.idFaqWebview.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
                binding.idLoadeTimelayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key consumes the event while web history exists; otherwise normal handling
        // closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.idFaqWebview.canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void goBack() {
        binding.idFaqWebview.goBack();

    }

}
