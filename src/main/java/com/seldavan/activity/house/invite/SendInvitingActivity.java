/*
 * Shows a customer's students and turns a selection into a parent invite QR code, either for every
 * checked student through the send button or for one student through an item's own button. Both
 * paths fill the shared students list with {"studentid": id} maps and then call requestQrCode.
 * That method checks connectivity, starts a timeout overlay, posts the list and opens
 * CreateCodeActivity with the returned invite code. The student list reloads on each resume and
 * reselects every student, so selectedIds is written there and by adapter selection callbacks, and
 * read at send time. loadWechatAuthInfo runs once at creation and stores account fields in App
 * statics, and requestQrCode reads App.statusCode to choose the qrtype parameter.
 */
package com.seldavan.activity.house.invite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.InviteCustomAdapter;
import com.seldavan.activity.house.custom.ICustomMsg;
import com.seldavan.activity.me.faq.FAQMainActivity;
import com.seldavan.databinding.ActivitySendInvitingBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONObject;

/**
 * 发送邀请界面
 */
public class SendInvitingActivity extends BaseActivity<ActivitySendInvitingBinding> {
    /**
     * Read once in onCreate; both send paths check it and show the demo-organization warning
     * instead of requesting when it is false.
     */
    private boolean hasInviteRight = false;//是否有邀请卡功能权限
    /**
     * customId and studentId come from the "customid" and "studentid" extras and are the only keys
     * loadStudentList adds to the common parameters.
     */
    private String customId = "";
    private String studentId = "";
    /**
     * Replaced by a new instance each time requestQrCode passes the network check; the response
     * callbacks mark the latest instance finished.
     */
    private TimeOutManager_2 timeOutManager;//超时管理者
    /**
     * Set from the list response and forwarded to CreateCodeActivity; null until the first
     * successful load.
     */
    private String customName;
    /**
     * Only used by the single-student path, where it is set on the item click just before
     * requestQrCode(true).
     */
    private String studentName;
    private InviteCustomAdapter inviteAdapter;
    /**
     * Request payload for the invite code, also passed on to CreateCodeActivity as the "studentid"
     * extra; it is cleared and refilled before a request.
     */
    private final List<Map<String, Object>> students = new ArrayList<>();
    /**
     * Ids of the checked students as the adapter reports them; null until the list loads or the
     * user selects.
     */
    private List<String> selectedIds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        customId = intent.getStringExtra("customid");
        studentId = intent.getStringExtra("studentid");

        //是否有邀请卡权限处理
        hasInviteRight = UserRightUtil.hasRight(FunctionCodeUtil.right_student_invitecode.getCode());

