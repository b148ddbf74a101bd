/*
 * Shows a paged list of customers with contracts flagged for renewal reminders, lets the user tick
 * customers, and passes the picks to a handling screen. loadContractList posts page requests and
 * fills dataList, which ContractListAdapter renders as one row per customer, with that customer's
 * contracts collapsed to the first. The selection lives in selectedList as copies of row maps,
 * matched by customid, and each bind turns it back into row icons. The thresholds and status flags
 * returned with each page decide the orange highlighting in the adapter. Results from the handler
 * or reminder settings screens clear the selection and reload from page 1.
 */
package com.seldavan.activity.workbench.contracttip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.activity.house.CustomRecordDetailActivity;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.activity.house.StudentContractDetailActivity;
import com.seldavan.activity.util.SalesFastDialog;
import com.seldavan.databinding.ActivityContractTipListBinding;
import com.seldavan.databinding.ItemContractContinueBinding;
import com.seldavan.databinding.PopupwindowContractTipBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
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

public class ContractTipListActivity extends BaseActivity<ActivityContractTipListBinding> {

    private ContractListAdapter adapter;
    /**
     * Backing list shared with the adapter: a page-1 load replaces its contents and a load-more
     * appends to it, followed each time by notifyDataSetChanged.
     */
    private final List<Map<String, Object>> dataList = new ArrayList<>();
    /**
     * Rows the user has ticked, held as copies of dataList maps and matched by customid rather
     * than by reference, so they still match rows after a reload replaces the maps.
     */
    private final List<Map<String, Object>> selectedList = new ArrayList<>();
    /**
     * onArrangeClicked compares the button's current background to greenArrangeBackground by
     * reference, so the button must be given these exact instances.
     */
    private Drawable greenArrangeBackground;
    private Drawable grayArrangeBackground;
    /**
     * Built on the first quick-select and reused afterwards.
     */
    private SalesFastDialog salesFastDialog;
    /**
     * Thresholds from the latest page response, parsed as numbers by the adapter; highlighting
     * applies only when the matching status string equals "1".
     */
    private String surplusHour;
    private String surplusDay;
    private String surplusHourStatus;
    private String surplusDayStatus;
    /**
     * Built on first use by showMorePopup and reused afterwards.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDrawables();
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, so returning from any child screen refreshes the list.
        loadContractList(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 322 comes back from the remind settings screen and 2712 from the handler screen; a
        // cancelled result or any other code leaves the list and selection untouched.
        if (resultCode == Activity.RESULT_OK && (requestCode == 322 || requestCode == 2712)) {
            if (selectedList.size() > 0) {
                selectedList.clear();
            }
            // The count resets to zero and the button turns gray, which blocks onArrangeClicked
            // until a row is ticked again.
            binding.idSalesCustomSelectcountTextview.setText(selectedList.size() + "");
            if (selectedList.size() > 0) {
                binding.idSalesCustomSelectArrangeTextview.setBackground(greenArrangeBackground);
            } else {
                binding.idSalesCustomSelectArrangeTextview.setBackground(grayArrangeBackground);
            }

            loadContractList(false);
        }
    }

    private void initDrawables() {
        grayArrangeBackground = getResources().getDrawable(R.drawable.shape_top_bottom_right_gray_btn);
        greenArrangeBackground = getResources().getDrawable(R.drawable.selector_normal_btn);
    }

    private void initViews() {
        binding.idContractContinueListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadContractList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadContractList(true);
            }
        });
        binding.idTopLeftView.setOnClickListener(this::onTopLeftClicked);
        binding.idTopRightView.setOnClickListener(this::onTopRightClicked);
        adapter = new ContractListAdapter(this, dataList);
        // BOTH enables pull-down refresh (page 1) and pull-up load-more (next page).
        binding.idContractContinueListview.setMode(PullToRefreshBase.Mode.BOTH);
        binding.idContractContinueListview.setAdapter(adapter);
        // A transparent selector hides the press highlight; the tick icon shows the selection
        // instead.
        binding.idContractContinueListview.getRefreshableView().setSelector(new ColorDrawable(Color.TRANSPARENT));

        binding.idContractContinueListview.setOnItemClickListener(this::onItemToggled);

        binding.idSalesCustomSelectArrangeTextview.setOnClickListener(this::onArrangeClicked);
        binding.idSalesCustomSelectQuickLayout.setOnClickListener(this::onQuickSelectClicked);
    }

    private void onTopLeftClicked(View v) {
        finish();
    }

    private void onTopRightClicked(View v) {
        showMorePopup();
    }

    /**
     * Toggles the customer's membership in selectedList and updates the tapped row's icon
     * directly, without notifying the adapter.
     */
    private void onItemToggled(AdapterView parent, View view, int position, long id) {
        // The list positions run ahead of dataList by the list's header rows (none in this
        // pull-to-refresh list).
        Map<String, Object> lineMap = dataList.get(position - binding.idContractContinueListview.getRefreshableView().getHeaderViewsCount());
        boolean flag = false;
        // The loop breaks right after the removal, so iteration never continues over the modified
        // list.
        for (Map<String, Object> m : selectedList) {
            if (StringUtil.isEqual((String) m.get("customid"), (String) lineMap.get("customid"))) {
                selectedList.remove(m);
                flag = true;
                break;
            }
        }
        ImageView iv = view.findViewById(R.id.id_select_iv);
        if (flag) {
            iv.setImageResource(R.mipmap.ic_gray_right);
        } else {
            // A shallow copy of the row goes in, so keys put on the row map later, such as the
            // adapter's "state", do not reach the selection.
            selectedList.add(new HashMap<>(lineMap));
            iv.setImageResource(R.mipmap.ic_green_right);
        }
        binding.idSalesCustomSelectcountTextview.setText(selectedList.size() + "");
        if (selectedList.size() > 0) {
            binding.idSalesCustomSelectArrangeTextview.setBackground(greenArrangeBackground);
        } else {
            binding.idSalesCustomSelectArrangeTextview.setBackground(grayArrangeBackground);
        }
    }

