/*
 * Shows one day's renewal operation records as a list of customers, each carrying one or more
 * contracts, under two tabs chosen by a flag that decides which remindstatus the list request
 * sends. initView calls switchTab, which repaints the tab headers, reloads the list for selectDate
 * and reloads both tab counts; picking a day in the month calendar popup, or a successful revoke,
 * repeats that reload for the current tab. Each list response also brings hour and day thresholds,
 * kept in fields that bindItem reads to paint contract values orange, so they are stored before
 * setData makes the rows rebind. In the second tab a row's icon opens a small popup whose click
 * posts a revoke for all of that customer's contracts.
 */
package com.seldavan.activity.workbench.contracttip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.activity.house.CustomRecordDetailActivity;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.activity.house.StudentContractDetailActivity;
import com.seldavan.databinding.ActivityContractOperateHistoryBinding;
import com.seldavan.databinding.ItemContractContinueBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.calendarutil.MonthCalendarPopupWindow;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ContractOperateHistoryActivity extends BaseActivity<ActivityContractOperateHistoryBinding> {

    /**
     * Threshold strings copied from the latest list response; bindItem parses and compares them
     * against each contract's surplushour and surplusday, but only when the matching status field
     * is "1".
     */
    private String surplusHour;
    private String surplusDay;
    private String surplusHourStatus;
    private String surplusDayStatus;

    private ContractContinueAdapter contractAdapter;
    private final List<Map<String, Object>> selectedCustoms = new ArrayList<>();
    /**
     * Day currently shown, always in yyyyMMdd form; it starts as today and is sent as filterdate
     * by both the list and totals requests.
     */
    private String selectDate = DateFormatUtil.formatNow("yyyyMMdd");
    /**
     * Created lazily on the first calendar open and reused after that, so dates already loaded by
     * loadOperatorDates go on being applied to the same popup.
     */
    private MonthCalendarPopupWindow calendarPopup;
    /**
     * True while the first tab is active. bindItem reads it to hide the revoke icon, and every
     * reload passes it back to switchTab so the same tab stays selected.
     */
    private boolean showAllocated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        setupTitleOnly("操作记录");

        switchTab(true);

        refreshDateText();

        // All three listeners go through switchTab or the calendar, so the single place that
        // reloads data is switchTab.
        binding.idDataClientSelectDate.setOnClickListener(this::onSelectDateClick);
        binding.idHadAllocationLayout.setOnClickListener(this::onAllocatedClick);
        binding.idNoTipLayout.setOnClickListener(this::onNoTipClick);

        contractAdapter = new ContractContinueAdapter(context);
        binding.idContractContinueListview.setAdapter(contractAdapter);
        // A transparent selector removes the default pressed highlight from the list rows.
        binding.idContractContinueListview.setSelector(new ColorDrawable(Color.TRANSPARENT));
        binding.idContractContinueListview.setOnItemClickListener(this::onContractItemClick);
    }

    private void onSelectDateClick(View view) {
        showCalendar();
    }

    private void onAllocatedClick(View view) {
        switchTab(true);
    }

    private void onNoTipClick(View view) {
        switchTab(false);
    }

    /**
     * Removes the first entry in selectedCustoms whose customid matches the tapped row. The break
     * is needed: removing from an ArrayList inside a for-each and then continuing would throw
     * ConcurrentModificationException.
     */
    private void onContractItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> item = contractAdapter.getItem(position);
        for (Map<String, Object> m : selectedCustoms) {
            if (StringUtil.isEqual((String) m.get("customid"), (String) item.get("customid"))) {
                selectedCustoms.remove(m);
                break;
            }
        }
    }

    /**
     * Sets the flag before loading, because the list callback rebinds rows and bindItem reads
     * showAllocated to decide whether the revoke icon shows. true requests remindstatus "2" and
     * false requests "0". The counts are reloaded on every switch, so each call issues two
     * requests.
     */
    private void switchTab(boolean flag){
        showAllocated = flag;
        if (flag){
            binding.idHadAllocationTv.setTextColor(getResources().getColor(R.color.color_f09125));
            binding.idHadAllocationView.setVisibility(View.VISIBLE);
            binding.idNoTipTv.setTextColor(getResources().getColor(R.color.color_727272));
            binding.idNoTipView.setVisibility(View.INVISIBLE);
            loadContractList("2");
        }else {
            binding.idNoTipTv.setTextColor(getResources().getColor(R.color.color_f09125));
            binding.idNoTipView.setVisibility(View.VISIBLE);
            binding.idHadAllocationTv.setTextColor(getResources().getColor(R.color.color_727272));
            binding.idHadAllocationView.setVisibility(View.INVISIBLE);
            loadContractList("0");
        }
        loadTotals();
    }

    /**
     * selectDate(selectDate, true) is called on every open, so the popup always starts on the
     * current day even when it is reused. The popup calls loadOperatorDates back with a start and
     * end date, and calls onDateSelected with the day that was picked.
     */
    private void showCalendar() {
        if (calendarPopup == null) {
            calendarPopup = new MonthCalendarPopupWindow(
                    this,
                    null,
                    (startDate, endDate) -> loadOperatorDates(startDate, endDate),
                    (v, date) -> onDateSelected(v, date));
        }
        calendarPopup.selectDate(selectDate, true);
        calendarPopup.show(binding.idDataClientSelectDate);
    }

    /**
     * Reloads through switchTab(showAllocated) so the tab that is already selected is kept, then
     * closes the popup.
     */
    private void onDateSelected(View view, String date) {
        selectDate = date;
        refreshDateText();
        switchTab(showAllocated);
        calendarPopup.dismiss();
    }

    /**
     * Parses selectDate back from yyyyMMdd and shows it as a year-month-day label with the short
     * weekday, so the header always matches the date the requests send.
     */
    private void refreshDateText() {
        Date date = DateFormatUtil.parseDate(selectDate, "yyyyMMdd");
        String selectStr = DateFormatUtil.formatDate(date, "yyyy年MM月dd日");
        String weekText = DateFormatUtil.getWeekShortName(date);

        binding.idCustomDateTextview.setText(selectStr);
        binding.idDataClientAddWeek.setText(weekText);
    }

    private PopupWindow cancelPopup;

    /**
     * Builds a new popup on every tap and stores it in cancelPopup, so cancelRenewal can close the
     * one currently showing. The anchor must be the row's ImageView, because the overrides swap
     * its image to orange while the popup shows and back to gray when it closes.
     */
    private void showCancelPopup(final Map<String, Object> item, View anchor) {
        final ImageView iv = (ImageView) anchor;
        TextView contentView = new TextView(this);
        contentView.setText("撤销");
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextColor(getResources().getColor(R.color.color_e5e5e5));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        contentView.setPadding(0, 5, 0, 0);
        contentView.setBackground(getResources().getDrawable(R.mipmap.ic_cancel_contrcat_popupwindow));
        contentView.setOnClickListener(view -> {
            onCancelClick(item, view);
        });
        // The last constructor argument, true, makes the popup focusable.
        cancelPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
            @Override
            public void showAsDropDown(View anchor, int xoff, int yoff) {
                super.showAsDropDown(anchor,xoff ,yoff);
                iv.setImageResource(R.mipmap.class_info_point_orange);
            }

            @Override
            public void dismiss() {
                super.dismiss();
                iv.setImageResource(R.mipmap.class_info_point_gray);
            }
        };

        // The transparent background together with outside touch lets a tap outside close the
        // popup; that close goes through the overridden dismiss, so the icon returns to gray.
        cancelPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        cancelPopup.setOutsideTouchable(true);
        // Shifts the popup 28dp to the left of the anchor's left edge and 2 pixels below it.
        cancelPopup.showAsDropDown(anchor, -DensityUtil.dip2px(this,28),2);
    }

    /**
     * Sends the whole row map, including its contract list, on to cancelRenewal.
     */
    private void onCancelClick(Map custom, View view) {
        cancelRenewal(custom);
    }

    /**
     * Binds each customer row. Its contracts are added as child views of idContractMessageLayout,
     * and the expand/collapse state is kept under "state" inside the row's own data map, so it
     * survives when the row is rebound.
     */
    private class ContractContinueAdapter extends SeldaVanBaseAdapter<ItemContractContinueBinding>{

        ContractContinueAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(int position, ItemContractContinueBinding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);

            itemViewBinding.idSelectIvOne.setVisibility(View.VISIBLE);
            // Resets the icon to gray on each bind; a recycled view may still show orange from a
            // popup opened on another row.
            itemViewBinding.idSelectIv.setImageResource(R.mipmap.class_info_point_gray);
            itemViewBinding.idSelectIv.setOnClickListener(view -> onCancelTipClick(item, view));
            // A salestatus of "0" greys the sales name and disables the layout. A disabled view
            // does not fire its click listener, so the warning dialog set below can only open for
            // rows whose salestatus is not "0".
            if ("0".equals(item.get("salestatus"))){
                itemViewBinding.idSalePower.setVisibility(View.INVISIBLE);
                itemViewBinding.idSaleViewLayout.setEnabled(false);
                itemViewBinding.idSalesNameTv.setTextColor(Color.parseColor("#999999"));
            }else {
                itemViewBinding.idSalePower.setVisibility(View.VISIBLE);
                itemViewBinding.idSaleViewLayout.setEnabled(true);
                itemViewBinding.idSalesNameTv.setTextColor(Color.RED);
            }
            itemViewBinding.idSaleViewLayout.setOnClickListener(view -> {
                new SimpleWarningDialog((Activity) view.getContext()).showWarning(null, "该员工已无销售人员权限");
            });
            // The revoke icon is hidden and disabled in the first tab, so the revoke popup can
            // only be reached from the second tab.
            if (showAllocated){
                itemViewBinding.idSelectIv.setVisibility(View.INVISIBLE);
                itemViewBinding.idSelectIv.setEnabled(false);
            }else {
                itemViewBinding.idSelectIv.setVisibility(View.VISIBLE);
                itemViewBinding.idSelectIv.setEnabled(true);
            }
            String mobileno = (String) item.get("mobileno");
            String customname = (String) item.get("customname");
            itemViewBinding.idCustomNameTv.setText(customname);
            // A blank mobileno is replaced by a placeholder text meaning the number was not
            // entered.
            if (StringUtil.isBlank(mobileno)) {
                mobileno = "号码未录入";
            }

            itemViewBinding.idPhoneTv.setText(mobileno);
            String sales = (String) item.get("salename");
            // With no sales name the power icon is hidden and disabled whatever salestatus set
            // above.
            if (StringUtil.isBlank(sales)) {
                itemViewBinding.idSalesNameTv.setText("");
                itemViewBinding.idSalePower.setVisibility(View.INVISIBLE);
                itemViewBinding.idSalePower.setEnabled(false);
            } else {
                itemViewBinding.idSalesNameTv.setText("销售顾问: " + item.get("salename"));
            }
            itemViewBinding.idCustomNameTv.setOnClickListener(view -> openCustomRecord(item, view));

            // Clears the contract views a recycled row may still hold; without this, each rebind
            // would add another set of children.
            itemViewBinding.idContractMessageLayout.removeAllViews();
            List<Map<String, Object>> studentDatas = (List<Map<String, Object>>) item.get("contract");
            int contractCount = studentDatas.size();

            // Each contract's view starts collapsed: its divider is hidden and every child after
            // the first is GONE. The state block after the loop then applies the row's saved
            // state.
            for (int i = 0; i < contractCount; i++) {
                final Map<String,Object> studentMap = studentDatas.get(i);
                View childView = getLayoutInflater().inflate(R.layout.item_contract_continue2, null, false);
                String studentname = (String) studentMap.get("studentname");
                String productname = (String) studentMap.get("productname");
                String surplushour = StringUtil.formatHourString((String) studentMap.get("surplushour"));
                String surplusday = (String) studentMap.get("surplusday");
                String gradename = (String) studentMap.get("gradename");
                // Any sign is dropped and counts over 999 are capped: "-5" becomes "5" in the
                // first template, "1200" becomes "999+" in the second. A value that is not an
                // integer is caught and put into the template unchanged.
                if (!StringUtil.isBlank(surplusday)){
                    try{
                        //负数表示还有多少天过期，否则表示已过期多少天
                        if (surplusday.startsWith("-")){
                            try {
                                int days = Math.abs(Integer.parseInt(surplusday));
                                surplusday = days > 999 ? "999+" : days + "";
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            surplusday = String.format("还有%s天过期", surplusday);
                        }else {
                            try {
                                int days = Math.abs(Integer.parseInt(surplusday));
                                surplusday = days > 999 ? "999+" : days + "";
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            surplusday = String.format("已过期%s天", surplusday);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }

                childView.findViewById(R.id.id_line).setVisibility(View.GONE);
                if (i != 0){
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

                //第二排赋值
                TextView id_old_day_tv = childView.findViewById(R.id.id_old_day_tv);
                TextView id_class_name_tv = childView.findViewById(R.id.id_class_name_tv);
                TextView id_surplus_class_hour_tv = childView.findViewById(R.id.id_surplus_class_hour_tv);
                View id_old_day_view = childView.findViewById(R.id.id_old_day_view);
                id_student_click_layout.setOnClickListener(view -> {
                    openStudentInfo(studentMap,view);
                });
                id_contract_click_layout.setOnClickListener(view -> {
                    openContractDetail(studentMap,view);
                });
                id_old_day_tv.setText(surplusday);
                if (StringUtil.isBlank(gradename)){
                    gradename="无";
                }
                id_class_name_tv.setText(gradename);


                itemViewBinding.idContractMessageLayout.addView(childView);

                // Colours are reset to gray on every bind before the threshold checks, so a
                // recycled view does not keep orange from an earlier row.
                id_class_hour_tv.setTextColor(Color.parseColor("#666666"));
                id_surplus_class_hour_tv.setTextColor(Color.parseColor("#666666"));
                id_old_day_tv.setTextColor(Color.parseColor("#666666"));
                id_old_day_view.setBackground(
                    getResources().getDrawable(R.drawable.bg_cricle_666666));
                // Orange when the threshold is at least the row's remaining hours. With a
                // threshold of "10", a row with "8" turns orange and a row with "12" does not. The
                // check uses the raw surplushour string, not the formatted text shown on screen.
                if ("1".equals(surplusHourStatus) && Float.parseFloat(surplusHour) >= Float.parseFloat((String) studentMap.get("surplushour"))) {
                    //剩余课时变橙色
                    id_class_hour_tv.setTextColor(Color.parseColor("#f09125"));
                    id_surplus_class_hour_tv.setTextColor(Color.parseColor("#f09125"));

                }
                // Shows orange when the threshold is at least the negated server value. With a
                // threshold of 7, a server value of -5 gives 7 >= 5, so the row is orange; a value
                // of 3 (expired three days) gives 7 >= -3, also orange. A blank row surplusday skips
                // the highlight. The line throws if surplusDay is null or either value is not an
                // integer, because the status check alone does not guard the parse.
                if ("1".equals(surplusDayStatus) && !StringUtil.isBlank((String) studentMap.get("surplusday")) && Integer.parseInt(surplusDay) >= -Integer.parseInt((String) studentMap.get("surplusday"))) {
                    //剩余天数变橙色
                    id_old_day_tv.setTextColor(Color.parseColor("#f09125"));
                    id_old_day_view.setBackground(
                        getResources()
                            .getDrawable(R.drawable.bg_circle_f09125));

                }



            }//for

            // The expand control is hidden when a customer has only one contract, since nothing is
            // collapsed.
            if (contractCount == 1) {
                itemViewBinding.idMoreLayout.setVisibility(View.GONE);
            } else {
                itemViewBinding.idMoreLayout.setVisibility(View.VISIBLE);
            }
            //总开关 ，点击展开或收起更多合同
            ViewGroup parentView = itemViewBinding.idContractMessageLayout;
            ImageView animImage = itemViewBinding.idMoreMessageIv;
            TextView animTipTv = itemViewBinding.idMoreMessageTipTv;
            // Tapping toggles between collapsed (state null or "0") and expanded ("1"). Expanding
            // shows every child and a divider on all but the last; with three contracts, dividers
            // show on the first two. Collapsing keeps only the first child and hides every
            // divider. The new state is written into the row map so a rebind restores it.
            itemViewBinding.idMoreMessageLayout.setOnClickListener(view -> {

                if (item.get("state") == null ||
                    "0".equals(item.get("state"))) {
                    animImage.setImageResource(R.mipmap.ic_data_class_arrays_count);
                    int childNum = parentView.getChildCount();
                    item.put("state", "1");
                    for (int i = 0; i < childNum; i++) {
                        parentView.getChildAt(i).setVisibility(View.VISIBLE);
                        if (childNum != 1 && i != childNum - 1) {
                            parentView.getChildAt(i).findViewById(R.id.id_line).setVisibility(View.VISIBLE);
                        }
                    }
                    animTipTv.setText("收起");
                } else {
                    animImage.setImageResource(R.mipmap.ic_data_class_arrays_count_dowm);
                    int childNum = parentView.getChildCount();
                    item.put("state", "0");
                    for (int i = 0; i < childNum; i++) {
                        if (i != 0) {
                            parentView.getChildAt(i).setVisibility(View.GONE);
                        }
                        parentView.getChildAt(i).findViewById(R.id.id_line).setVisibility(View.GONE);
                    }
                    animTipTv.setText("更多过期合同");
                }
            });


            // 在这里进行对View可见状态的设置，依据item的状态决定合同的收起或者展开
            int childCount = parentView.getChildCount();
            // Reapplies the saved state on each bind, because the loop above always builds the
            // children collapsed and a recycled row must match its own map, not the previous one.
            animImage.clearAnimation();
            if (item.get("state") == null ||
                "0".equals(item.get("state"))) {
                itemViewBinding.idMoreMessageIv.setImageResource(R.mipmap.ic_data_class_arrays_count_dowm);
                for (int i = 0; i < childCount; i++) {
                    if (i != 0) {
                        parentView.getChildAt(i).setVisibility(View.GONE);
                    }
                    parentView.getChildAt(i).findViewById(R.id.id_line).setVisibility(View.GONE);
                }
                animTipTv.setText("更多过期合同");
            } else if ("1".equals(item.get("state"))) {
                itemViewBinding.idMoreMessageIv.setImageResource(R.mipmap.ic_data_class_arrays_count);
                for (int i = 0; i < childCount; i++) {
                    parentView.getChildAt(i).setVisibility(View.VISIBLE);
                    // contractCount equals the child count here, since the layout was cleared and
                    // then filled once per contract.
                    if (contractCount != 1 && i != contractCount - 1) {
                        parentView.getChildAt(i).findViewById(R.id.id_line).setVisibility(View.VISIBLE);
                    }
                }
                animTipTv.setText("收起");
            }
        }

        private void onCancelTipClick(Map item, View view) {
            showCancelPopup(item, view);
        }

        /**
         * Each of these opens a detail screen, passing only the id read from the row or contract
         * map as its extra.
         */
        private void openCustomRecord(Map item, View view) {
            Intent intent = new Intent(view.getContext(), CustomRecordDetailActivity.class);
            intent.putExtra("customid", (String) item.get("customid"));
            startActivity(intent);
        }

        private void openStudentInfo(Map studentMap, View view) {
            Intent intent = new Intent(view.getContext(), CustomStudentInfoActivity.class);
            intent.putExtra("studentid", (String) studentMap.get("studentid"));
            startActivity(intent);
        }
        private void openContractDetail(Map studentMap, View view) {
            Intent intent = new Intent(view.getContext(), StudentContractDetailActivity.class);
            intent.putExtra("contractid", (String) studentMap.get("contractid"));
            startActivity(intent);
        }

    }



    /**
     * Copies App.requestParams into a new map before adding filterdate, so the shared parameters
     * stay unchanged. remindstatus is sent unless it is "1"; switchTab passes "2" or "0".
     */
    private void loadContractList(final String remindstatus) {
        ArrayMap<String, Object> lineMap = new ArrayMap<>(App.requestParams);
        lineMap.put("filterdate", selectDate);
        if (!"1".equals(remindstatus)) {
            lineMap.put("remindstatus", remindstatus);
        }
        PostRequestManager.postWithLoading(context, RequestUrl.RENEWAL_RENEWAL_LIST.getFullUrl(), lineMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                if (JsonUtils.isSuccess(result)) {
                    // The nested lists and maps form a key template passed to
                    // JsonUtils.extractMap; the result is read back under the same keys, with each
                    // customer's contracts under "contract".
                    List<Object> chrildlist = new ArrayList<>();
                    chrildlist.add("studentname");
                    chrildlist.add("studentid");
                    chrildlist.add("productname");
                    chrildlist.add("contractid");
                    chrildlist.add("surplushour");
                    chrildlist.add("gradename");
                    chrildlist.add("surplusday");
                    chrildlist.add("salestatus");

                    Map<String, Object> childMap = new HashMap<>();
                    childMap.put("contract", chrildlist);

                    List<Object> list = new ArrayList<>();
                    list.add("customname");
                    list.add("customid");
                    list.add("salename");
                    list.add("saleid");
                    list.add("mobileno");
                    list.add("customname");
                    list.add("salestatus");
                    list.add("contractstatus");
                    list.add(childMap);

                    Map<String, Object> lineMap = new HashMap<>();
                    lineMap.put("datalist", list);
                    lineMap.put("surplusdaystatus", "surplusdaystatus");
                    lineMap.put("surplushourstatus", "surplushourstatus");
                    lineMap.put("surplushour", "surplushour");
                    lineMap.put("surplusday", "surplusday");

                    Map<String, Object> dataMap = JsonUtils.extractMap(result, lineMap);

                    // The thresholds are stored before setData, so the rebinding that follows
                    // already compares against this response's values.
                    surplusDayStatus = (String) dataMap.get("surplusdaystatus");
                    surplusHourStatus = (String) dataMap.get("surplushourstatus");
                    surplusHour = (String) dataMap.get("surplushour");
                    surplusDay = (String) dataMap.get("surplusday");

                    List<Map<String, Object>> resultList = (List<Map<String, Object>>) dataMap.get("datalist");
                    // An empty or missing list clears the adapter, so the old rows go away and the
                    // no-data tip shows.
                    contractAdapter.setData(resultList != null ? resultList : new ArrayList<Map<String, Object>>());
                    if (!contractAdapter.isEmpty()) {
                        binding.idNoDataTipLayout.setVisibility(View.GONE);
                    } else {
                        binding.idNoDataTipLayout.setVisibility(View.VISIBLE);
                    }
                    contractAdapter.notifyDataSetChanged();
                } else {
                    // When the response is not a success, errmsg is shown and the current rows are
                    // left as they were.
                    showToast(result.get("errmsg").toString());
                }
            }
        });
    }

    /**
     * Fills the two tab labels with counts from the response: hasassign for the first tab and
     * unremind for the second. It is sent with the same filterdate as the list.
     */
    private void loadTotals() {
        String url = RequestUrl.RENEWAL_RENEWAL_TOTAL.getFullUrl();
        ArrayMap<String, Object> lineMap = new ArrayMap<>(App.requestParams);
        lineMap.put("filterdate", selectDate);
        PostRequestManager.postWithLoading(context, url, lineMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                if (JsonUtils.isSuccess(result)) {
                    String hasassign = result.getString("hasassign");
                    String unremind = result.getString("unremind");
                    binding.idNoTipTv.setText("不再提醒 " + unremind);
                    binding.idHadAllocationTv.setText("已分配 " + hasassign);
                } else {
                    showToast(result.get("errmsg").toString());
                }
            }
        });
    }

    /**
     * Sends renewalstatus "1" with one customer entry holding customid, saleid and one contractid
     * map for every contract in the row, so a single tap covers all of that customer's contracts.
     * On success the popup is closed and the current tab is reloaded, which also refreshes both
     * counts.
     */
    private void cancelRenewal(Map<String, Object> item) {
        String url = RequestUrl.RENEWAL_RENEWAL.getFullUrl();
        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("renewalstatus", "1");
        Map<String, Object> customMap = new HashMap<>();
        customMap.put("customid", item.get("customid"));
        customMap.put("saleid", item.get("saleid"));
        List<Map<String, Object>> studentDatas = (List<Map<String, Object>>) item.get("contract");
        List<Map<String, Object>> contractList = new ArrayList<>();
        for (Map<String, Object> studentMap : studentDatas) {
            Map<String, Object> contractMap = new HashMap<>();
            contractMap.put("contractid", studentMap.get("contractid"));
            contractList.add(contractMap);
        }
        customMap.put("contractlist", contractList);
        argMap.put("customlist", Collections.singletonList(customMap));
        PostRequestManager.postWithLoading(this, url, argMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                if (JsonUtils.isSuccess(result)) {
                    showToast("撤销成功");
                    if (cancelPopup != null && cancelPopup.isShowing()) {
                        cancelPopup.dismiss();
                    }
                    switchTab(showAllocated);
                } else {
                    showToast(result.getString("errmsg"));
                }
            }
        });
    }

    /**
     * Called by the calendar with a date range. Every date string in datalist is marked with mode
     * "5" and passed to the popup in one updateData call. It uses post with false rather than
     * postWithLoading, and a failed response is ignored without a toast.
     */
    private void loadOperatorDates(String startDate, String endDate) {
        String url = RequestUrl.RENEWAL_RENEWAL_OPERATOR_DATE.getFullUrl();
        ArrayMap<String,Object> lineMap=new ArrayMap<>(App.requestParams);
        lineMap.put("startdate",startDate);
        lineMap.put("enddate",endDate);
        PostRequestManager.post(context,url,lineMap,false,new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                if(JsonUtils.isSuccess(result)){
                    JSONArray jsonArray = result.getJSONArray("datalist");

                    ArrayMap<String,Object> timeModeMap = new ArrayMap<>();//<时间,模式>

                    for (int i = 0; i < jsonArray.length(); i++) {
                        String data = jsonArray.getString(i);
                        timeModeMap.put(data, "5");
                    }
                    calendarPopup.updateData(timeModeMap);
                }
            }
        });
    }
}
