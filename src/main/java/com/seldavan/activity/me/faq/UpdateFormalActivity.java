/*
 * Shows the page for upgrading to the full version inside a web view, using the same base link
 * that the help center fetches. loadFaqList shows the loading layout under a timeout watcher,
 * posts the app type and version code, and on success loads the returned link with a fixed path
 * appended. An error or a timeout shows a retry layout whose button runs the same load again. The
 * title bar follows the page title, and back steps through web history before closing.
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
import com.seldavan.databinding.ActivityUpdateFormalBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

public class UpdateFormalActivity extends BaseActivity<ActivityUpdateFormalBinding> {

    /**
     * Read from the intent in onCreate but always overwritten with a fixed path before the first
     * load, so the fixed path is what gets appended.
     */
    private String extraUrl;
    /**
     * Replaced on every load; success and error both mark the current instance as finished.
     */
    private TimeOutManager_2 timeOutManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reconnect handling is enabled before the request is sent.
        enableReconnect(new IReconnectListener.Reconnect());
        Intent intent = getIntent();
        this.extraUrl = intent.getStringExtra("url");

        setupTitleOnly("使用帮助");
        // Steps back through web history before closing, like the back key.
        topLeftView.setOnClickListener(v -> onBackClick(v));

        // JavaScript is enabled for the loaded page.
        binding.idUpdateFormalWebview.getSettings().setJavaScriptEnabled(true);
        binding.idUpdateFormalWebview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

        // The title is updated when the page finishes and again when its title arrives, replacing
        // the initial "使用帮助".
        binding.idUpdateFormalWebview.setWebViewClient(new WebViewClient(){
            public void onPageFinished(WebView view, String url) {
                topMiddleText.setText(view.getTitle());
            };
        });

        binding.idUpdateFormalWebview.setWebChromeClient(new WebChromeClient(){
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                Log.d("ANDROID_LAB", "TITLE=" + title);
                topMiddleText.setText(title);
            }
        });

        // Retry runs the same load again, with a new timeout watcher.
        binding.timeOutBinding.idLoadTimeoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRetryClick(view);
            }
        });

        // 加载正式包升级
        this.extraUrl = "/hotIssue/upgradeToVip.html";

        //获取帮助链接
        loadFaqList();


    }

    /**
     * Goes back one page while web history exists; otherwise closes the screen.
     */
    private void onBackClick(View v) {
        if (binding.idUpdateFormalWebview.canGoBack()) {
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
        // A new manager is made for each load, the loading layout is shown and the retry layout is
        // hidden.
        timeOutManager = new TimeOutManager_2(this);
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.idLoadeTimelayout.setVisibility(View.GONE);
        timeOutManager.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack() {
            @Override
            public void onTimeOut() {
                //超时处理
                binding.loadingLayout.setVisibility(View.GONE);
                binding.idLoadeTimelayout.setVisibility(View.VISIBLE);
                binding.idUpdateFormalWebview.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.idLoadeTimelayout.setVisibility(View.GONE);
                binding.idUpdateFormalWebview.setVisibility(View.VISIBLE);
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
        // The request is sent only after every view listener is set up, so retry and title updates
        // are ready when the reply arrives.
        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                //取消超时
                timeOutManager.setFinished(true);

                // optString gives an empty string when "link" is missing, so only the fixed path
                // would be loaded.
                String link = result.optString("link");
                // The extra is always set, so in practice the second branch runs and loads link +
                // "/hotIssue/upgradeToVip.html".
                if (StringUtil.isBlank(UpdateFormalActivity.this.extraUrl)) {
                    binding.idUpdateFormalWebview.loadUrl(link);
                } else {
                    binding.idUpdateFormalWebview.loadUrl(link + UpdateFormalActivity.this.extraUrl);
                }
            }

            @Override
            public void onError(VolleyError error) {
                //取消超时
                timeOutManager.setFinished(true);
                // The error path marks the timeout finished, then shows the retry layout directly.
                binding.loadingLayout.setVisibility(View.GONE);
                binding.idLoadeTimelayout.setVisibility(View.VISIBLE);
                binding.idUpdateFormalWebview.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key while web history exists; otherwise normal handling closes the
        // screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.idUpdateFormalWebview.canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Used by both the top-left view and the back key to move back one page.
     */
    private void goBack() {
        binding.idUpdateFormalWebview.goBack();

    }
}