    private void onArrangeClicked(View v) {
        // The background reference works as the enabled flag: it is green only while selectedList
        // is non-empty, as set by onItemToggled and onActivityResult.
        if (v.getBackground() != greenArrangeBackground) {
            return;
        }
        Intent intent = new Intent(v.getContext(), ContractHundlerActivity.class);
        // The handler receives the list under "selectList"; the cast relies on ArrayList being
        // Serializable.
        intent.putExtra("selectList", (Serializable) selectedList);
        startActivityForResult(intent, 2712);
    }

    private void onQuickSelectClicked(View v) {
        showSalesFastDialog();
    }

    /**
     * The dialog and its confirm listener are set up once. setAllCount runs after each show so the
     * count matches the rows loaded now, for example 40 after one load-more on top of 20.
     */
    private void showSalesFastDialog() {
        if (salesFastDialog == null) {
            salesFastDialog = new SalesFastDialog(this);
            salesFastDialog.setConfirmClickListener(this::startHandlerWithSelection);
        }
        salesFastDialog.show();
        salesFastDialog.setAllCount(dataList.size() + "");
    }

    /**
     * The selection is "all" or a numeric count. A count is clamped to the loaded rows, so "50"
     * with 32 rows copies rows 0 to 31. Any other text makes parseInt throw NumberFormatException.
     */
    private void startHandlerWithSelection(String selection) {
        List<Map<String, Object>> copyList = new ArrayList<>();
        if ("all".equals(selection)) {
            for (int i = 0; i < dataList.size(); i++) {
                copyList.add(new HashMap<>(dataList.get(i)));
            }
        } else {
            int size = Integer.parseInt(selection);
            if (dataList.size() < size) {
                size = dataList.size();
            }
            for (int i = 0; i < size; i++) {
                copyList.add(new HashMap<>(dataList.get(i)));
            }
        }
        Intent intent = new Intent(this, ContractHundlerActivity.class);
        intent.putExtra("selectList", (Serializable) copyList);
        startActivityForResult(intent, 2712);

        // Manual ticks are dropped once the quick pick is sent.
        selectedList.clear();
        binding.idSalesCustomSelectcountTextview.setText("0");
    }