        setupViews();
        loadWechatAuthInfo();
    }

    // 页面可见时刷新学员列表
    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here resets the selection to all students whenever the screen comes back into
        // view, for example after CreateCodeActivity closes.
        loadStudentList();
    }

    private void setupViews() {
        binding.idTopLeftView.setOnClickListener(this::onBackClick);
        binding.idTopMiddleView.setOnClickListener(this::onHelpClick);
        binding.idSendBtn.setOnClickListener(this::onSendClick);

        inviteAdapter = new InviteCustomAdapter(context);
        inviteAdapter.setOnSelectClick(this::onStudentsSelected);
        inviteAdapter.setOnCreateCodeClick(this::onInviteItemClick);
        binding.idChildrenListview.setAdapter(inviteAdapter);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onHelpClick(View v) {
        Intent mobSchoolIntent = new Intent(context, FAQMainActivity.class);
        mobSchoolIntent.putExtra("url", "/help/parentsInteraction.html");
        startActivity(mobSchoolIntent);
    }

    private void onSendClick(View v) {
        // Disabled first so the button stays off while the request runs; each outcome of the batch
        // request, and the no-right branch below, turns it back on.
        setSendButtonEnabled(false);
        if (hasInviteRight) {//是否有邀请卡权限
            if (selectedIds != null) {
                students.clear();
                // Each id becomes a one-entry map, so ids ["a","c"] become
                // [{studentid=a},{studentid=c}], the same shape the single-student path builds.
                students.addAll((Collection) selectedIds.stream().map(id -> Collections.singletonMap("studentid", id))
                        .collect(Collectors.toList()));
            }
            requestQrCode(false);
        } else {
            setSendButtonEnabled(true);
            DialogUtil.showOrganizationWarning((Activity) context, "您在演示机构中，请切换到正式机构，体验绑定家长微信");
        }
    }

    private void onStudentsSelected(List onSelectList) {
        selectedIds = onSelectList;
        // The send button follows the selection: an empty or null list disables it, and any
        // checked student enables it.
        setSendButtonEnabled(CollectionUtils.isNotEmpty(onSelectList));
    }

    private void onInviteItemClick(int position) {
        if (hasInviteRight) {//是否有邀请卡权限
            Map<String, Object> item = inviteAdapter.getItem(position);
            studentName = (String) item.get("name");
            students.clear();
            // A single entry replaces any earlier batch content in students, while selectedIds is
            // left unchanged.
            students.add(Collections.singletonMap("studentid", (String) item.get("studentid")));
            requestQrCode(true);
        } else {
            DialogUtil.showOrganizationWarning((Activity) context, "您在演示机构中，请切换到正式机构，体验绑定家长微信");
        }
    }

    private void startTimeOut(boolean isSingle) {
        // Must run before the post in requestQrCode, because the response callbacks call
        // setFinished on this field.
        timeOutManager = new TimeOutManager_2(this);

        binding.loadingLayout.setVisibility(View.VISIBLE);
        timeOutManager.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack() {
            @Override
            public void onTimeOut() {
                // On timeout the overlay is hidden and send is re-enabled only for the batch path,
                // since the single path never disabled it.
                new SimpleWarningDialog((Activity) context).showWarning(null, "邀请二维码生成失败，可能由于网络异常造成，请稍后重试。");
                if (!isSingle) {
                    setSendButtonEnabled(true);
                }
                binding.loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                binding.loadingLayout.setVisibility(View.GONE);
            }
        });
        timeOutManager.startTimer();
    }

    /**
     * Enabled state, background drawable and text color always change together, so the button
     * looks disabled exactly when it is.
     */
    private void setSendButtonEnabled(boolean enable) {
        if (!enable) {
            binding.idSendBtn.setEnabled(false);
            binding.idSendBtn.setBackgroundResource(R.drawable.shape_ok_enable_click_btn);
            binding.idSendBtn.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            binding.idSendBtn.setEnabled(true);
            binding.idSendBtn.setBackgroundResource(R.drawable.selector_normal_btn);
            binding.idSendBtn.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void loadStudentList() {
        String url = RequestUrl.STUDENT_LIST_STUDENT.getFullUrl();
        // Starts from a copy of the common request parameters so the per-call keys stay out of
        // App.requestParams.
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("customid", customId);
        paraMap.put("studentid", studentId);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    customName = result.optString("customname");
                    binding.idCustomName.setText(customName);
                    ICustomMsg.setPhoneNumber(binding.idCustomNum, result.optString("mobileno"));

                    List<Map<String, Object>> list = JsonUtils.getDataList(result);
                    // All returned students start selected: the adapter gets the full id list, and
                    // the send button is enabled once the list has loaded.
                    selectedIds = (List) list.stream().map(m -> m.get("studentid")).collect(Collectors.toList());
                    inviteAdapter.setSelectedList(selectedIds);
                    inviteAdapter.setData(list);
                    setSendButtonEnabled(true);
                }
            }
        });
    }

    private void requestQrCode(boolean isSingle) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 无移动网络的设备上对应的 NetworkInfo 可能为 null
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo.State wifi = wifiInfo != null ? wifiInfo.getState() : null;
        NetworkInfo.State gprs = mobileInfo != null ? mobileInfo.getState() : null;
        // Either Wi-Fi or mobile in the CONNECTED state is enough; otherwise the else branch shows
        // the failure warning without starting the overlay or sending anything.
        if (NetworkInfo.State.CONNECTED == gprs || NetworkInfo.State.CONNECTED == wifi) {
            startTimeOut(isSingle);
            String url = RequestUrl.STUDENT_LIST_INVITE_CODE.getFullUrl();
            ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
            paraMap.put("students", students);
            // qrtype is 1 when App.statusCode, set by loadWechatAuthInfo, equals 2, and 0 for any
            // other value, including before that call has answered.
            paraMap.put("qrtype", App.statusCode == 2 ? 1 : 0);

            // Captured now so the names built in the callback match the ids that were sent, even
            // if the selection changes while the request is pending.
            final List<String> ids = selectedIds;
            PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
                @Override
                public void onSuccess(JSONObject result) {
                    timeOutManager.setFinished(true);
                    if (!isSingle) {
                        setSendButtonEnabled(true);
                    }

                    if (JsonUtils.isSuccess(result)) {
                        String studentname;
                        if (isSingle) {
                            studentname = studentName;
                        } else {
                            // Names follow adapter order, not selection order, and are joined with
                            // "、": with data A(a), B(b), C(c) and ids [c, a], the result is "A、C".
                            studentname = inviteAdapter.getData().stream()
                                    .filter(m -> ids != null && ids.contains((String) m.get("studentid")))
                                    .map(m -> (String) m.get("name")).collect(Collectors.joining("、"));
                        }
                        Intent intent = new Intent(context, CreateCodeActivity.class);
                        intent.putExtra("code", result.optString("invitecode"));
                        intent.putExtra("studentid", (Serializable) students);
                        intent.putExtra("customname", customName);
                        intent.putExtra("studentname", studentname);
                        // "singlesend" marks the item-button path and "send" the batch path.
                        intent.putExtra("send", isSingle ? "singlesend" : "send");//是否是单个发送的邀请的微信
                        startActivity(intent);
                    } else {
                        // A non-success response gets the same warning as a network error, and no
                        // screen is opened.
                        new SimpleWarningDialog((Activity) context).showWarning(null, "邀请二维码生成失败，可能由于网络异常造成，请稍后重试。");
                    }
                }

                @Override
                public void onError(VolleyError e) {
                    timeOutManager.setFinished(true);
                    if (!isSingle) {
                        setSendButtonEnabled(true);
                    }
                    new SimpleWarningDialog((Activity) context).showWarning(null, "邀请二维码生成失败，可能由于网络异常造成，请稍后重试。");
                }
            });
        } else {
            new SimpleWarningDialog((Activity) context).showWarning(null, "邀请二维码生成失败，可能由于网络异常造成，请稍后重试。");
            if (!isSingle) {
                setSendButtonEnabled(true);
            }
        }
    }

    //查询是否已进行公众号授权
    private void loadWechatAuthInfo() {
        String url = RequestUrl.COMPANY_QUERY_WXOAAUTHINFO.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Only a response code of 0 updates the App statics; otherwise they keep their
                // earlier values.
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    App.statusCode = result.optInt("wxoatype");//服务号、订阅号标识
                    App.wxoaName = result.optString("wxoaname");//授权帐号
                    App.wxoaCreateTime = result.optString("wxoacreatetime");//创建时间
                    App.lastPushUserId = result.optString("wxoaexpiretime");//过期时间
                    App.wxoaBindTime = result.optString("wxoabindtime");//绑定时间
                    App.wxoaOperator = result.optString("wxoaoperator");//操作人员
                    App.wxoaThumbnailUrl = result.optString("thumbnailurl");//授权帐号头像
                }
            }
        });
    }
}
