/*
 * Lets the user edit extra customer details (sex, address, career, remark, sales channel,
 * marketer, labels and collectors) that arrive in the "intentDataMap" extra, and hands them back
 * under "customdata" when saved. onCreate copies the incoming map, wires the views and then fills
 * them through loadCustomData. Labels, channel, marketer and collectors are each picked in a
 * separate chooser screen started for result, and onActivityResult stores each choice in a field
 * and refreshes its view. Saving writes the fields back into the same map. Leaving by the back key
 * or the back button asks for confirmation whenever any text field or label is filled.
 */
package com.seldavan.activity.house.custom;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.house.gather.GatherListActivity;
import com.seldavan.activity.util.ChannelChooseActivity;
import com.seldavan.activity.util.ChooseLabel_1_Activity;
import com.seldavan.activity.util.MarketerChooseActivity;
import com.seldavan.databinding.CustomRecordMsg1Binding;
import com.seldavan.model.SerializableMap;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.SexDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomMsgActivity extends BaseActivity<CustomRecordMsg1Binding> {


    /**
     * Labels from the label chooser or from the "labels" key; it stays null until one of those
     * sets it, and null is saved as is.
     */
    private List<Map<String,Object>> labelList;
    /**
     * Combined collector list saved under "collectors". Each entry built here holds only
     * collectorid, collectorname and collectortype, where "1" marks a market collector and any
     * other value a temporary one.
     */
    private List<Map<String,Object>> collectors;
    /**
     * Channel name kept apart from its text view so it can be passed to the chooser and saved.
     */
    private String saleChannel;
    private String marketerName;
    /**
     * This starts as the logged-in user. loadCustomData may later replace it with App.buserId
     * when the incoming map has no marketer name.
     */
    private String marketerId=App.userId;
    /**
     * Temporary and market collectors kept apart for display and for the gather chooser;
     * loadCustomData fills both from the loaded collector list.
     */
    private List<Map<String,Object>> tempCollectors;
    private List<Map<String,Object>> marketCollectors;

    /**
     * Map being edited; onCreate always gives it a non-null data map before any other method reads
     * it.
     */
    private final SerializableMap customDataMap = new SerializableMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        SerializableMap serializableMap = null;
        if (bundle != null) {
            serializableMap = (SerializableMap) bundle.get("intentDataMap");
        }
        // A missing extra or a null inner map both start from an empty map, so the later
        // getData().put calls cannot fail.
        if(serializableMap == null || serializableMap.getData()==null){
            customDataMap.setData(new HashMap<String, Object>());
        }else {
            customDataMap.setData(serializableMap.getData());
        }
        TextViewUtil.makeBold(binding.idCustomBasedataTop);
        TextViewUtil.makeBold(binding.idCustomSaledataTop);
        TextViewUtil.makeBold(binding.idCustomRemarkTop);
        // Shows the cached user name first; loadCustomData then replaces it with the loaded or
        // fallback marketer name.
        binding.idCustomMarketerTextview.setText(App.userNameCache);
        UserRightUtil.setVisibilityByRight(binding.idCustomLabelLayout, FunctionCodeUtil.right_parent_follow.getCode());
        // initViews must run before loadCustomData so the remark watcher already exists when the
        // loaded memo is set, which makes the counter show the loaded length.
        initViews();
        loadCustomData();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result, such as backing out of a chooser, leaves every field as it was; past
        // this check data is treated as present.
        if(resultCode != RESULT_OK){
            return;
        }
        // Request codes match the chooser launchers: 2 labels, 4 sales channel, 5 marketer, 6
        // collectors.
        switch (requestCode){
            case 2:
                labelList = (List<Map<String, Object>>) data.getSerializableExtra("labelList");
                refreshLabels();
                break;
            case 4:
                saleChannel= data.getStringExtra("name");
                binding.idCustomSaleschannelTv.setText( data.getStringExtra("name"));
                break;
            case 5:
                // Id and name are replaced together so the saved marketer pair stays consistent
                // with the text view.
                marketerId = data.getStringExtra("id");
                String chosenMarketerName = data.getStringExtra("name");
                marketerName = chosenMarketerName;
                binding.idCustomMarketerTextview.setText(chosenMarketerName);
                break;
            case 6:
                if (tempCollectors != null) {
                    tempCollectors.clear();
                }
                if (marketCollectors != null) {
                    marketCollectors.clear();
                }
                // Both returned lists are wrapped in new ArrayLists before being kept, so the
                // extras' lists are not held directly.
                tempCollectors = new ArrayList<>((List< Map< String, Object > >) data.getSerializableExtra("gatherTemp"));
                marketCollectors = new ArrayList<>((List< Map< String, Object > >) data.getSerializableExtra("gatherMarkets"));
                refreshGatherText();

                // collectors is rebuilt from scratch with market entries first, typed "1", then
                // temporary ones, typed "0". One market and two temporary collectors give three
                // entries in that order. When it came from the loaded map it is the same list
                // object stored under "collectors", cleared and refilled in place.
                if( collectors == null ){
                    collectors = new ArrayList<>();
                }else{
                    collectors.clear();
                }
                if( marketCollectors != null && marketCollectors.size() > 0 ){
                    for(Map< String, Object > collector : marketCollectors){
                        // Only the three keys are carried over; any other keys in the chooser's
                        // maps are dropped.
                        Map<String,Object> lineMap = new HashMap<>();
                        lineMap.put("collectorid",collector.get("collectorid"));
                        lineMap.put("collectorname",collector.get("collectorname"));
                        lineMap.put("collectortype","1");//市场集客
                        collectors.add(lineMap);
                    }
                }
                if( tempCollectors != null && tempCollectors.size() > 0 ){
                    for(Map< String, Object > collector : tempCollectors){
                        Map<String,Object> lineMap = new HashMap<>();
                        lineMap.put("collectorid",collector.get("collectorid"));
                        lineMap.put("collectorname",collector.get("collectorname"));
                        lineMap.put("collectortype","0");
                        collectors.add(lineMap);
                    }
                }
                break;
        }

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Every chooser launch passes through here, so the keyboard is hidden whenever one opens.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        KeyboardUtils.hideKeyboard(this);
    }
    /**
     * Runs on every exit path, including save and confirmed discard: it dismisses a showing
     * dialog, unregisters from the application and hides the keyboard.
     */
    @Override
    public void finish() {
        super.finish();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ((App) getApplication()).unregisterActivity(this);
        KeyboardUtils.hideKeyboard(binding.idCustomAddressEditview);
    }

    @Override
    protected void setupBackButton() {
        setLeftImageResource(R.mipmap.ic_title_back);
        setLeftClickListener(this::onBackClicked);
    }

    private void onBackClicked(View view) {
        this.confirmExit();
    }

    private void initViews() {
        // The right-hand title text is the save action.
        setupTitleWithRightText("更多资料录入", "保存", this::onSaveClicked);
        topRightText.setTextColor(getResources().getColor(R.color.color_f09125));
        binding.idCustomMarketerTextview.setOnClickListener(this::openMarketerChooser);
        binding.idCustomSaleschannelTv.setOnClickListener(this::openChannelChooser);
        binding.idCustomLabelAddLayout.setOnClickListener(this::openLabelChooser);
        binding.idCustomSex.setOnClickListener(this::openSexDialog);
        // Updates the counter on each change; a 12-character remark shows "12/100". It only
        // displays the count and does not cut the text.
        binding.idCustomRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int size = s.length();
                binding.idCustomSizeTextview.setText(size+"/100");
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        binding.idCustomGatherEdittext.setOnClickListener(this::openGatherChooser);
    }

    /**
     * Writes into the incoming map itself, so keys this screen does not edit go back unchanged.
     * Marketer id and name come from the fields rather than the text view.
     */
    private void onSaveClicked(View view) {
        customDataMap.getData().put("labels", labelList);
        customDataMap.getData().put("sex", binding.idCustomSex.getText().toString());
        customDataMap.getData().put("address", binding.idCustomAddressEditview.getText().toString());
        customDataMap.getData().put("saleschannel", saleChannel);
        customDataMap.getData().put("marketer", marketerId);
        customDataMap.getData().put("marketername", marketerName);
        customDataMap.getData().put("career", binding.idCustomJob.getText().toString());
        customDataMap.getData().put("memo", binding.idCustomRemark.getText().toString());
        customDataMap.getData().put("collectors", collectors);

        Intent intent = new Intent();
        // The caller reads the edited map from the "customdata" extra.
        intent.putExtra("customdata", customDataMap);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void openMarketerChooser(View view) {
        Intent intent = new Intent(view.getContext(), MarketerChooseActivity.class);
        intent.putExtra("id", marketerId);
        startActivityForResult(intent, 5);
    }

    private void openChannelChooser(View view) {
        Intent intent = new Intent(view.getContext(), ChannelChooseActivity.class);
        intent.putExtra("name", saleChannel);
        startActivityForResult(intent, 4);
    }

    private void openLabelChooser(View view) {
        Intent intent = new Intent(view.getContext(), ChooseLabel_1_Activity.class);
        intent.putExtra("labelList", (Serializable) labelList);
        startActivityForResult(intent, 2);
    }

    private void openSexDialog(View view) {
        SexDialog.showSexPicker(binding.idCustomSex, (Activity) view.getContext());
    }

    private void openGatherChooser(View view) {
        Intent intent = new Intent(view.getContext(), GatherListActivity.class);
        // Both lists were created in loadCustomData, so they are non-null here; the chooser's
        // reply replaces them in onActivityResult.
        intent.putExtra("gatherTemp", (Serializable) new ArrayList<>(tempCollectors));
        intent.putExtra("gatherMarkets", (Serializable) new ArrayList<>(marketCollectors));
        startActivityForResult(intent, 6);
    }


    /**
     * Market names come before temporary names, comma-joined. With market "A" and temporary "B,C"
     * the text reads "A,B,C"; when one side is empty only the other appears, with no stray comma.
     */
    private void refreshGatherText(){
        String gatherTemp = StringUtil.joinByKey(tempCollectors,"collectorname",",");
        String gatherMarket = StringUtil.joinByKey(marketCollectors,"collectorname",",");
        if(TextUtils.isEmpty(gatherMarket)){
            binding.idCustomGatherEdittext.setText(gatherTemp);
        }else if(TextUtils.isEmpty(gatherTemp)){
            binding.idCustomGatherEdittext.setText(gatherMarket);
        }else{
            binding.idCustomGatherEdittext.setText(gatherMarket + "," + gatherTemp);
        }
    }



    /**
     * Rebuilds every label button from labelList; the placeholder text shows only when there are
     * none.
     */
    private void refreshLabels(){
        binding.idCustomLabelLayout.removeAllViews();
        if(labelList!=null&&labelList.size()>0){
            binding.idCustomLabelTv.setVisibility(View.GONE);
            for(Map<String,Object> labelMap : labelList){
                int leftMargin = DensityUtil.dip2px(this, 6);
                int bottomMargin = DensityUtil.dip2px(this, 8);
                View view = TextViewUtil.createLabelButton(this,labelMap,leftMargin,1,1,bottomMargin);
                binding.idCustomLabelLayout.addView(view);
            }
            binding.idCustomLabelTv.setVisibility(View.GONE);
        } else {
            binding.idCustomLabelTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * This fills the fields from the incoming map. A blank marketer name falls back to
     * App.buserId and App.buserName instead of the stored values.
     */
    private void loadCustomData() {
        if(customDataMap.getData() == null) return;
        Map<String, Object> map = customDataMap.getData();
        if(StringUtil.isBlank((String)(map.get("marketername")))){
            marketerId = App.buserId;
            marketerName = App.buserName;
        }else{
            marketerId = (String)(map.get("marketer"));
            marketerName = (String)(map.get("marketername"));
        }
        binding.idCustomJob.setText(StringUtil.trimToEmpty((String)(map.get("career"))));
        binding.idCustomAddressEditview.setText(StringUtil.trimToEmpty((String)(map.get("address"))));
        binding.idCustomSaleschannelTv.setText(StringUtil.trimToEmpty((String)(map.get("saleschannel"))));
        binding.idCustomRemark.setText(StringUtil.trimToEmpty((String)(map.get("memo"))));
        binding.idCustomMarketerTextview.setText(marketerName);
        binding.idCustomSex.setText(StringUtil.trimToEmpty((String)(map.get("sex"))));

        // The "labels" and "collectors" values are taken by reference, not copied.
        this.labelList = (List<Map<String, Object>>) map.get("labels");
        this.saleChannel = StringUtil.trimToEmpty((String)(map.get("saleschannel")));
        this.collectors = (ArrayList<Map<String,Object>>) map.get("collectors");
        if( marketCollectors == null ){
            marketCollectors= new ArrayList<>();
        }
        if( tempCollectors == null ){
            tempCollectors= new ArrayList<>();
        }
        // Each entry is copied into one display list by collectortype: "1" goes to market, any
        // other value or none goes to temporary. The two lists are created only when null, so they
        // start empty on the first load.
        if( collectors != null ){
            for( Map<String,Object> lineMap : collectors ){
                Map<String,Object> collectorCopy = new HashMap<>(lineMap);
                if( "1".equals(lineMap.get("collectortype")) ){
                    marketCollectors.add(collectorCopy);
                }else{
                    tempCollectors.add(collectorCopy);
                }
            }
        }

        refreshGatherText();
        refreshLabels();
    }

    /**
     * Finishes at once when nothing is filled, otherwise asks first; confirming finishes without
     * saving.
     */
    private void confirmExit() {
        if (!hasUnsavedData()) {
            finish();
        } else {
            new DeleteTipDialog(this, "是否放弃保存？", this::onExitConfirmed).showDialog();
        }
    }

    private void onExitConfirmed(View view) {
        finish();
    }
    /**
     * Reports unsaved data when any of the five text views is not blank or any label button is
     * shown. Values loaded from the incoming map count too, so a screen opened with existing
     * values always asks. Marketer and collectors are not checked.
     */
    private boolean hasUnsavedData() {
        String sex = binding.idCustomSex.getText().toString();
        String address = binding.idCustomAddressEditview.getText().toString();
        String career = binding.idCustomJob.getText().toString();
        String saleChannel = binding.idCustomSaleschannelTv.getText().toString();
        String remark = binding.idCustomRemark.getText().toString();
        int labelCount = binding.idCustomLabelLayout.getChildCount();
        boolean hasText = !StringUtil.isAllBlank(sex,address,career,saleChannel,remark);
        boolean hasLabels = labelCount != 0;
        return hasText || hasLabels;
    }
}
