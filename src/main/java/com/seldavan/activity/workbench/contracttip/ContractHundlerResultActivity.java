/*
 * Shows the parents handed over in "selectList", which are the rows ContractHundlerActivity did
 * not post itself, and lets the user toggle them, keeping the sales button enabled only while at
 * least one is selected. The sales button handler turns the selected rows into a renewalstatus "2"
 * customlist payload and opens SelectNewCounselorActivity with it under "lineMap". When that
 * screen returns RESULT_OK, this one also returns RESULT_OK and closes. Selection is stored in
 * each row map's "right" entry, where a missing value means selected, and the adapter reads it
 * from the same list.
 */
package com.seldavan.activity.workbench.contracttip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ActivityContractHundlerResultBinding;
import com.seldavan.databinding.ItemContractCustomLayoutBinding;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.SimpleWarningDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 续费提醒处理结果页
 */
public class ContractHundlerResultActivity extends BaseActivity<ActivityContractHundlerResultBinding> {

    /**
     * The same list instance backs the adapter; rows arriving from ContractHundlerActivity were
     * all selected there, so they start selected here.
     */
    private List<Map<String, Object>> selectList;
    private ResultAdapter adapter;
    /**
     * Loaded once in onCreate and reused whenever the button is disabled.
     */
    private Drawable disabledBackground;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be present, because initViews and getSelectedItems dereference it.
        selectList = (List<Map<String, Object>>) getIntent().getSerializableExtra("selectList");
        disabledBackground = getResources().getDrawable(R.drawable.shape_ok_enable_click_btn);

