/*
 * Edits a grade's leave rule on one screen, with two picker screens for the time limit and the
 * count limit. onCreate reads the starting state from the intent extras, the pickers return
 * through onActivityResult, and refreshViews redraws from the three fields after every change.
 * Tapping 完成 hands the state back through returnRule. It saves on the server first only for action
 * 20.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.workbench.leavedeal.rule.LeaveLimitSetActivity;
import com.seldavan.activity.workbench.leavedeal.rule.LeaveRuleListActivity;
import com.seldavan.activity.workbench.leavedeal.rule.LeaveTimeSetActivity;
import com.seldavan.databinding.ActivityGradeRuleEditBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import org.json.JSONObject;

/**
 * A grade's own leave rule: on ("enable" "1") it replaces the general rule with its time and count
 * limits. For a grade being added (action 30) the choice only goes back to the caller; for a grade
 * being edited (action 20) it is saved first.
 */
public class GradeLeaveRuleEditActivity extends BaseActivity<ActivityGradeRuleEditBinding> {

    /**
     * Read from the "action" extra, or -1 when it is missing; only 20 makes onDoneClick save on
     * the server.
     */
    private int action;
    /**
     * Selection ids exchanged with the picker screens under "selectId"; -2 when the intent or a
     * picker result carries none.
     */
    private int leaveTimeLimit, leaveCountLimit;
    /**
     * Kept as the string "1" or "0" because it is sent to the server and returned in that form.
     */
    private String enable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        action = getIntent().getIntExtra("action", -1);
        leaveTimeLimit = getIntent().getIntExtra("leavetimelimit", -2);
        leaveCountLimit = getIntent().getIntExtra("leavecountlimit", -2);
        // Any value other than "1", including a missing extra, becomes "0", so the field never
        // holds anything but "1" or "0".
        enable = "1".equals(getIntent().getStringExtra("enable")) ? "1" : "0";
        setupTitleWithRightText("请假规则", "完成", this::onDoneClick);
        topRightText.setTextColor(getResources().getColor(R.color.color_f09125));
        // Toggling only changes local state; nothing is saved until 完成.
        binding.idGradeRuleIsvalidIv.setOnClickListener(v -> {
            enable = "1".equals(enable) ? "0" : "1";
            refreshViews();
        });
        binding.idGradeAdvanceLeaveTimeLayout.setOnClickListener(v -> openPicker(LeaveTimeSetActivity.class, leaveTimeLimit, 102));
        binding.idGradeCountLeaveLayout.setOnClickListener(v -> openPicker(LeaveLimitSetActivity.class, leaveCountLimit, 103));
        refreshViews();
    }

    /**
     * Passes the current id under "selectId" and reads the answer back under the same key in
     * onActivityResult, matched by requestCode.
     */
    private void openPicker(Class<?> screen, int selectId, int requestCode) {
        Intent intent = new Intent(context, screen);
        intent.putExtra("selectId", selectId);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves both limits as they were.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 102) {
            // A picker that returns OK without "selectId" sets the limit to -2.
            leaveTimeLimit = data.getIntExtra("selectId", -2);
        } else if (requestCode == 103) {
            leaveCountLimit = data.getIntExtra("selectId", -2);
        }
        refreshViews();
    }

    /**
     * The limit rows are hidden while the rule is off, but both limits are still kept, returned
     * and sent.
     */
    private void refreshViews() {
        boolean on = "1".equals(enable);
        binding.idGradeRuleIsvalidIv.setImageResource(on ? R.mipmap.ic_rule_open : R.mipmap.ic_rule_close);
        binding.idClassRuleLayout.setVisibility(on ? View.VISIBLE : View.GONE);
        binding.idRuleTime.setText(LeaveRuleListActivity.timeLimitText(leaveTimeLimit));
        binding.idRuleCount.setText(LeaveRuleListActivity.countLimitText(leaveCountLimit));
    }

    private void onDoneClick(View view) {
        // Every action but 20 only returns the choice to the caller. That covers 30 and a missing
        // extra (-1).
        if (action != 20) {
            returnRule();
            return;
        }
        // Copies the shared App.requestParams so that adding keys here leaves the base map
        // unchanged.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("gradeid", getIntent().getStringExtra("gradeid"));
        paramMap.put("enable", enable);
        paramMap.put("leavetimelimit", leaveTimeLimit);
        paramMap.put("leavecountlimit", leaveCountLimit);
        PostRequestManager.postWithLoading(context, RequestUrl.GRADE_MODI_LEAVE_RULE.getFullUrl(), paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                RespCodeAndMsg resp = handleResponse(response);
                // The screen closes only on code 0; on any other code it stays open with the
                // server message, so 完成 can be tapped again.
                if (resp.getCode() == 0) {
                    returnRule();
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }

    /**
     * Uses the same extra keys that onCreate reads, so the caller can pass this result back in
     * unchanged.
     */
    private void returnRule() {
        Intent intent = new Intent();
        intent.putExtra("leavetimelimit", leaveTimeLimit);
        intent.putExtra("leavecountlimit", leaveCountLimit);
        intent.putExtra("enable", enable);
        setResult(RESULT_OK, intent);
        finish();
    }
}
