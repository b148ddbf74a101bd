/*
 * Lets the user act on parents passed in under the "selectList" extra: rows are toggled in or out
 * of the selection, one of two mutually exclusive options is chosen, and the top-right button then
 * submits. With the no-tip option, every selected parent's contracts are posted to the renewal URL
 * with renewalstatus "0". With the follow option, there are two paths. The new-sale path opens
 * SelectNewCounselorActivity with a renewalstatus "2" payload. Otherwise the selection is split:
 * parents with salestatus "0" and a saleid are posted with renewalstatus "2", and the rest are
 * opened in ContractHundlerResultActivity. Selection lives in each row map's "right" entry, which
 * the adapter and every submit path read, and any child screen returning RESULT_OK closes this one
 * with RESULT_OK too.
 */
package com.seldavan.activity.workbench.contracttip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ActivityContractHundlerBinding;
import com.seldavan.databinding.ItemContractCustomLayoutBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * binding, topRightText, topRightView, context and the title and toast helpers are not declared
 * here and are inherited.
 */
public class ContractHundlerActivity extends BaseActivity<ActivityContractHundlerBinding> {

    /**
     * Every submit path posts to this one endpoint; only the renewalstatus value and the
     * customlist contents differ.
     */
    private final String renewalUrl = RequestUrl.RENEWAL_RENEWAL.getFullUrl();
    /**
     * The same list instance is handed to the adapter, so writing "right" into a row map here
     * changes what bindItem draws on the next rebind; a missing "right" counts as selected, so
     * every row starts selected.
     */
    private List<Map<String, Object>> selectList;
    private ContractAdapter adapter;
    /**
     * Kept mutually exclusive with noTipSelected by the two toggle methods, so at most one of them
     * is true.
     */
    private boolean moreFollowSelected = false;
    private boolean noTipSelected = false;
    /**
     * "0" picks the old sale and "1" the new one; only "1" together with moreFollowSelected turns
     * the confirm label into 下一步.
     */
    private String saleType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        bindListeners();
    }

    /**
     * requestCode is ignored: whichever child returns RESULT_OK, this screen relays RESULT_OK and
     * closes, and any other result leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void initViews() {
        // Unchecked cast of the extra; it must be present, because selectList.size() below and
        // every later loop dereference it.
        selectList = (List<Map<String, Object>>) getIntent().getSerializableExtra("selectList");
        setupTitleWithRightText("处理", "完成", v -> onConfirmClick(v));
        // Starts in the same dim color that updateSubmitState uses for the disabled state.
        topRightText.setTextColor(getResources().getColor(R.color.color_744205));

        binding.idSelectLisrview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new ContractAdapter(this, selectList);
        binding.idSelectLisrview.setAdapter(adapter);

        // Counts every row, since all rows start selected; updateSubmitState later recounts from
        // "right".
        binding.idCustomTipConcernTv.setText("已选家长 " + selectList.size());
    }

    /**
     * Dispatches on the two option flags, and does nothing when neither is set. Example: follow
     * on, saleType "0", three selected rows of which one has salestatus "0" and a saleid: that one
     * is posted with renewalstatus "2", and the other two are opened on the result page.
     */
    private void onConfirmClick(View v) {
        if (noTipSelected && !moreFollowSelected) {
            submitRenewalOnly();
        } else if (!noTipSelected && moreFollowSelected) {
            // Reads the label set by updateConfirmText rather than re-checking saleType; the label
            // is 下一步 only for the new-sale choice.
            if ("下一步".equals(topRightText.getText().toString())) {
                openSelectCounselor();
                return;
            }
            // 按salestatus和saleid分成两组分别处理
            List<Map>[] split = splitByStatus();
            List<Map> allocated = split[0];
            List<Map> unallocated = split[1];

            // Both groups are empty only when no row is selected.
            if (allocated.size() == 0 && unallocated.size() == 0) {
                showToast("请选择家长！");
                return;
            }

            // When both groups exist, the POST is sent first and openResultPage below then
            // finishes this activity without waiting for the reply.
            if (allocated.size() > 0) {
                // 两组都有时不提示"处理成功"
                if (unallocated.size() > 0) {
                    submitRenewalAndTransfer(allocated, false);
                } else {
                    submitRenewalAndTransfer(allocated, true);
                }
            }
            if (unallocated.size() > 0) {
                openResultPage(unallocated);
            }
        }
    }

    private void bindListeners() {
        binding.idTowFollowLayout.setOnClickListener(v -> toggleMoreFollow(v));

        binding.idContractNoTipLayout.setOnClickListener(v -> toggleNoTip(v));

        // 列表项选择
        binding.idSelectLisrview.setOnItemClickListener((parent, view, position, id) -> {
            toggleItemSelect(parent, view, position, id);
        });
    }

    /**
     * Turning the follow option on reveals the sale-type chooser and clears the no-tip option;
     * turning it off only hides the chooser and unchecks its icon. The label and enabled state are
     * recomputed either way.
     */
    private void toggleMoreFollow(View v) {
        if (moreFollowSelected) {
            binding.idSelectMoreFollowLayout.setVisibility(View.GONE);
            binding.idTowFollowIv.setImageResource(R.mipmap.ic_power_no_select);
            moreFollowSelected = false;
        } else {
            binding.idSelectMoreFollowLayout.setVisibility(View.VISIBLE);
            binding.idTowFollowTv.setTextColor(getResources().getColor(R.color.color_333333));
            binding.idTowFollowIv.setImageResource(R.mipmap.ic_power_select);
            moreFollowSelected = true;
            // 两个选项互斥，取消另一项
            binding.idContractNoTipIv.setImageResource(R.mipmap.ic_power_no_select);
            noTipSelected = false;
        }
        updateConfirmText(v);
        updateSubmitState();
    }

    /**
     * Mirror of toggleMoreFollow: selecting no-tip hides the sale-type chooser and clears
     * moreFollowSelected, so the 下一步 label can no longer apply.
     */
    private void toggleNoTip(View v) {
        if (noTipSelected) {
            binding.idContractNoTipIv.setImageResource(R.mipmap.ic_power_no_select);
            noTipSelected = false;
        } else {
            binding.idContractNoTipTv.setTextColor(getResources().getColor(R.color.color_333333));
            binding.idContractNoTipIv.setImageResource(R.mipmap.ic_power_select);
            noTipSelected = true;
            // 两个选项互斥，取消另一项
            binding.idSelectMoreFollowLayout.setVisibility(View.GONE);
            binding.idTowFollowIv.setImageResource(R.mipmap.ic_power_no_select);
            moreFollowSelected = false;
        }
        updateConfirmText(v);
        updateSubmitState();
    }

    /**
     * Flips the tapped row: a missing or "1" "right" becomes "0" with the gray icon, and anything
     * else becomes "1" with the green icon. The icon is set directly instead of refreshing the
     * adapter.
     */
    private void toggleItemSelect(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> lineMap = selectList.get(position);
        // Relies on the row view's tag holding its item binding.
        ImageView iv = ((ItemContractCustomLayoutBinding) view.getTag()).idSelectIv;
        if (lineMap.get("right") == null || lineMap.get("right").equals("1")) {
            lineMap.put("right", "0");
            iv.setImageResource(R.mipmap.ic_gray_right);
        } else {
            lineMap.put("right", "1");
            iv.setImageResource(R.mipmap.ic_green_right);
        }
        updateSubmitState();
    }

    // =========== 销售类型选择 ===========

    public void oldSaleClick(View v) {
        // Changes only the label, not the enabled state, because the sale type does not affect
        // whether submitting is allowed.
        saleType = "0";
        binding.idSelectOldSalesIv.setImageResource(R.mipmap.ic_power_select);
        binding.idSelectOldSalesTextTip.setTextColor(getResources().getColor(R.color.color_f09125));
        binding.idSelectNewSalesIv.setImageResource(R.mipmap.ic_power_no_select);
        binding.idSelectNewSalesTextTip.setTextColor(getResources().getColor(R.color.color_666666));
        updateConfirmText(v);
    }

    public void newSaleClick(View v) {
        saleType = "1";
        binding.idSelectNewSalesIv.setImageResource(R.mipmap.ic_power_select);
        binding.idSelectNewSalesTextTip.setTextColor(getResources().getColor(R.color.color_f09125));
        binding.idSelectOldSalesIv.setImageResource(R.mipmap.ic_power_no_select);
        binding.idSelectOldSalesTextTip.setTextColor(getResources().getColor(R.color.color_666666));
        updateConfirmText(v);
    }

    /**
     * Example: follow on with saleType "1" gives 下一步; follow on with "0", or no-tip on, gives 完成.
     * The View argument is unused.
     */
    private void updateConfirmText(View v) {
        // 选择新销售时 → "下一步"，进入选择新销售页
        if (moreFollowSelected && saleType.equals("1")) {
            topRightText.setText("下一步");
        } else {
            topRightText.setText("完成");
        }
    }

    private void updateSubmitState() {
        // Needs one of the two options and at least one selected row; e.g. no-tip on with every
        // row deselected keeps the button disabled.
        boolean canSubmit = (noTipSelected || moreFollowSelected) && getSelectedItems().size() > 0;
        if (canSubmit) {
            topRightText.setTextColor(getResources().getColor(R.color.color_f09125));
            topRightView.setEnabled(true);
        } else {
            topRightText.setTextColor(getResources().getColor(R.color.color_744205));
            topRightView.setEnabled(false);
        }
        binding.idCustomTipConcernTv.setText("已选家长 " + getSelectedItems().size());
    }

    /**
     * Returns the live row maps in list order, not copies; the generic T only lets callers take
     * the result as List<Map> without a cast.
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

    /**
     * 分组：[salestatus为"0"且有saleid, 其余]
     */
    private List<Map>[] splitByStatus() {
        // Each row is copied into a new HashMap, so later "right" toggles on selectList do not
        // change these grouped entries.
        List<Map>[] result = new List[]{new ArrayList<>(), new ArrayList<>()};
        for (Map m : getSelectedItems()) {
            if ("0".equals(m.get("salestatus")) && !StringUtil.isBlank((String) m.get("saleid"))) {
                result[0].add(new HashMap<>(m));
            } else {
                result[1].add(new HashMap<>(m));
            }
        }
        return result;
    }

    /**
     * 提交renewalstatus为2的请求，成功后按需提示并setResult+finish
     */
    private void submitRenewalAndTransfer(List<Map> allocated, boolean finish) {
        // Starts from a copy of App.requestParams, so adding renewalstatus and customlist leaves
        // the shared map unchanged.
        ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
        params.put("renewalstatus", "2");
        List<Map> customList = new ArrayList<>();
        // A null argument falls back to every selected row; onConfirmClick always passes a
        // non-null list.
        List<Map> useList = allocated != null ? allocated : getSelectedItems();
        for (Map m : useList) {
            Map<String, Object> customMap = new ArrayMap<>();
            customMap.put("customid", m.get("customid"));
            customMap.put("saleid", m.get("saleid"));
            // Each row must carry a "contract" list; only the contractid of each entry is sent.
            List<Map> studentDatas = (List<Map>) m.get("contract");
            List<Map> contracts = new ArrayList<>();
            for (Map studentMap : studentDatas) {
                contracts.add(Collections.singletonMap("contractid", studentMap.get("contractid")));
            }
            customMap.put("contractlist", contracts);
            customList.add(customMap);
        }
        params.put("customlist", customList);

        // Asynchronous; on a failure response the server's errmsg is shown and the screen stays
        // open.
        PostRequestManager.postWithLoading(context, renewalUrl, params, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                if (JsonUtils.isSuccess(result)) {
                    // The finish flag only decides whether the toast appears; the activity returns
                    // RESULT_OK and finishes on every success.
                    if (finish) {
                        ContractHundlerActivity.this.showToast("处理成功");
                    }
                    ContractHundlerActivity.this.setResult(Activity.RESULT_OK);
                    ContractHundlerActivity.this.finish();
                } else {
                    ContractHundlerActivity.this.showToast(result.getString("errmsg"));
                }
            }
        });
    }

    /**
     * Same customlist payload as the transfer path, but with renewalstatus "0" and built from
     * every selected row, without the salestatus and saleid split. Success shows a toast, returns
     * RESULT_OK and closes; failure shows errmsg.
     */
    private void submitRenewalOnly() {
        ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
        params.put("renewalstatus", "0");
        List<Map> customList = new ArrayList<>();
        for (Map m : getSelectedItems()) {
            Map<String, Object> customMap = new ArrayMap<>();
            customMap.put("customid", m.get("customid"));
            customMap.put("saleid", m.get("saleid"));
            List<Map> studentDatas = (List<Map>) m.get("contract");
            List<Map> contracts = new ArrayList<>();
            for (Map studentMap : studentDatas) {
                contracts.add(Collections.singletonMap("contractid", studentMap.get("contractid")));
            }
            customMap.put("contractlist", contracts);
            customList.add(customMap);
        }
        params.put("customlist", customList);

        PostRequestManager.postWithLoading(this, renewalUrl, params, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                if (JsonUtils.isSuccess(result)) {
                    ContractHundlerActivity.this.showToast("处理成功");
                    ContractHundlerActivity.this.setResult(Activity.RESULT_OK);
                    ContractHundlerActivity.this.finish();
                } else {
                    ContractHundlerActivity.this.showToast(result.getString("errmsg"));
                }
            }
        });
    }

    /**
     * 打开处理结果页
     */
    private void openResultPage(List<Map> unallocated) {
        // Starts the result page and at once closes this screen, so the caller receives RESULT_OK
        // as soon as the result page opens.
        if (unallocated == null) return;
        Intent intent = new Intent(this, ContractHundlerResultActivity.class);
        // Passed under the same "selectList" key the result page reads.
        intent.putExtra("selectList", (Serializable) unallocated);
        startActivityForResult(intent, 2);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 带上所选家长打开选择新销售页
     */
    private void openSelectCounselor() {
        // Builds the renewalstatus "2" payload without sending it; SelectNewCounselorActivity
        // receives it under "lineMap", and its RESULT_OK is relayed by onActivityResult.
        HashMap<String, Object> params = new HashMap<>(App.requestParams);
        params.put("renewalstatus", "2");
        List<Map> customList = new ArrayList<>();
        for (Map m : getSelectedItems()) {
            Map<String, Object> customMap = new ArrayMap<>();
            customMap.put("customid", m.get("customid"));
            customMap.put("saleid", m.get("saleid"));
            List<Map> studentDatas = (List<Map>) m.get("contract");
            List<Map> contracts = new ArrayList<>();
            for (Map studentMap : studentDatas) {
                contracts.add(Collections.singletonMap("contractid", studentMap.get("contractid")));
            }
            customMap.put("contractlist", contracts);
            customList.add(customMap);
        }
        params.put("customlist", customList);
        Intent intent = new Intent(this, SelectNewCounselorActivity.class);
        intent.putExtra("lineMap", params);
        startActivityForResult(intent, 2);
    }

    // =========== Adapter (item_contract_custom_layout) ===========

    private class ContractAdapter extends SeldaVanBaseAdapter<ItemContractCustomLayoutBinding> {
        /**
         * Renders each parent row; selection changes and tap handling live in the activity.
         */
        ContractAdapter(Context context, List<Map<String, Object>> data) {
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

            // Requires a non-empty customname, whose first character fills the avatar text.
            itemViewBinding.idUserSearchFirstnameTextview.setText(customname.substring(0, 1));
            itemViewBinding.idUserSearchChildTv.setText(customname);
            itemViewBinding.idUserSearchMobileTextview.setText(mobileno);
            if (StringUtil.isBlank(salename)) salename = "--";
            itemViewBinding.idOldSaleNameTextview.setText(salename);
            if ("已签约".equals(contractstatus)) {
                itemViewBinding.idUserSearchVipIv.setImageResource(R.mipmap.ic_red_vip);
            } else {
                itemViewBinding.idUserSearchVipIv.setImageResource(R.mipmap.ic_vip);
            }

            // 权限提示：点击显示警告
            itemViewBinding.idSimpleTipLayout.setOnClickListener(v -> new SimpleWarningDialog((Activity) v.getContext()).showWarning(null, "该员工已无销售人员权限"));

            // salestatus不为"0"且有销售时显示提示图标
            boolean hasPermission = "0".equals(salestatus) || StringUtil.isBlank((String) map.get("salename"));
            // hasPermission reads the raw salename, because the local one may already be "--".
            // Example: salestatus "1" with a salename shows the tip icon and enables the tap that
            // opens the warning; salestatus "0", or no salename, hides it and disables the tap.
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

            // Same selection rule as getSelectedItems, so a rebind redraws each row's check icon
            // from its "right" value.
            if (map.get("right") == null || "1".equals(map.get("right"))) {
                itemViewBinding.idSelectIv.setImageResource(R.mipmap.ic_green_right);
            } else {
                itemViewBinding.idSelectIv.setImageResource(R.mipmap.ic_gray_right);
            }
        }
    }
}