        initViews();
        bindListeners();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is ignored; any RESULT_OK from the counselor picker closes this screen and
        // relays RESULT_OK.
        if (resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void initViews() {
        setupTitleOnly("处理结果");
        adapter = new ResultAdapter(this, selectList);
        binding.idSelectCustomListview.setAdapter(adapter);
        binding.idSelectCustomListview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        binding.idCustomTipTv.setText("已选家长 " + selectList.size());
    }

    private void bindListeners() {
        binding.idSelectCustomListview.setOnItemClickListener((parent, view, position, id) -> {
            toggleItemSelect(parent, view, position, id);
        });
    }

    /**
     * Worded inversely to the first screen's toggle but with the same effect: null or "1" becomes
     * "0", and anything else becomes "1".
     */
    private void toggleItemSelect(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> lineMap = selectList.get(position);
        ImageView iv = ((ItemContractCustomLayoutBinding) view.getTag()).idSelectIv;
        if (lineMap.get("right") != null && !lineMap.get("right").equals("1")) {
            lineMap.put("right", "1");
            iv.setImageResource(R.mipmap.ic_green_right);
        } else {
            lineMap.put("right", "0");
            iv.setImageResource(R.mipmap.ic_gray_right);
        }

        // Button state and count label are recomputed after every tap; e.g. deselecting the last
        // selected row disables the button and shows 已选家长 0.
        List<Map> list = getSelectedItems();
        if (list.size() > 0){
            binding.idBtnSales.setEnabled(true);
            binding.idBtnSales.setBackground(getResources().getDrawable(R.drawable.selector_normal_btn));
        } else {
            binding.idBtnSales.setEnabled(false);
            binding.idBtnSales.setBackground(disabledBackground);
        }
        binding.idCustomTipTv.setText("已选家长 " + list.size());
    }

    /**
     * onActivityResult does not check request code 2465; only the result code matters.
     */
    public void allocationOnclick(View v) {
        List<Map> list = getSelectedItems();
        if (list == null || list.size() < 1){
            showToast("请选择家长");
            return;
        }
        HashMap<String, Object> params = new HashMap<>(App.requestParams);
        params.put("renewalstatus", "2");
        List<Map> customList = new ArrayList<>();
        for (Map map : list) {
            Map<String, Object> mapCustom = new HashMap<>();
            mapCustom.put("customid", map.get("customid"));
            mapCustom.put("saleid", map.get("saleid"));
            // Each row must carry a "contract" list; only the contractid of each entry is
            // forwarded.
            List<Map> studentDatas = (List<Map>) map.get("contract");
            List<Map> contractDatas = new ArrayList<>();
            for (Map m : studentDatas) {
                Map<String, Object> contractMap = new HashMap<>();
                contractMap.put("contractid", m.get("contractid"));
                contractDatas.add(contractMap);
            }
            mapCustom.put("contractlist", contractDatas);
            customList.add(mapCustom);
        }
        params.put("customlist", customList);

        Intent intent = new Intent(ContractHundlerResultActivity.this, SelectNewCounselorActivity.class);
        intent.putExtra("lineMap", params);
        startActivityForResult(intent, 2465);
    }

    /**
     * Returns the live row maps; a missing "right" counts as selected.
     */
    private <T extends Map> List<T> getSelectedItems() {
        List<T> selected = new ArrayList<>();
        for (Map<String, Object> lineMap : selectList) {
            String right = (String) lineMap.get("right");
            if (right == null || right.equals("1")) {
                selected.add((T) lineMap);
            }
        }
        return selected;
    }

    // =========== Adapter (item_contract_custom_layout) ===========

    private static class ResultAdapter extends SeldaVanBaseAdapter<ItemContractCustomLayoutBinding> {
        ResultAdapter(Context context, List<Map<String, Object>> data) {
            super(context, data);
        }

        @Override
        public void bindItem(int pos, ItemContractCustomLayoutBinding itemViewBinding, Map<String, Object> map) {
            super.bindItem(pos, itemViewBinding, map);
            String customname = (String) map.get("customname");
            String mobileno = (String) map.get("mobileno");
            String salename = (String) map.get("salename");
            String salestatus = (String) map.get("salestatus");
            String contractstatus = (String) map.get("contractstatus");
            itemViewBinding.idUserSearchFirstnameTextview.setText(customname.substring(0, 1));
            itemViewBinding.idUserSearchChildTv.setText(customname);
            itemViewBinding.idUserSearchMobileTextview.setText(mobileno);
            if (StringUtil.isBlank(salename)) salename = "--";
            itemViewBinding.idOldSaleNameTextview.setText(salename);
            if (map.get("right") == null || map.get("right").equals("1")) {
                itemViewBinding.idSelectIv.setImageResource(R.mipmap.ic_green_right);
            } else {
                itemViewBinding.idSelectIv.setImageResource(R.mipmap.ic_gray_right);
            }
            if ("已签约".equals(contractstatus)) {
                itemViewBinding.idUserSearchVipIv.setImageResource(R.mipmap.ic_red_vip);
            } else {
                itemViewBinding.idUserSearchVipIv.setImageResource(R.mipmap.ic_vip);
            }

            // 权限提示：点击显示警告
            itemViewBinding.idSimpleTipLayout.setOnClickListener(v -> new SimpleWarningDialog((Activity) v.getContext()).showWarning(null, "该员工已无销售人员权限"));

            // Uses the raw salename because the local one may already be "--"; a salestatus other
            // than "0" with a salename shows the tip icon and enables the tap that opens the
            // warning dialog.
            boolean hasPermission = "0".equals(salestatus) || StringUtil.isBlank((String) map.get("salename"));
            if (!hasPermission) {
                itemViewBinding.idContractTipIc.setVisibility(View.VISIBLE);
                itemViewBinding.idSimpleTipLayout.setEnabled(true);
            } else {
                itemViewBinding.idContractTipIc.setVisibility(View.GONE);
                itemViewBinding.idSimpleTipLayout.setEnabled(false);
            }
            if (StringUtil.isBlank(salename)) {
                itemViewBinding.idContractTipIc.setVisibility(View.INVISIBLE);
            }
        }
    }
}
