/*
 * Lets the user edit two renewal reminder rules, one on days left and one on class hours left,
 * each with its own on/off switch. On creation it sets up the title bar and the switch handlers,
 * then posts a request whose reply fills both text fields and the switch flags. Tapping a switch
 * flips its flag, swaps the icon and recomputes whether the top-right "完成" action can be used.
 * Pressing that action reads both fields, using the hints when a field is blank, converts the
 * hours to hundredths and posts the update. On success the activity returns RESULT_OK and closes.
 */
package com.seldavan.activity.workbench.contracttip;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.daily.basedata.ClassHourTextChange;
import com.seldavan.databinding.ActivityContractRemindBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONObject;

public class ContractRemindActivity extends BaseActivity<ActivityContractRemindBinding> {

    /**
     * Both flags start true, and the load reply only turns a flag off when its status is "0", so a
     * missing or other status leaves that rule on.
     */
    private boolean dayRuleOpen = true;
    private boolean hourRuleOpen = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
        loadRenewalRule();

    }

    private void initView() {
        setupTitleWithRightText("提醒设置", "完成", v -> {
            onSubmitClick(v);
        });

        TextViewUtil.makeBold(binding.idCustomTipConcernTv);

        // This colour and the hidden warning layout match what refreshSubmitState sets for the
        // enabled case, because both rules start switched on.
        topRightText.setTextColor(getResources().getColor(R.color.color_f09125));
        binding.idRuleLayout.setVisibility(View.GONE);

        binding.idDayIv.setOnClickListener(v -> {
            toggleDayRule(v);
        });

        binding.idHourIv.setOnClickListener(v -> {
            toggleHourRule(v);
        });

        binding.idHourTv.addTextChangedListener(new ClassHourTextChange(binding.idHourTv, null));
    }


    private void onSubmitClick(View view) {
        saveRenewalRule();
    }

    private void toggleDayRule(View v){
        dayRuleOpen = !dayRuleOpen;
        // v is the icon this listener is registered on, so the cast holds only while the listener
        // stays attached to an ImageView.
        ImageView imageView = (ImageView) v;
        imageView.setImageDrawable(getResources().getDrawable(dayRuleOpen ? R.mipmap.ic_rule_open : R.mipmap.ic_rule_close));
        refreshSubmitState();
    }

    private void toggleHourRule(View v){
        hourRuleOpen = !hourRuleOpen;
        ImageView imageView = (ImageView) v;
        imageView.setImageDrawable(getResources().getDrawable(hourRuleOpen ? R.mipmap.ic_rule_open : R.mipmap.ic_rule_close));
        refreshSubmitState();
    }

    // Submitting is disabled while both rules are switched off
    private void refreshSubmitState(){
        // With either rule still on, the else branch re-enables the action, restores the normal
        // colour and hides the warning.
        if (!dayRuleOpen && !hourRuleOpen){
            topRightView.setEnabled(false);
            topRightText.setTextColor(getResources().getColor(R.color.color_744205));
            binding.idRuleLayout.setVisibility(View.VISIBLE);
        }else{
            topRightView.setEnabled(true);
            topRightText.setTextColor(getResources().getColor(R.color.color_f09125));
            binding.idRuleLayout.setVisibility(View.GONE);
        }
    }

    private void loadRenewalRule(){
        String url = RequestUrl.RENEWAL_RENEWAL_RULE_INFO.getFullUrl();
        // The shared App.requestParams is copied into a new map, so request parameters never leak
        // back into it.
        PostRequestManager.postWithLoading(context, url, new ArrayMap<>(App.requestParams), new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)){
                    Map<String, Object> lineMap = new ArrayMap<>();
                    lineMap.put("surplushour", "surplushour");
                    lineMap.put("surplusday", "surplusday");
                    lineMap.put("hourstatus", "hourstatus");
                    lineMap.put("daystatus", "daystatus");
                    lineMap = JsonUtils.extractMap(result, lineMap);
                    String surplushour = (String) lineMap.get("surplushour");
                    String surplusday = (String) lineMap.get("surplusday");
                    String hourstatus = (String) lineMap.get("hourstatus");
                    String daystatus = (String) lineMap.get("daystatus");
                    binding.idDayTv.setText(surplusday);
                    binding.idHourTv.setText(StringUtil.formatHourString(surplushour));
                    // Each status is checked on its own, so each icon and flag is updated only
                    // when the server reports that rule as off.
                    if ("0".equals(hourstatus)){
                        hourRuleOpen = false;
                        binding.idHourIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_rule_close));
                    }
                    if ("0".equals(daystatus)){
                        dayRuleOpen = false;
                        binding.idDayIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_rule_close));
                    }
                    // This runs once, after both statuses are applied, so the action reflects the
                    // loaded pair. For example, both statuses "0" disable the action and show
                    // idRuleLayout.
                    refreshSubmitState();
                }
            }
        });
    }


    private void saveRenewalRule(){
        String surplusday;
        // A blank field falls back to its hint, and the cast assumes the hint was set as a String.
        if (StringUtil.isBlank(binding.idDayTv.getText().toString())){
            surplusday = (String) binding.idDayTv.getHint();
        }else{
            surplusday = binding.idDayTv.getText().toString();
        }
        String surplushour;
        if (StringUtil.isBlank(binding.idHourTv.getText().toString())){
            surplushour = (String) binding.idHourTv.getHint();
        }else {
            surplushour = binding.idHourTv.getText().toString();
        }

        // Hours are sent in hundredths
        surplushour = ((int) Math.round(Double.parseDouble(surplushour) * 100)) + "";

        // At this point the hour string holds hundredths, so "2.5" became "250" and "1.333" became
        // "133". Text that parseDouble cannot read throws before any request is sent.
        String url = RequestUrl.RENEWAL_UPDATE_RENEWAL_RULE.getFullUrl();
        ArrayMap<String, Object> paraMap  = new ArrayMap<String, Object>(App.requestParams);
        paraMap.put("surplushour", surplushour);//次卡小于x小时
        paraMap.put("surplusday", surplusday);//有效期小于y天
        // Switch states go out as "1" or "0", the same encoding the load reply is checked against.
        paraMap.put("hourstatus", hourRuleOpen ? "1" : "0");
        paraMap.put("daystatus", dayRuleOpen ? "1" : "0");
        PostRequestManager.postWithLoading(context, url,paraMap, new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)){
                    showToast("设置成功");
                    // The result is set only when the server reports success, so on failure the
                    // screen stays open with the edited values.
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }
}
