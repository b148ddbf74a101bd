/*
 * Shows the general leave rule and the classes that have a rule of their own. Tapping either
 * general row opens its picker. A picked value is saved to the server together with the other half
 * of the rule, and the fields and texts change only once the server accepts. Dropping a class rule
 * asks for confirmation, sends enable 0, and reloads the class list.
 */
package com.seldavan.activity.workbench.leavedeal.rule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ActivityLeaveRuleListBinding;
import com.seldavan.databinding.ItemRuleListviewBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Leave rules: the general rule (how many hours before class, how many times) is edited through
 * LeaveTimeSetActivity and LeaveLimitSetActivity; below it the classes that keep a rule of their
 * own, each of which can be dropped.
 */
public class LeaveRuleListActivity extends BaseActivity<ActivityLeaveRuleListBinding> {

    /**
     * Hours-before-class limit; -2 (no limit) until loadGeneralRule answers or a save succeeds.
     */
    private int leaveTimeLimit = -2;
    /**
     * Leave count limit; -2 means no limit and -1 means every leave costs the class.
     */
    private int leaveCountLimit = -2;
    private GradeRuleAdapter ruleAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupTitleOnly("请假规则");
        binding.idCustomEditSaledataTop.setText("通用规则");
        TextViewUtil.makeBold(binding.idCustomEditSaledataTop);
        ruleAdapter = new GradeRuleAdapter(context);
        binding.idLeaveRuleListview.setAdapter(ruleAdapter);
        // The current value is passed so the picker preselects it. Request codes 102 and 103 tell
        // onActivityResult which half of the rule came back.
        binding.idForwardLeaveTimeLayout.setOnClickListener(v -> openRuleSet(LeaveTimeSetActivity.class, leaveTimeLimit, 102));
        binding.idLeaveLimitLayout.setOnClickListener(v -> openRuleSet(LeaveLimitSetActivity.class, leaveCountLimit, 103));
        loadGeneralRule();
        loadGradeRules();
    }

    /**
     * The picker reads selectId as its starting value and returns the chosen one under the same
     * extra.
     */
    private void openRuleSet(Class<?> cls, int selectId, int requestCode) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("selectId", selectId);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed without a choice leaves the rule as it was and sends nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only one half comes from the picker; the other half is the current field, so the server
        // always receives both. For example, picking 12 hours while the count is 2 calls
        // saveGeneralRule(12, 2).
        if (requestCode == 102) {
            saveGeneralRule(data.getIntExtra("selectId", -2), leaveCountLimit);
        } else if (requestCode == 103) {
            saveGeneralRule(leaveTimeLimit, data.getIntExtra("selectId", -2));
        }
    }

    private void loadGeneralRule() {
        String url = RequestUrl.LEAVE_LIST_GENERAL_LEAVE_RULE.getFullUrl();
        // The shared parameters are copied into a new map for each request. Keys that are missing
        // from the reply fall back to -2.
        PostRequestManager.post(context, url, new ArrayMap<>(App.requestParams), false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    leaveTimeLimit = result.optInt("leavetimelimit", -2);
                    leaveCountLimit = result.optInt("leavecountlimit", -2);
                    refreshRuleTexts();
                }
            }
        });
    }

    /**
     * The fields are updated only after the server accepts the save, so a failed save leaves the
     * old rule on screen.
     */
    private void saveGeneralRule(int timeLimit, int countLimit) {
        String url = RequestUrl.LEAVE_GENERAL_LEAVE_RULE.getFullUrl();
        // A copy of App.requestParams, so the two rule keys added below never end up in the shared
        // map.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("leavetimelimit", timeLimit);
        paramMap.put("leavecountlimit", countLimit);
        PostRequestManager.postWithLoading(context, url, paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                // handleResponse may return null; in that case nothing is updated and no toast is
                // shown.
                if (resp != null && resp.getCode() == 0) {
                    leaveTimeLimit = timeLimit;
                    leaveCountLimit = countLimit;
                    refreshRuleTexts();
                } else if (resp != null) {
                    showToast(resp.getMsg());
                }
            }
        });
    }

    /**
     * Fetches the classes that have their own rule and hands the rows to the adapter.
     */
    private void loadGradeRules() {
        String url = RequestUrl.GRADE_LIST_CUSTOM_LEAVE_RULE.getFullUrl();
        PostRequestManager.post(context, url, new ArrayMap<>(App.requestParams), true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    ruleAdapter.setData(JsonUtils.getDataList(result));
                }
            }
        });
    }

    /**
     * Dropping a class's own rule puts the class back under the general rule.
     */
    private void dropGradeRule(String gradeid) {
        String url = RequestUrl.GRADE_MODI_LEAVE_RULE.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("gradeid", gradeid);
        // enable "0" turns off the class's own rule, which is why the class list is fetched again
        // on success.
        paramMap.put("enable", "0");
        PostRequestManager.postWithLoading(context, url, paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp != null && resp.getCode() == 0) {
                    loadGradeRules();
                } else if (resp != null) {
                    showToast(resp.getMsg());
                }
            }
        });
    }

    /**
     * Redraws both general-rule texts from the current fields.
     */
    private void refreshRuleTexts() {
        binding.idCustomMarketerEdittext.setText(timeLimitText(leaveTimeLimit));
        binding.idCustomSalesEdittext.setText(countLimitText(leaveCountLimit));
    }

    /**
     * Takes Object so it can format both the int fields and the raw map values of class rows;
     * String.valueOf makes -2 and "-2" compare alike. For example, 24 gives 提前24小时.
     */
    public static String timeLimitText(Object limit) {
        String value = String.valueOf(limit);
        return "-2".equals(value) ? "不限制时间" : "提前" + value + "小时";
    }

    /**
     * The checks run in order: -2 means no limit, -1 means every leave costs the class, and
     * anything else is a count. For example, 3 gives 可请假3次.
     */
    public static String countLimitText(Object limit) {
        String value = String.valueOf(limit);
        return "-2".equals(value) ? "不限制次数" : "-1".equals(value) ? "请假一律扣课" : "可请假" + value + "次";
    }

    /**
     * Draws one class that has its own rule: name, classroom, teachers, both limits, and a delete
     * action.
     */
    private class GradeRuleAdapter extends SeldaVanBaseAdapter<ItemRuleListviewBinding> {

        GradeRuleAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(int position, ItemRuleListviewBinding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);
            TextViewUtil.makeBold(itemViewBinding.idClassNameText);
            itemViewBinding.idClassNameText.setText((String) item.get("name"));
            itemViewBinding.idClassRoomText.setText((String) item.get("classroomname"));
            // The teachers' names from the teachers list are joined with "/".
            itemViewBinding.idTeacherText.setText(StringUtil.joinByKey((List<Map<String, Object>>) item.get("teachers"), "teachername", "/"));
            itemViewBinding.idLeaveForwardTime.setText(timeLimitText(item.get("leavetimelimit")));
            itemViewBinding.idLeaveLimitText.setText(countLimitText(item.get("leavecountlimit")));
            // gradeid is captured per row, so the dialog's confirmation drops the rule of the
            // class that was tapped.
            String gradeid = (String) item.get("gradeid");
            itemViewBinding.idDeleteLayout.setOnClickListener(v -> new DeleteTipDialog(LeaveRuleListActivity.this,
                    "删除后该班级将使用通用规则，是否继续？", confirmView -> dropGradeRule(gradeid)).showDialog());
        }
    }
}