    private void showMorePopup() {
        if (popupWindow == null) {
            PopupwindowContractTipBinding popupViewBinding = PopupwindowContractTipBinding.inflate(getLayoutInflater());
            popupViewBinding.settingLayout.setOnClickListener(this::onSettingClicked);
            popupViewBinding.recordLayout.setOnClickListener(this::onRecordClicked);
            // The last argument makes the popup focusable.
            popupWindow = new PopupWindow(popupViewBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            //设置popup的背景
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Together with the background drawable set above, this lets a touch outside the popup
            // dismiss it.
            popupWindow.setOutsideTouchable(true);
        }
        // Anchored below the top-right view, shifted 18dp left and 2 pixels down.
        popupWindow.showAsDropDown(binding.idTopRightView, -DensityUtil.dip2px(this, 18), 2);
    }

    private void onSettingClicked(View v) {
        startActivityForResult(new Intent(v.getContext(), ContractRemindActivity.class), 322);
        // popupWindow is non-null here because this listener is only reachable from the popup
        // itself.
        popupWindow.dismiss();
    }

    private void onRecordClicked(View v) {
        startActivity(new Intent(v.getContext(), ContractOperateHistoryActivity.class));
        popupWindow.dismiss();
    }

    /**
     * Requests one page of 20 reminder rows. With loadMore it asks for the next page and appends;
     * otherwise it resets to page 1 and replaces the rows. The page number advances before the
     * request and is rolled back on a reported failure, so the next pull-up asks for the same page
     * again.
     */
    private void loadContractList(boolean loadMore) {
        pager.pageNum = loadMore ? ++pager.pageNum : 1;
        // A copy of App.requestParams, so the paging keys added here stay out of the shared
        // parameters.
        ArrayMap<String, Object> lineMap = new ArrayMap<>(App.requestParams);
        lineMap.put("remindstatus", "1");
        lineMap.put("page", pager.pageNum);
        lineMap.put("rp", 20);
        PostRequestManager.postWithLoading(context, RequestUrl.RENEWAL_RENEWAL_LIST.getFullUrl(), lineMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                if (JsonUtils.isSuccess(result)) {

                    // Builds the template passed to JsonUtils.extractMap: top-level keys map to
                    // themselves, datalist names the customer fields, and the customer's
                    // "contract" entry names the fields in chrildlist. The code below reads
                    // datalist and contract as lists of maps.
                    List<Object> chrildlist = new ArrayList<>();
                    chrildlist.add("studentname");
                    chrildlist.add("studentid");
                    chrildlist.add("productname");
                    chrildlist.add("contractid");
                    chrildlist.add("surplushour");
                    chrildlist.add("gradename");
                    chrildlist.add("surplusday");

                    List<Object> list = new ArrayList<>();
                    list.add("customname");
                    list.add("customid");
                    list.add("salename");
                    list.add("saleid");
                    list.add("mobileno");
                    list.add("customname");
                    list.add("salestatus");
                    list.add("contractstatus");
                    list.add(Collections.singletonMap("contract", chrildlist));

                    Map<String, Object> lineMap = new ArrayMap<>();
                    lineMap.put("datalist", list);
                    lineMap.put("surplusdaystatus", "surplusdaystatus");
                    lineMap.put("surplushourstatus", "surplushourstatus");
                    lineMap.put("surplusday", "surplusday");
                    lineMap.put("surplushour", "surplushour");
                    lineMap.put("totalcount", "totalcount");
                    Map<String, Object> dataMap = JsonUtils.extractMap(result, lineMap);
                    // Kept in fields because the adapter reads them while binding each contract.
                    surplusDayStatus = (String) dataMap.get("surplusdaystatus");
                    surplusHourStatus = (String) dataMap.get("surplushourstatus");
                    surplusHour = (String) dataMap.get("surplushour");
                    surplusDay = (String) dataMap.get("surplusday");

                    // The old rows are cleared only after a successful response, so they stay on
                    // screen while a refresh is in flight or after it fails.
                    if (!loadMore) {
                        dataList.clear();
                    }
                    List<Map<String, Object>> resultList = (List<Map<String, Object>>) dataMap.get("datalist");
                    if (resultList != null && resultList.size() > 0) {
                        dataList.addAll(resultList);
                    }
                    // Quick select is disabled while nothing is loaded, so its dialog cannot open
                    // over an empty list.
                    if (dataList.size() > 0) {
                        binding.idNoDataTipLayout.setVisibility(View.GONE);
                        binding.idSalesCustomSelectQuickLayout.setEnabled(true);
                    } else {
                        binding.idSalesCustomSelectQuickLayout.setEnabled(false);
                        binding.idNoDataTipLayout.setVisibility(View.VISIBLE);
                    }
                    // Shows the server's total in the title, for example " (57)".
                    binding.idTopNumTv.setText(" (" + dataMap.get("totalcount") + ")");
                    adapter.notifyDataSetChanged();
                    binding.idContractContinueListview.onRefreshComplete();

                    // An empty load-more page signals the end of the list; pageNum keeps its
                    // advanced value in this case.
                    if (loadMore && CollectionUtils.isEmpty(resultList)) {
                        PullToRefreshUtil.showCustomToast(ContractTipListActivity.this);
                    }
                } else {
                    if (loadMore) {
                        // Rolls back the advance made at the start of the request.
                        pager.pageNum--;
                    }
                    binding.idContractContinueListview.onRefreshComplete();
                    // errmsg is read with JSONObject.get, which throws JSONException if the key is
                    // absent; onSuccess declares that exception.
                    showToast(result.get("errmsg").toString());
                }
            }
        });
    }

    /**
     * Binds one customer per row. The item map is the dataList entry itself, so a "state" value
     * put on it survives view recycling until a reload replaces the maps.
     */
    private class ContractListAdapter extends SeldaVanBaseAdapter<ItemContractContinueBinding> {
        ContractListAdapter(Context context, List<Map<String, Object>> data) {
            super(context, data);
        }

        @Override
        public void bindItem(int position, ItemContractContinueBinding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);

            // A salestatus of "0" hides idSalePower, disables the adviser layout and grays the
            // adviser name.
            if ("0".equals(item.get("salestatus"))) {
                itemViewBinding.idSalePower.setVisibility(View.INVISIBLE);
                itemViewBinding.idSaleViewLayout.setEnabled(false);
                itemViewBinding.idSalesNameTv.setTextColor(Color.parseColor("#999999"));
            } else {
                itemViewBinding.idSalePower.setVisibility(View.VISIBLE);
                itemViewBinding.idSaleViewLayout.setEnabled(true);
                itemViewBinding.idSalesNameTv.setTextColor(Color.RED);
            }
            // Attached on every bind; it shows a warning that this staff member no longer has
            // sales permission.
            itemViewBinding.idSaleViewLayout.setOnClickListener(v -> new SimpleWarningDialog((Activity) v.getContext()).showWarning(null, "该员工已无销售人员权限"));

            String mobileno = (String) item.get("mobileno");
            String customname = (String) item.get("customname");
            itemViewBinding.idCustomNameTv.setText(customname);
            // A blank number is replaced by placeholder text meaning the number was not entered.
            if (StringUtil.isBlank(mobileno)) {
                mobileno = "号码未录入";
            }
            itemViewBinding.idPhoneTv.setText(mobileno);
            String sales = (String) item.get("salename");
            // With no adviser name, the text is blanked and idSalePower is hidden and disabled,
            // which overrides the salestatus branch above.
            if (StringUtil.isBlank(sales)) {
                itemViewBinding.idSalesNameTv.setText("");
                itemViewBinding.idSalePower.setVisibility(View.INVISIBLE);
                itemViewBinding.idSalePower.setEnabled(false);
            } else {
                itemViewBinding.idSalesNameTv.setText("销售顾问: " + item.get("salename"));
            }

            itemViewBinding.idCustomNameLayout.setOnClickListener(view -> openCustomRecord(item, view));
            // The contract views are rebuilt from scratch on each bind, because a recycled row may
            // still hold another customer's contracts.
            itemViewBinding.idContractMessageLayout.removeAllViews();

            List<Map<String, Object>> studentDatas = (List<Map<String, Object>>) item.get("contract");
            // Each customer record is expected to carry a "contract" list; without one, size()
            // throws NullPointerException.
            int leng = studentDatas.size();
            for (int i = 0; i < leng; i++) {
                Map<String, Object> studentMap = studentDatas.get(i);
                View childView = getLayoutInflater().inflate(R.layout.item_contract_continue2, null, false);

                String studentname = (String) studentMap.get("studentname");
                String productname = (String) studentMap.get("productname");
                String surplushour = (String) studentMap.get("surplushour");
                surplushour = StringUtil.formatHourString(surplushour);
                String surplusday = (String) studentMap.get("surplusday");
                String gradename = (String) studentMap.get("gradename");
                // The sign picks the wording. A negative value means days left before expiry and a
                // positive one means days overdue, and filterDay strips the sign and caps it. For
                // example, "-12" reads as expiring in 12 days and "1500" as overdue by 999+ days.
                if (!StringUtil.isBlank(surplusday)) {
                    try {
                        if (surplusday.startsWith("-")) {
                            surplusday = filterDay(surplusday);
                            surplusday = String.format("还有%s天过期", surplusday);
                        } else {
                            surplusday = filterDay(surplusday);
                            surplusday = String.format("已过期%s天", surplusday);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                childView.findViewById(R.id.id_line).setVisibility(View.GONE);
                // Every contract after the first starts hidden; the state block at the end of
                // bindItem applies the saved expand state.
                if (i != 0) {
                    childView.setVisibility(View.GONE);
                }
                TextView id_contract_student_tv = childView.findViewById(R.id.id_contract_student_tv);
                TextView id_contract_name_tv = childView.findViewById(R.id.id_contract_name_tv);
                TextView id_class_hour_tv = childView.findViewById(R.id.id_class_hour_tv);
                View id_student_click_layout = childView.findViewById(R.id.id_student_click_layout);
                View id_contract_click_layout = childView.findViewById(R.id.id_contract_click_layout);

                id_contract_student_tv.setText(studentname);
                id_contract_name_tv.setText(productname);
                id_class_hour_tv.setText(surplushour);
                id_student_click_layout.setOnClickListener(view -> openStudentInfo(studentMap, view));
                id_contract_click_layout.setOnClickListener(view -> openContractDetail(studentMap, view));

                View id_old_day_view = childView.findViewById(R.id.id_old_day_view);
                TextView id_old_day_tv = childView.findViewById(R.id.id_old_day_tv);
                TextView id_class_name_tv = childView.findViewById(R.id.id_class_name_tv);
                TextView id_surplus_class_hour_tv = childView.findViewById(R.id.id_surplus_class_hour_tv);

                id_old_day_tv.setText(surplusday);
                if (StringUtil.isBlank(gradename)) {
                    gradename = "无";
                }
                id_class_name_tv.setText(gradename);
                itemViewBinding.idContractMessageLayout.addView(childView);

                id_class_hour_tv.setTextColor(Color.parseColor("#666666"));
                id_old_day_tv.setTextColor(Color.parseColor("#666666"));
                id_surplus_class_hour_tv.setTextColor(Color.parseColor("#666666"));
                id_old_day_view.setBackground(getResources().getDrawable(R.drawable.bg_cricle_666666));

                // Hours turn orange when the flag is "1" and the contract's raw hours are at or
                // below the threshold: threshold "10" against "8" gives 10 ≥ 8, so the row is
                // highlighted. Both values must parse as floats.
                if ("1".equals(surplusHourStatus) && Float.parseFloat(surplusHour) >= Float.parseFloat((String) studentMap.get("surplushour"))) {
                    id_class_hour_tv.setTextColor(Color.parseColor("#f09125"));
                    id_surplus_class_hour_tv.setTextColor(Color.parseColor("#f09125"));
                }

                // The contract's day value is negated because negative means days remaining. With
                // threshold "30", "-10" gives 30 ≥ 10 and is highlighted; an overdue "5" gives 30
                // ≥ -5, so it is highlighted too.
                if ("1".equals(surplusDayStatus) && !StringUtil.isBlank((String) studentMap.get("surplusday")) && Integer.parseInt(surplusDay) >= -Integer.parseInt((String) studentMap.get("surplusday"))) {
                    id_old_day_tv.setTextColor(Color.parseColor("#f09125"));
                    id_old_day_view.setBackground(getResources().getDrawable(R.drawable.bg_circle_f09125));
                }
            }
            // The expand control shows only when the customer has more than one contract.
            if (leng == 1) {
                itemViewBinding.idMoreLayout.setVisibility(View.GONE);
            } else {
                itemViewBinding.idMoreLayout.setVisibility(View.VISIBLE);
            }
            ViewGroup parentView = itemViewBinding.idContractMessageLayout;
            ImageView animImage = itemViewBinding.idMoreMessageIv;
            TextView animTipTv = itemViewBinding.idMoreMessageTipTv;
            // Flips the item's "state" between "1" (every contract shown, with dividers between
            // them) and "0" (only the first shown, no dividers).
            itemViewBinding.idMoreLayout.setOnClickListener(v -> {
                if (item.get("state") == null || "0".equals(item.get("state"))) {
                    animImage.setImageResource(R.mipmap.ic_data_class_arrays_count);
                    int childCount = parentView.getChildCount();
                    item.put("state", "1");
                    for (int i = 0; i < childCount; i++) {
                        parentView.getChildAt(i).setVisibility(View.VISIBLE);
                        // Dividers go under every child except the last.
                        if (!(childCount == 1 || i == childCount - 1)) {
                            parentView.getChildAt(i).findViewById(R.id.id_line).setVisibility(View.VISIBLE);
                        }
                    }
                    animTipTv.setText("收起");
                } else {
                    animImage.setImageResource(R.mipmap.ic_data_class_arrays_count_dowm);
                    int childCount = parentView.getChildCount();
                    item.put("state", "0");
                    for (int i = 0; i < childCount; i++) {
                        if (i != 0) {
                            parentView.getChildAt(i).setVisibility(View.GONE);
                        }
                        parentView.getChildAt(i).findViewById(R.id.id_line).setVisibility(View.GONE);
                    }
                    animTipTv.setText("更多过期合同");
                }

            });

            // The tick icon is recomputed on every bind by matching customid, because row views
            // are recycled between customers.
            boolean flag = false;
            for (Map<String, Object> m : selectedList) {
                if (StringUtil.isEqual((String) item.get("customid"), (String) m.get("customid"))) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                itemViewBinding.idSelectIv.setImageResource(R.mipmap.ic_green_right);
            } else {
                itemViewBinding.idSelectIv.setImageResource(R.mipmap.ic_gray_right);
            }
            int lengs = parentView.getChildCount();
            // Applies the item's saved "state", so a recycled view shows this customer collapsed
            // or expanded as last left.
            animImage.clearAnimation();
            if (item.get("state") == null || "0".equals(item.get("state"))) {
                animImage.setImageResource(R.mipmap.ic_data_class_arrays_count_dowm);
                for (int i = 0; i < lengs; i++) {
                    if (i != 0) {
                        parentView.getChildAt(i).setVisibility(View.GONE);
                    }
                    parentView.getChildAt(i).findViewById(R.id.id_line).setVisibility(View.GONE);
                }
                animTipTv.setText("更多过期合同");
            } else {
                animImage.setImageResource(R.mipmap.ic_data_class_arrays_count);
                for (int i = 0; i < lengs; i++) {
                    parentView.getChildAt(i).setVisibility(View.VISIBLE);
                    // leng equals the child count here, because the children were just rebuilt
                    // from the contract list.
                    if (!(leng == 1 || i == leng - 1)) {
                        parentView.getChildAt(i).findViewById(R.id.id_line).setVisibility(View.VISIBLE);
                    }
                }
                animTipTv.setText("收起");
            }

        }

        // Absolute day count, shown as "999+" above 999; a value that is not a number is returned unchanged.
        private String filterDay(String surplusday) {
            try {
                // For example, "-15" becomes "15" and "-1200" becomes "999+".
                int day = Math.abs(Integer.parseInt(surplusday));
                if (day > 999) {
                    return "999+";
                }
                return "" + day;
            } catch (Exception ex) {
                ex.printStackTrace();
                return surplusday;
            }
        }

        /**
         * Opens the customer record for the row's customid.
         */
        private void openCustomRecord(Map item, View v) {
            Intent intent = new Intent(v.getContext(), CustomRecordDetailActivity.class);
            intent.putExtra("customid", (String) item.get("customid"));
            startActivity(intent);
        }

        /**
         * Opens the student screen for the contract's studentid.
         */
        private void openStudentInfo(Map studentMap, View v) {
            Intent intent = new Intent(v.getContext(), CustomStudentInfoActivity.class);
            intent.putExtra("studentid", (String) studentMap.get("studentid"));
            startActivity(intent);
        }

        /**
         * Opens the contract detail screen for the contract's contractid.
         */
        private void openContractDetail(Map studentMap, View v) {
            Intent intent = new Intent(v.getContext(), StudentContractDetailActivity.class);
            intent.putExtra("contractid", (String) studentMap.get("contractid"));
            startActivity(intent);
        }
    }
}
