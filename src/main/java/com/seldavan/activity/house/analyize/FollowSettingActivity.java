/*
 * Edits a customer's follow-up setting, which is made of an assigned sales person, a follow rule
 * switch and a remark of up to 1000 characters, and posts it to the server. On create it loads the
 * current stop status, which sets saleId, stopFlag, ruleOpen, followStatus and the tip text used
 * by the rule dialog. Switching the rule off while the server reported stopFlag "1" goes through a
 * dialog that sets followStatus to "0" (keep) or "2" (reset). The done action is enabled only when
 * the remark is non-empty and a sales person is chosen, and this is rechecked after every remark
 * edit, sales choice and load.
 */
package com.seldavan.activity.house.analyize;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.util.SalesChooseActivity;
import com.seldavan.databinding.ActivityFollowSettingBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class FollowSettingActivity extends BaseActivity<ActivityFollowSettingBinding> {
    /**
     * Holds the server's string values for the four keys requested in loadStopStatus.
     */
    private Map<String,String> statusData;
    /**
     * The last choice in the rule dialog is kept between openings: true means keep (followStatus
     * "0") and false means reset (followStatus "2").
     */
    private  boolean keepSelected = true;
    private boolean ruleOpen = false;
    private String saleId = null;
    private String customId = null;
    private Spanned tipText;
    /**
     * The server's "followupstop" value; "1" makes switching the rule off go through
     * showRuleDialog.
     */
    private String stopFlag;
    /**
     * Sent as "followupstatus". It stays null if the server's stopFlag is neither "0" nor "1" and
     * the user never touches the switch.
     */
    private String followStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        customId = getIntent().getStringExtra("customid");
        initViews();
        setSalesListener();
        loadStopStatus();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 9 matches openSalesChoose; a cancelled choice keeps the previous sales
        // person.
        if (RESULT_OK == resultCode && requestCode == 9) {
            saleId = data.getStringExtra("id");
            binding.idFollowSaleTv.setText(data.getStringExtra("name"));
            updateSaveButton();
        }
    }

    private void initViews() {
        setupTitleWithRightText("跟进设置", "完成", this::onSaveClick);
        binding.idFollowSettingRemarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inpiutText = binding.idFollowSettingRemarkEt.getText().toString();
                // Longer text is cut to 1000 characters and written back, and setText fires this
                // watcher again. For example, pasting to reach 1005 characters truncates the text
                // to 1000, and the second pass then shows "1000/1000" and rechecks the save
                // button.
                if (inpiutText.length() > 1000) {
                    inpiutText = binding.idFollowSettingRemarkEt.getText().toString().substring(0, 1000);
                    binding.idFollowSettingRemarkEt.setText(inpiutText);
                } else {
                    binding.idCurrentNum.setText(new StringBuilder().append(inpiutText.length()).append("/1000").toString());
                    updateSaveButton();
                }
            }
        });
        updateSaveButton();
    }
    private void onSaveClick(View view){
        saveSettings();
    }

    private void setSalesListener() {
        binding.idFollowSaleLayout.setOnClickListener(this::openSalesChoose);
    }

    private void openSalesChoose(View view){
        Intent intent = new Intent(view.getContext(), SalesChooseActivity.class);
        intent.putExtra("id", saleId);
        startActivityForResult(intent, 9);
    }


    /**
     * Toggles ruleOpen with ^= true. Switching on always sets followStatus "1". Switching off when
     * stopFlag is "1" leaves the state alone here, and confirmRule performs the flip instead.
     */
    public void ruleChangeCLick(View view) {
        if (!ruleOpen) {
            binding.idRuleIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_rule_open));
            ruleOpen ^= true;
            followStatus = "1";
        } else {
            if ("1".equals(stopFlag)){
                showRuleDialog();
            }else{
                binding.idRuleIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_rule_close));
                ruleOpen ^= true;
                followStatus = "0";
            }
        }
    }

    private void showRuleDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_follow_setting_layout, null);
        TextView id_tip_layout = view.findViewById(R.id.id_tip_layout);

        ImageView id_keep_iv = (ImageView) view.findViewById(R.id.id_keep_iv);
        ImageView id_reset_iv = (ImageView) view.findViewById(R.id.id_reset_iv);

        View id_keep_layout = view.findViewById(R.id.id_keep_layout);
        View id_reset_layout = view.findViewById(R.id.id_reset_layout);

        // The dialog opens with the choice made last time already marked.
        if (keepSelected) {
            id_keep_iv.setImageResource(R.mipmap.ic_green_right);
            id_keep_iv.setVisibility(View.VISIBLE);
            id_reset_iv.setVisibility(View.GONE);
        } else {
            id_reset_iv.setImageResource(R.mipmap.ic_green_right);
            id_reset_iv.setVisibility(View.VISIBLE);
            id_keep_iv.setVisibility(View.GONE);
        }

        id_keep_layout.setOnClickListener(v -> selectKeep(id_keep_iv, id_reset_iv, v));
        id_reset_layout.setOnClickListener(v -> selectReset(id_reset_iv, id_keep_iv, v));

        view.findViewById(R.id.id_dialog_ensure).setOnClickListener(v -> confirmRule(alertDialog, v));
        view.findViewById(R.id.id_dialog_cancel).setOnClickListener(v -> alertDialog.dismiss());

        id_tip_layout.setText(tipText);


        // The custom view is set after show() so that it replaces the layout AlertDialog installs
        // when it is first shown.
        alertDialog.show();
        alertDialog.setContentView(view);
        DialogUtil.setDialogWidth(this, view);
    }

    /**
     * Only records the choice; followStatus and the switch change only when confirmRule runs.
     */
    private void selectKeep(ImageView id_keep_iv,ImageView id_reset_iv, View view) {
        id_keep_iv.setImageResource(R.mipmap.ic_green_right);
        id_keep_iv.setVisibility(View.VISIBLE);
        id_reset_iv.setVisibility(View.GONE);
        keepSelected = true;
    }
    private void selectReset( ImageView id_reset_iv,ImageView id_keep_iv, View view) {
        id_reset_iv.setImageResource(R.mipmap.ic_green_right);
        id_reset_iv.setVisibility(View.VISIBLE);
        id_keep_iv.setVisibility(View.GONE);
        keepSelected = false;
    }

    /**
     * Switches the rule off and maps the dialog choice to a status; cancelling the dialog instead
     * leaves ruleOpen true and followStatus "1".
     */
    private void confirmRule( AlertDialog alertDialog, View view){
        binding.idRuleIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_rule_close));
        ruleOpen ^= true;
        if (keepSelected){
            followStatus = "0";
        }else{
            followStatus = "2";
        }
        alertDialog.dismiss();
    }

    /**
     * The remark is trimmed before sending. On success the screen closes; otherwise the server's
     * "errmsg" is shown and the user stays to retry.
     */
    private void saveSettings() {
        ArrayMap<String, Object> followMap = new ArrayMap<>(App.requestParams);
        followMap.put("customid", customId);
        followMap.put("followupstatus", followStatus);
        followMap.put("saleid", saleId);
        followMap.put("content", binding.idFollowSettingRemarkEt.getText().toString().trim());
        String url = RequestUrl.FOLLOWUP_CUSTOM_SETTING.getFullUrl();
        PostRequestManager.post(this,url, followMap,true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                if (JsonUtils.isSuccess(result)){
                    showToast("设置成功");
                    finish();
                }else{
                    showToast(result.getString("errmsg"));
                }
            }
        });
    }

    private void loadStopStatus(){
        String url = RequestUrl.FOLLOWUP_CUSTOM_FOLLOWUP_STOP_STATUS.getFullUrl();
        ArrayMap<String,Object> followMap = new ArrayMap<>(App.requestParams);
        followMap.put("customid",customId);
        PostRequestManager.postWithLoading(this, url, followMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    String[] menuCodeList = {"followupstop", "saleid", "salename", "followupstatus"};
                    // Only the listed keys are taken from the response.
                    statusData = JsonUtils.getStringMap(result,menuCodeList);
                    saleId =  statusData.get("saleid");
                    if (!StringUtil.isBlank(saleId)){
                        binding.idFollowSaleTv.setText(statusData.get("salename"));
                    }
                    stopFlag = statusData.get("followupstop");
                    // "0" shows the rule off and "1" shows it on, each with the matching
                    // followStatus; any other value leaves the defaults, with ruleOpen false and
                    // followStatus null.
                    if ("0".equals(stopFlag)){
                        binding.idRuleIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_rule_close));
                        ruleOpen = false;
                        followStatus = "0";
                    }else if ("1".equals(stopFlag)){
                        binding.idRuleIv.setImageDrawable(getResources().getDrawable(R.mipmap.ic_rule_open));
                        ruleOpen = true;
                        followStatus = "1";
                    }
                    // The server's current follow-up status is embedded in orange so the dialog
                    // can ask whether to keep it or reset it to pending.
                    tipText = Html.fromHtml(String.format("系统标记家长状态为<font color=#f09125>\"%s\"</font>,沿用此状态还是重置为\"待跟进\"?",statusData.get("followupstatus")));
                    updateSaveButton();
                }

            }
        });
    }

    private void updateSaveButton() {
        // The length check uses the untrimmed text, while saveSettings sends the trimmed text.
        if (binding.idFollowSettingRemarkEt.getText().toString().length() == 0 || StringUtil.isBlank(saleId)) {
            topRightText.setTextColor(getResources().getColor(R.color.color_744205));
            topRightView.setEnabled(false);
        } else {
            topRightText.setTextColor(getResources().getColor(R.color.color_f09125));
            topRightView.setEnabled(true);
        }
    }


}
