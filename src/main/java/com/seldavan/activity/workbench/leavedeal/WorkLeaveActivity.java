/*
 * Shows pending leave requests grouped by student, with a total count and, for each student, how
 * many leaves each class has. Every resume calls queryLeaveMode and loadData. loadData first
 * restarts a TimeOutManager_2 that switches between the loading, timeout and list layouts, then
 * posts the request and marks the current timer finished on success or error. A popup opened from
 * the top-right button, built on first use, leads to the leave-history screen and, for users with
 * the leave-rule right, to the rule list. Tapping a row opens StudentLeaveActivity for that
 * student.
 */
package com.seldavan.activity.workbench.leavedeal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.activity.daily.leave.StudentLeaveActivity;
import com.seldavan.activity.house.custom.ICustomMsg;
import com.seldavan.activity.workbench.leavedeal.rule.LeaveRuleListActivity;
import com.seldavan.databinding.ActivityWorkLeaveBinding;
import com.seldavan.databinding.ItemLeaveClassCountBinding;
import com.seldavan.databinding.ItemNodealLeaveBinding;
import com.seldavan.databinding.PopuwindowWorkLeaveldealBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请假处理
 */
public class WorkLeaveActivity extends BaseActivity<ActivityWorkLeaveBinding> {

    private PopupWindow popupWindow;
    private WorkLeaveAdapter adapter;
    private TimeOutManager_2 timeOutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableReconnect(new IReconnectListener.Reconnect());
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both run on every resume, so the list is reloaded after returning from the student, rule
        // or history screens.
        queryLeaveMode();
        loadData();
    }


    private void initView() {
        binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_leave_apply);
        binding.idTopLeftView.setOnClickListener(this::onBackClick);
        binding.idTopRightView.setOnClickListener(this::showPopupMenu);
        // The retry button on the timeout layout repeats loadData, which also restarts the timer.
        binding.timeOutBinding.idLoadTimeoutBtn.setOnClickListener(this::onRetryClick);
        adapter = new WorkLeaveAdapter(context);
        binding.idNodealListview.setAdapter(adapter);
        binding.idNodealListview.setOnItemClickListener(this::onItemClick);
    }

    private void onBackClick(View v) {
        finish();
    }


    private void onRetryClick(View v) {
        loadData();
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> item = adapter.getItem(position);
        Intent intent = new Intent(parent.getContext(), StudentLeaveActivity.class);
        intent.putExtra("studentid", (String) item.get("studentid"));
        // Rows here carry the name under studentname, unlike the history list, and the intent also
        // carries the flag value workbench_nodeal.
        intent.putExtra("studentname", (String) item.get("studentname"));
        intent.putExtra("flag", "workbench_nodeal");
        startActivity(intent);
    }

    private void showPopupMenu(View view) {
        // The popup is built once and reused. The check on the right and App.leaveType runs only
        // at that first build, so later changes are not reflected until the activity is recreated.
        if (popupWindow == null) {
            PopuwindowWorkLeaveldealBinding popViewBinding = PopuwindowWorkLeaveldealBinding.inflate(LayoutInflater.from(this));
            popupWindow = new PopupWindow(popViewBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The rule entry and its divider are shown only with the leave-rule right and when
            // App.leaveType is not 1.
            if (UserRightUtil.hasRight(FunctionCodeUtil.right_leave_rule.getCode()) && App.leaveType != 1) {
                popViewBinding.icLeaveRuleEventLayout.setVisibility(View.VISIBLE);
                popViewBinding.idDivider.setVisibility(View.VISIBLE);
                popViewBinding.icLeaveRuleEventLayout.setOnClickListener(this::openLeaveRules);
            } else {
                popViewBinding.icLeaveRuleEventLayout.setVisibility(View.GONE);
                popViewBinding.idDivider.setVisibility(View.GONE);
            }
            popViewBinding.icLeaveHistoryEventLayout.setOnClickListener(this::openLeaveHistory);
        }
        // The popup drops below the anchor, shifted 16dp left and 1dp down, with both offsets
        // converted to pixels for this screen.
        popupWindow.showAsDropDown(view, -DensityUtil.dip2px(this, 16), DensityUtil.dip2px(this, 1));
    }

    private void openLeaveRules(View v) {
        Intent intent = new Intent();
        intent.setClass(this, LeaveRuleListActivity.class);
        // Started with request code 1; the popup is dismissed after launching either screen.
        startActivityForResult(intent, 1);
        popupWindow.dismiss();
    }

    private void openLeaveHistory(View v) {
        Intent intent = new Intent(v.getContext(), LeaveHistoryActivity.class);
        startActivity(intent);
        popupWindow.dismiss();
    }


    private void initTimeOut() {
        //设置超时
        if (timeOutManager != null) {
            timeOutManager.setFinished(true);
        }
        timeOutManager = new TimeOutManager_2(this);
        // Until a callback fires, only the loading layout is shown. onTimeOut swaps in the timeout
        // layout and hides the list, while onFinished shows the list and hides both other layouts.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.idLoadeTimelayout.setVisibility(View.GONE);
        timeOutManager.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack() {
            @Override
            public void onTimeOut() {
                binding.idLoadeTimelayout.setVisibility(View.VISIBLE);
                binding.idNodealListview.setVisibility(View.GONE);
                binding.loadingLayout.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                binding.idLoadeTimelayout.setVisibility(View.GONE);
                binding.idNodealListview.setVisibility(View.VISIBLE);
                binding.loadingLayout.setVisibility(View.GONE);
            }
        });
        timeOutManager.startTimer();
    }

    /**
     * 加载待处理请假列表数据
     */
    private void loadData() {
        // The timer must be started before posting, because both callbacks below call setFinished
        // on the timeOutManager field and would otherwise find it null on the first load.
        initTimeOut();
        String url = RequestUrl.LEAVE_LIST_APPLY_LEAVE_BY_STUDENT.getFullUrl();
        ArrayMap<String, Object> parameterMap = new ArrayMap<>(App.requestParams);
        PostRequestManager.post(this, url, parameterMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                // setFinished is called before the success check, so it also runs for responses
                // with a failed result code.
                timeOutManager.setFinished(true);
                // On success, datacount is shown through String.valueOf, so any JSON type prints
                // as text, and org.json's get throws JSONException if the key is absent. The data
                // list then feeds the adapter and the empty-state toggle.
                if (JsonUtils.isSuccess(result)) {
                    //学生总数: datacount
                    binding.idLeaveNeedDetailText.setText(String.valueOf(result.get("datacount")));
                    //需要处理的学生列表
                    adapter.setData(JsonUtils.getDataList(result));
                    if (adapter.isEmpty()) {
                        binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.VISIBLE);
                    } else {
                        binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onError(VolleyError e) {
                // A network error also finishes the timer, and the list keeps its previous
                // contents.
                timeOutManager.setFinished(true);
            }
        });
    }

    /**
     * 待处理列表数据适配器
     */
    private class WorkLeaveAdapter extends SeldaVanBaseAdapter<ItemNodealLeaveBinding> {

        WorkLeaveAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(int position, ItemNodealLeaveBinding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);
            String name = (String) item.get("studentname");
            String phone = (String) item.get("mobileno");
            //请假课次信息
            List<Map<String, Object>> grades = (List<Map<String, Object>>) item.get("grades");
            // The grade container is emptied first so that rebinding a row does not stack lines
            // from its previous bind; a null or empty grades list leaves it empty.
            itemViewBinding.idClassContainer.removeAllViews();
            if (grades != null && grades.size() > 0) {
                for (Map<String, Object> lineMap : grades) {
                    ItemLeaveClassCountBinding inflateBinding = ItemLeaveClassCountBinding.inflate(getLayoutInflater());
                    inflateBinding.idLeaveGradeName.setText((String) lineMap.get("gradename"));
                    // leavecount is cast straight to int, so it must arrive as an Integer;
                    // prefixing an empty string turns it into text for setText.
                    inflateBinding.idLeaveCount.setText("" + (int) (lineMap.get("leavecount")));
                    itemViewBinding.idClassContainer.addView(inflateBinding.getRoot());
                }
            }
            TextViewUtil.makeBold(itemViewBinding.idStudentNameText);
            ICustomMsg.setPhoneNumber(itemViewBinding.idPhoneNumText, phone);
            // The prefix is added after setPhoneNumber has written the number, by reading the
            // view's current text back.
            itemViewBinding.idPhoneNumText.setText("家长: " + itemViewBinding.idPhoneNumText.getText().toString());
            itemViewBinding.idStudentNameText.setText(name);
            String leavetime = (String) item.get("leavetime");
            // leavetime in yyyyMMddHHmmss form is shown as yyyy-MM-dd HH:mm.
            itemViewBinding.idTimeYear.setText(DateFormatUtil.convertDateFormat(leavetime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"));
        }
    }
}
