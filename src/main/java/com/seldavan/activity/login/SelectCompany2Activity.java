/*
 * Shows the organizations the signed-in user can enter and turns the chosen one into a full login.
 * An organization comes either from tapping a list row or from the create and join screens, which
 * report a bid back through onActivityResult. Every path ends in chooseCompany, which applies the
 * login result, opens MainMenuActivity and finishes. Join and create first go through
 * SetPasswordActivity when the user name or the password state is missing. When the screen is
 * started with fromSetting, both requests run under a timeout manager whose timer swaps the list
 * for a retry layout.
 */
package com.seldavan.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.MainMenuActivity;
import com.seldavan.activity.adapter.SelectCompanyAdapter;
import com.seldavan.activity.me.faq.UpdateFormalActivity;
import com.seldavan.databinding.ActivitySelectCompany2Binding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.ComingOrganizationDilog;
import com.seldavan.util.net.LoginNetUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;
import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

public class SelectCompany2Activity extends BaseActivity<ActivitySelectCompany2Binding> {
    /**
     * Password passed in by the starting intent; it is forwarded to SetPasswordActivity only when
     * the user already has a password set.
     */
    private String password;
    /**
     * Set when an organization arrives from the create screen, so that MainMenuActivity receives
     * the newbusiness extra.
     */
    private boolean createdNew = false;
    private SelectCompanyAdapter companyAdapter;
    /**
     * Created lazily on the first row tap and then reused; the chooseCompany callbacks dismiss it
     * only if it exists, because results from create or join never show it.
     */
    private ComingOrganizationDilog comingDialog;
    private boolean fromSetting = false;
    /**
     * Replaced on each showLoadTimeout call and assigned only when fromSetting is true, which is
     * why every use checks that flag first.
     */
    private TimeOutManager_2 timeOutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        App.activityList.add(this);
        Intent intent = getIntent();
        password = intent.getStringExtra("password");
        fromSetting = intent.getBooleanExtra("fromSetting", false);
        // Reconnect handling is enabled only when the screen is entered from settings.
        if (fromSetting) {
            enableReconnect(new IReconnectListener.Reconnect());
        }
        setupTitleOnly("欢迎您");
        topLeftView.setOnClickListener(this::onWelcomeBackClick);
        binding.idHowToUpdateTitle.setOnClickListener(this::onHowToUpdateClick);
        loadCompanyList();
        initViews();
    }

    private void onWelcomeBackClick(View v) {
        MobclickAgent.onEvent(this, "welcome_back_click");
        finish();
    }

    private void onHowToUpdateClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this, UpdateFormalActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fromSetting = getIntent().getBooleanExtra("fromSetting", false);
        MobclickAgent.onEvent(this, "welcome_show");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Processing continues only for RESULT_OK with a non-null intent. Codes 1 and 2 match the
        // request codes that onCreateClick and onJoinClick pass, whichever of the two activities
        // each of them started.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                //创建机构
                if (intent != null) {
                    String bid = intent.getStringExtra("bid");
                    // This must be set before chooseCompany runs, so that its success handler adds
                    // the newbusiness extra.
                    createdNew = true;
                    chooseCompany(bid);
                }
            } else if (requestCode == 2) {
                //加入机构
                if (intent != null) {
                    String bid = intent.getStringExtra("bid");
                    chooseCompany(bid);
                }
            }
        }
    }

    private void initViews() {
        binding.idVideoLayout.setOnClickListener(this::onVideoGuideClick);
        TextViewUtil.makeBold(binding.idTitleBasic);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        binding.idSelectCompany2Join.setOnClickListener(this::onJoinClick);
        binding.idSelectCompany2Create.setOnClickListener(this::onCreateClick);
        binding.timeOutBinding.idLoadTimeoutBtn.setOnClickListener(this::onRetryClick);
        companyAdapter = new SelectCompanyAdapter(context);
        binding.idSelectCompany2ListView.setAdapter(companyAdapter);
        binding.idSelectCompany2ListView.setOnItemClickListener(this::onCompanyItemClick);
    }

    private void onVideoGuideClick(View v) {
        MobclickAgent.onEvent(this, "video_guide_orglist_click");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.edu-platform.example/video/"));
        startActivity(intent);
    }

    private void onJoinClick(View v) {
        MobclickAgent.onEvent(this, "welcome_joinbusiness_click");
        // The password screen comes first when the user name cache is blank, or when hasSetPwd is
        // blank or "0". For example, a blank user name with hasSetPwd "1" and a stored password
        // sends flag join plus that password. A user with both values set goes straight to
        // JoinCompanyActivity.
        if (StringUtil.isBlank(App.userNameCache) || StringUtil.isBlank(App.hasSetPwd)
                || "0".equals(App.hasSetPwd)) {
            Intent intent = new Intent(context, SetPasswordActivity.class);
            intent.putExtra("flag", "join");
            if ("1".equals(App.hasSetPwd)) {
                if (password != null && !StringUtil.isBlank(password)) {
                    intent.putExtra("password", password);
                }
            }
            startActivityForResult(intent, 2);
        } else {
            Intent intent = new Intent(this, JoinCompanyActivity.class);
            startActivityForResult(intent, 2);
        }
    }

    private void onCreateClick(View v) {
        MobclickAgent.onEvent(this, "welcome_createbusiness_click");
        // Uses the same routing as onJoinClick, but with flag create and request code 1, so the
        // result lands in the create branch of onActivityResult.
        if (StringUtil.isBlank(App.userNameCache) || StringUtil.isBlank(App.hasSetPwd)
                || "0".equals(App.hasSetPwd)) {
            Intent intent = new Intent(context, SetPasswordActivity.class);
            intent.putExtra("flag", "create");
            if ("1".equals(App.hasSetPwd)) {
                if (password != null && !StringUtil.isBlank(password)) {
                    intent.putExtra("password", password);
                }
            }
            startActivityForResult(intent, 1);
        } else {
            Intent intent = new Intent(this, CreateCompanyActivity.class);
            startActivityForResult(intent, 1);
        }
    }

    private void onRetryClick(View v) {
        loadCompanyList();
    }

    private void onCompanyItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Each adapter item is a map, and its bid entry identifies the organization to choose.
        String bid = (String) companyAdapter.getItem(position).get("bid");
        if (comingDialog == null) {
            comingDialog = new ComingOrganizationDilog(this);
        }
        comingDialog.show();
        MobclickAgent.onEvent(this, "welcome_business_click");
        chooseCompany(bid);
    }

    private void showLoadTimeout() {
        // A fresh manager is built for every request. The timeout layout starts hidden, the
        // timeout callback shows it in place of the list, and onFinished restores the list.
        timeOutManager = new TimeOutManager_2(this);
        binding.idLoadeTimelayout.setVisibility(View.GONE);
        timeOutManager.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack() {
            @Override
            public void onTimeOut() {
                binding.idLoadeTimelayout.setVisibility(View.VISIBLE);
                binding.idSelectCompany2ListView.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                binding.idLoadeTimelayout.setVisibility(View.GONE);
                binding.idSelectCompany2ListView.setVisibility(View.VISIBLE);
            }
        });
        timeOutManager.startTimer();
    }

    private void loadCompanyList() {
        // This must run before the POST, because the callbacks call setFinished on timeOutManager
        // whenever fromSetting is true.
        if (fromSetting) {
            showLoadTimeout();
        }
        String url = RequestUrl.COMPANY_LIST_WITH_DEMO.getFullUrl();
        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        // Here the fourth argument is the inverse of fromSetting, whereas chooseCompany always
        // passes false.
        PostRequestManager.post(this.context, url, argMap, !fromSetting, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (fromSetting) {
                    // Success and error both mark the manager finished, so the timer is closed out
                    // however the request ends.
                    timeOutManager.setFinished(true);
                }
                RespCodeAndMsg resp = handleResponse(result);
                // A non-zero code leaves the current list untouched and only shows the server
                // message.
                if (resp.getCode() == 0) {
                    companyAdapter.setData(JsonUtils.getDataList(result));
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onError(VolleyError error) {
                // An error only closes out the timer; the list keeps its previous content and no
                // message is shown.
                if (fromSetting) {
                    timeOutManager.setFinished(true);
                }
            }
        });
    }

    private void chooseCompany(String bid) {
        if (fromSetting) {
            showLoadTimeout();
        }

        String url = RequestUrl.USER_CHOOSE_COMPANY.getFullUrl();
        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("bid", bid);
        PostRequestManager.post(this.context, url, argMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // The progress dialog is dismissed in both callbacks, so it closes whether the
                // request succeeds or fails.
                if (comingDialog != null) {
                    comingDialog.dismiss();
                }
                if (fromSetting) {
                    timeOutManager.setFinished(true);
                }

                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    // The login result from the response is applied before MainMenuActivity
                    // starts, and finishing afterwards removes this screen from the back stack.
                    new LoginNetUtil(SelectCompany2Activity.this.context).applyLoginResult(result);
                    Intent intent = new Intent(SelectCompany2Activity.this, MainMenuActivity.class);
                    if (createdNew) {
                        intent.putExtra("newbusiness", "newbusiness");
                    }
                    startActivity(intent);
                    finish();
                } else {
                    showToast(resp.getMsg());
                }
            }

            @Override
            public void onError(VolleyError error) {
                if (comingDialog != null) {
                    comingDialog.dismiss();
                }
                if (fromSetting) {
                    timeOutManager.setFinished(true);
                }
            }
        });
    }
}
