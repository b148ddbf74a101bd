/*
 * Shows the class-ending rules: when to send a notice, when to archive, and how many class hours
 * to deduct for an absence. The values come from a server query of the general rule, or from
 * intent extras when launched with from set to "EDIT_GRADE". Both paths end in refreshRuleTexts,
 * which turns the fields into display text. With from set to "GENERAL" the screen also fetches the
 * per-class custom rules into a list. The three rule rows cannot be edited here: tapping any of
 * them only opens a warning dialog.
 */
package com.seldavan.activity.workbench.endingclass.archivesettig;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.databinding.ActivityArachiveRuleListBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ArachiveSetActivity extends BaseActivity<ActivityArachiveRuleListBinding> {
    private ArchiveRuleAdapter ruleAdapter;
    /**
     * In refreshRuleTexts the value "0" gives after-class wording for the notice row, and any
     * other value gives before-class wording.
     */
    private String commitType;
    /**
     * Minutes held as text, possibly with a ".0" suffix; the default "-2" is the value that
     * renders as no automatic notice.
     */
    private String commitMinute="-2";//通知
    private String archiveMinute="-2";//归档
    private String absentClassFee;// 缺席上课费用
    private String commitSpecificTime;//当天几点通知
    private String archiveSpecificTime;//当天几点归档
    private String from; //来源：GENERAL 通用规则，EDIT_GRADE 编辑规则，其他为默认

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initTitle and the branches below, because all of them depend on from.
        from = getIntent().getStringExtra("from");
        initTitle();
        bindClickListeners();
        if(!"EDIT_GRADE".equals(from)){ //除了编辑，都会走专门的接口来获取通用规则数据
            loadGeneralRules();
        }else { //编辑规则直接从 intent 读取
            // In edit mode these extras replace the "-2" defaults directly, with no server call.
            commitType = getIntent().getStringExtra("committype");
            commitMinute = getIntent().getStringExtra("commitminute");
            archiveMinute = getIntent().getStringExtra("archiveminute");
            absentClassFee = getIntent().getStringExtra("absentclassfee");
            commitSpecificTime = getIntent().getStringExtra("commitspecifictime");
            archiveSpecificTime = getIntent().getStringExtra("archivespecifictime");
            refreshRuleTexts();
        }

        // Only GENERAL builds the adapter, and loadCustomRules uses ruleAdapter, so initRuleList
        // must run before it.
        if("GENERAL".equals(from)){
            initRuleList();
            loadCustomRules();
        }else{
            // Outside GENERAL, the absence-fee row and its divider are hidden only when the
            // consumption type name equals this literal.
            String consumetypename = getIntent().getStringExtra("consumetypename");
            if("按期扣课".equals(consumetypename)){
                binding.idDivider.setVisibility(View.GONE);
                binding.idArachiveCourseLayout.setVisibility(View.GONE);
            }else{
                binding.idDivider.setVisibility(View.VISIBLE);
                binding.idArachiveCourseLayout.setVisibility(View.VISIBLE);
            }
        }

    }
    private void initTitle() {
        setupTitleOnly("设置");
        if("GENERAL".equals(from)){
            binding.idTopTv.setText("通用规则");
        }else{
            binding.idTopTv.setText("设置自定义规则");
        }
        TextViewUtil.makeBold(binding.idTopTv);
    }
    private void initRuleList() {
        binding.idTipsLayout.setVisibility(View.VISIBLE);
        ruleAdapter = new ArchiveRuleAdapter(context);
        binding.idArachiveRuleListview.setAdapter(ruleAdapter);

    }
    private void bindClickListeners() {
        // All three rows share the same outcome: a read-only warning.
        binding.idArachiveTimeLayout.setOnClickListener(this::onTimeClick);
        binding.idArachiveLimitLayout.setOnClickListener(this::onLimitClick);
        binding.idArachiveCourseLayout.setOnClickListener(this::onCourseClick);
    }

    // --- 点击事件处理 ---
    private void onTimeClick(View view) {
        showModifyWarning();
    }

    private void onLimitClick(View view) {
        showModifyWarning();
    }

    private void onCourseClick(View view) {
        showModifyWarning();
    }

    // --- 公共提示方法 ---
    private void showModifyWarning() {
        // No rule is changed on this screen; each row click only shows this message.
        SimpleWarningDialog dialog = new SimpleWarningDialog(this);
        dialog.showWarning(null, "如需修改规则，请联系明远教务服务人员");
    }
    private void loadCustomRules() {
        String url = RequestUrl.GRADE_QUERY_CUSTOM_END_CLASS_RULE.getFullUrl();
        // A new ArrayMap filled from the shared App.requestParams, so this request works on its
        // own map.
        ArrayMap<String, Object> param = new ArrayMap<>(App.requestParams);
        PostRequestManager.post(context, url, param, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) throws JSONException {
                // Only a response that passes JsonUtils.isSuccess reaches the adapter; otherwise
                // the list keeps its current data.
                if (JsonUtils.isSuccess(response)) {
                    ruleAdapter.setData(JsonUtils.getDataList(response));
                }
            }
        });
    }

    private void loadGeneralRules() {
        String url = RequestUrl.CALENDAR_CLASS_QUERY_GENERAL_END_CLASS_RULE.getFullUrl();
        ArrayMap<String, Object> param = new ArrayMap<>(App.requestParams);
        PostRequestManager.post(context, url, param, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response){
                Map<String,String> data = JsonUtils.getStringMap(response,new String[]{"committype","committime","archivetime","classfee","commitspecifictime","archivespecifictime"});
                ArachiveSetActivity.this.commitMinute = data.get("committime");
                ArachiveSetActivity.this.archiveMinute = data.get("archivetime");
                ArachiveSetActivity.this.commitType = data.get("committype");
                ArachiveSetActivity.this.absentClassFee = data.get("classfee");
                ArachiveSetActivity.this.commitSpecificTime = data.get("commitspecifictime");
                ArachiveSetActivity.this.archiveSpecificTime = data.get("archivespecifictime");
                refreshRuleTexts();
            }
        });

    }

    /**
     * Fills the three rows independently. For notice and archive, a specific time of day takes
     * precedence over a minute offset. If both are blank, that row's text is left unchanged.
     */
    private void refreshRuleTexts(){
        if(!StringUtil.isBlank(commitSpecificTime)){
            binding.idArachiveTimeTv.setText("在当天"+commitSpecificTime+"通知");
        }else if(!StringUtil.isBlank(commitMinute)){
            int commitminute;
            // The values are compared as strings, so the integer form and the ".0" double form of
            // the sentinels are each listed.
            switch (commitMinute){
                case "-2":
                case "-2.0":
                    binding.idArachiveTimeTv.setText("不自动通知");
                    break;
                case "0":
                case "0.0":
                    if("0".equals(commitType)){
                        binding.idArachiveTimeTv.setText("下课时立即通知");
                    }else{
                        binding.idArachiveTimeTv.setText("上课时立即通知");
                    }
                    break;
                default:
                    // Other values are parsed as double and truncated to whole minutes. Example:
                    // "90.0" gives 90, so hour 1 and min 30; with commitType not "0" that shows
                    // "上课1小时30分钟前通知".
                    commitminute = (int)Double.parseDouble(commitMinute);
                    int hour = commitminute/60;
                    int min = commitminute%60;
                    if(hour == 0){// 不足1小时，直接显示分钟
                        if("0".equals(commitType)){
                            binding.idArachiveTimeTv.setText("下课" + min + "分钟后通知");

                        }else{
                            binding.idArachiveTimeTv.setText("上课" + min + "分钟前通知");
                        }
                    }else {
                        // A zero remainder drops the minutes part, so 120 shows "下课2小时后通知" instead
                        // of "下课2小时0分钟后通知".
                        if("0".equals(commitType)){
                            if(min==0){
                                binding.idArachiveTimeTv.setText("下课" + hour + "小时后通知");
                            }else{
                                binding.idArachiveTimeTv.setText("下课" + hour + "小时" + min + "分钟后通知");
                            }

                        }else{
                            if(min==0){
                                binding.idArachiveTimeTv.setText("上课" + hour + "小时前通知");

                            }else{
                                binding.idArachiveTimeTv.setText("上课" + hour + "小时" + min + "分钟前通知");
                            }
                        }
                    }
            }
        }

        // The archive row follows the same pattern, but its wording is always relative to the end
        // of class, and commitType is not consulted.
        if(!StringUtil.isBlank(archiveSpecificTime)){
            binding.idArachiveLimitTv.setText("在当天"+archiveSpecificTime+"归档");
        }else if(!StringUtil.isBlank(archiveMinute)){
            int archiveminute;
            switch (archiveMinute){
                case "-2":
                case "-2.0":
                    binding.idArachiveLimitTv.setText("不自动归档");
                    break;
                case "0":
                case"0.0":
                    binding.idArachiveLimitTv.setText("下课时立即归档");
                    break;
                default:
                    // Example: "150" gives hour 2 and min 30, shown as "下课2小时30分钟后归档".
                    archiveminute = (int)Double.parseDouble(archiveMinute);
                    int hour = archiveminute/60;
                    int min = archiveminute%60;
                    if(hour == 0){// 不足1小时，直接显示分钟
                        binding.idArachiveLimitTv.setText("下课" + min + "分钟后归档");
                    }else{
                        if(min==0){
                            binding.idArachiveLimitTv.setText("下课" + hour + "小时后归档");
                        }else{
                            binding.idArachiveLimitTv.setText("下课" + hour + "小时" + min + "分钟后归档");
                        }
                    }
            }
        }



        // Only the text "-2" or "-2.0" counts as no deduction; a blank value goes to
        // formatHourString.
        if("-2".equals(absentClassFee) || "-2.0".equals(absentClassFee)){// 这是特殊逻辑，-2 就是不要扣费
            binding.idArachiveCourseTv.setText("不设置");
        }else{
            binding.idArachiveCourseTv.setText("默认扣"+ StringUtil.formatHourString(absentClassFee) + "课时");
        }
    }

}
