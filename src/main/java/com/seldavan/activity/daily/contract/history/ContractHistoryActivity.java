/*
 * Lists contract records fetched page by page from the contract list endpoint and lets the user
 * narrow them by status, date, student and salesperson. The filter values live in fields. The
 * status comes from a dialog and the date from a wheel picker. The student and salesperson come
 * back from other activities under request codes 100 and 105. A pick alone never reloads: the
 * confirm and reset buttons collapse the filter panel and fetch page one with the current fields,
 * while pulling down reloads and pulling up appends the next page. Tapping a row opens its detail
 * under code 106, and an OK result from there reloads the list.
 */
package com.seldavan.activity.daily.contract.history;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.house.StudentContractDetailActivity;
import com.seldavan.activity.util.SalesChooseActivity;
import com.seldavan.databinding.ActivityContractHistoryBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.component.wheel.TimePopupWindow;
import com.seldavan.util.component.wheel.TimePopupWindow;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ContractHistoryActivity extends BaseActivity<ActivityContractHistoryBinding> {

    /**
     * Holds the rows currently shown; loadList replaces or extends its data, and the item click
     * reads the row map back from it by position.
     */
    private final ContractHistoryAdapter adapter = new ContractHistoryAdapter(context);
    /**
     * Date filter in the compact yyyyMMdd form sent to the server; a blank value counts as no date
     * filter when the empty-state image is chosen.
     */
    private String selectedDate;
    /**
     * The same date as yyyy-MM-dd, used only for the label and never sent.
     */
    private String selectedDateText;
    private String studentId;
    private String studentName;
    private String salesId;
    private String salesName;
    /**
     * Status filter as read from the dialog row tags; reset restores 0, and 0 counts as no status
     * filter when the empty-state image is chosen.
     */
    private int contractStatus = 0;
    /**
     * Tracks whether the filter panel is open, so that the expand toggle, confirm and reset keep
     * the arrow icon and the panel visibility in step.
     */
    private boolean filterExpanded = false;

    /**
     * Both popups are built on first use and then reused, so their listeners are wired only once.
     */
    private Dialog contractTypeDialog;
    private TimePopupWindow datePicker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initRefresh();
        initListeners();
        // The initial load fetches page one with every filter unset.
        loadList(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results are handled. Code 100 carries a student from
        // ChooseContractStudentActivity, 105 a salesperson and 106 a return from contract detail;
        // the first two only update fields and labels, and take effect on the next load.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100:
                    studentId = data.getStringExtra("studentid");
                    studentName = data.getStringExtra("studentname");
                    binding.idContractHistoryStudent.setText(studentName);
                    break;
                case 105:
                    salesId = data.getStringExtra("id");
                    salesName = data.getStringExtra("name");
                    binding.idContractHistorySale.setText(salesName);
                    break;
                // The detail screen may have changed the contract, so page one is fetched again.
                case 106:
                    loadList(false);
                    break;
                default:
                    break;
            }
        }
    }

    private void initViews() {
        setupTitleOnly("合同历史");
        TextViewUtil.makeBold(binding.idTopTv);
        binding.idContractHistoryListview.setAdapter(adapter);
    }

    private void initRefresh() {
        // BOTH enables both pull directions: pulling down restarts at page one, and pulling up
        // requests the next page.
        binding.idRefreshScrollView.setMode(PullToRefreshBase.Mode.BOTH);
        PullToRefreshUtil.applyRefreshLabels(binding.idRefreshScrollView);
        binding.idRefreshScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadList(true);
            }
        });
    }

    private void initListeners() {
        binding.idSelectTypeLayout.setOnClickListener(this::onTypeClick);
        binding.idSelectTimeLayout.setOnClickListener(this::onTimeClick);
        binding.idSelectStudentLayout.setOnClickListener(this::onStudentClick);
        binding.idSelectSaleLayout.setOnClickListener(this::onSaleClick);
        binding.idReturnBtn.setOnClickListener(this::onResetClick);
        binding.idOkBtn.setOnClickListener(this::onConfirmClick);
        binding.idContractHistoryListview.setOnItemClickListener(this::onItemClick);
        binding.idExpandLayout.setOnClickListener(this::onExpandClick);
    }

    private void onTypeClick(View v) {
        showContractTypeDialog();
    }

    private void onTimeClick(View v) {
        showTimePicker();
    }

    private void onStudentClick(View v) {
        Intent intent = new Intent(v.getContext(), ChooseContractStudentActivity.class);
        Bundle bundle = new Bundle();
        // Passes the student type to the chooser as the string "1" in the extras bundle.
        bundle.putString("studenttype", "1");
        intent.putExtras(bundle);
        startActivityForResult(intent, 100);
    }

    private void onSaleClick(View v) {
        Intent intent = new Intent(context, SalesChooseActivity.class);
        // Passes the current sales id, which stays null until a pick or a reset sets it.
        intent.putExtra("id", salesId);
        startActivityForResult(intent, 105);
    }

    /**
     * Clears every filter, collapses the panel and reloads page one with nothing filtered.
     */
    private void onResetClick(View v) {
        resetFilter();
        filterExpanded = false;
        binding.idExpandeSelectLayout.setVisibility(View.GONE);
        binding.idExpandIv.setImageResource(R.mipmap.ic_contract_select_gray);
        loadList(false);
    }

    /**
     * Applies the filters the pickers have already stored; it only collapses the panel and reloads
     * page one.
     */
    private void onConfirmClick(View v) {
        filterExpanded = false;
        binding.idExpandeSelectLayout.setVisibility(View.GONE);
        binding.idExpandIv.setImageResource(R.mipmap.ic_contract_select_gray);
        loadList(false);
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String, Object> item = adapter.getItem(position);
        Intent intent = new Intent(parent.getContext(), StudentContractDetailActivity.class);
        // The row's "id" value is cast to String and handed to the detail screen as "contractid".
        intent.putExtra("contractid", (String) item.get("id"));
        startActivityForResult(intent, 106);
    }

    /**
     * Toggles the filter panel; the orange icon marks it open and the gray icon marks it closed.
     */
    private void onExpandClick(View v) {
        if (filterExpanded) {
            filterExpanded = false;
            binding.idExpandIv.setImageResource(R.mipmap.ic_contract_select_gray);
            binding.idExpandeSelectLayout.setVisibility(View.GONE);
        } else {
            filterExpanded = true;
            binding.idExpandIv.setImageResource(R.mipmap.ic_contract_select_orange);
            binding.idExpandeSelectLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets every filter to an empty string and status 0, then clears each label and restores its
     * placeholder hint.
     */
    private void resetFilter() {
        selectedDate = "";
        selectedDateText = "";
        studentId = "";
        studentName = "";
        salesId = "";
        salesName = "";
        contractStatus = 0;
        binding.idContractHistoryType.setText("");
        binding.idContractHistoryTime.setText("");
        binding.idContractHistoryStudent.setText("");
        binding.idContractHistorySale.setText("");
        binding.idContractHistoryType.setHint("请选择");
        binding.idContractHistoryTime.setHint("请选择");
        binding.idContractHistoryStudent.setHint("请选择");
        binding.idContractHistorySale.setHint("请选择");
    }

    private void showTimePicker() {
        if (datePicker == null) {
            datePicker = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
            datePicker.setCyclic(true);
            datePicker.setOnTimeSelectListener(this::onDateSelected);
        }
        // Opens the wheel on the stored date, or on today when none is stored, by formatting now
        // as yyyyMMdd and parsing it back.
        Date date = DateFormatUtil.parseDate(StringUtil.isBlank(selectedDate) ? DateFormatUtil.formatNow("yyyyMMdd") : selectedDate, "yyyyMMdd");
        datePicker.showAtLocation(binding.idContractHistoryListview, Gravity.BOTTOM, 0, 0, date);
    }

    /**
     * Stores both formats: the display text for the label and the compact form for the request.
     */
    private void onDateSelected(Date date) {
        selectedDateText = DateFormatUtil.formatDate(date, "yyyy-MM-dd");
        binding.idContractHistoryTime.setText(selectedDateText);
        selectedDate = DateFormatUtil.formatDate(date, "yyyyMMdd");
    }

    private void loadList(final boolean loadMore) {
        // A fresh load restarts at page 1, while load-more increments, so page 3 becomes 4; pager
        // is inherited from the base activity.
        pager.pageNum = loadMore ? pager.pageNum + 1 : 1;
        String url = RequestUrl.CONTRACT_LIST.getFullUrl();
        // Builds a new parameter map that starts from the shared App.requestParams, then adds the
        // filter and paging keys.
        ArrayMap<String, Object> parameter = new ArrayMap<>(App.requestParams);
        parameter.put("date", selectedDate);
        parameter.put("studentid", studentId);
        parameter.put("salesid", salesId);
        parameter.put("status", contractStatus);
        parameter.put("page", pager.pageNum);
        // Requests 10 rows per page.
        parameter.put("rp", 10);

        com.seldavan.util.volley.PostRequestManager.post(context, url, parameter, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Rows of this page only; they are appended when loading more and otherwise
                // replace the list.
                List<Map<String, Object>> pageRows = JsonUtils.getDataList(result);
                if (loadMore) {
                    adapter.addData(pageRows);
                } else {
                    adapter.setData(pageRows);
                }
                // The empty check covers the whole adapter, so an empty later page keeps the
                // earlier rows visible and falls through to the toast below instead.
                if (adapter.isEmpty()) {
                    binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.VISIBLE);
                    binding.idStandView.setVisibility(View.VISIBLE);
                    // Shows the plain no-contract image when no filter is set, and the filtered
                    // no-result image when any of the four filters is set.
                    if (StringUtil.isBlank(selectedDate) && StringUtil.isBlank(studentId) && StringUtil.isBlank(salesId) && contractStatus == 0) {
                        binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_no_contract);
                    } else {
                        binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_no_filter_contract);
                    }
                } else {
                    binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.GONE);
                    binding.idStandView.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
                // Stops the refresh indicator in either direction once the data is bound.
                binding.idRefreshScrollView.onRefreshComplete();
                // An empty extra page means there is nothing further to load, which the toast
                // reports.
                if (loadMore && pageRows.size() == 0) {
                    PullToRefreshUtil.showCustomToast(context);
                }
            }
        });
    }

    private void showContractTypeDialog() {
        if (contractTypeDialog == null) {
            contractTypeDialog = new Dialog(context);
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_choose_contract_type, null, false);
            // Every status row gets the same handler, which reads the status from the tag of the
            // clicked row.
            for (int resId : Arrays.asList(
                    R.id.id_dialog_choose_contract_type_all_layout,
                    R.id.id_dialog_choose_contract_type_not_use_layout,
                    R.id.id_dialog_choose_contract_type_in_use_layout,
                    R.id.id_dialog_choose_contract_type_expire_layout,
                    R.id.id_dialog_choose_contract_type_cancel_layout,
                    R.id.id_dialog_choose_contract_type_refund_layout
            )) {
                view.findViewById(resId).setOnClickListener(this::onContractTypeSelected);
            }
            if (contractTypeDialog.getWindow() != null) {
                contractTypeDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Touches outside the dialog do not close it; picking a row dismisses it.
            contractTypeDialog.setCanceledOnTouchOutside(false);
            contractTypeDialog.setContentView(view);
            DialogUtil.setDialogWidth(this, view);
        }

        // Runs on every show to mark the current status: with status 2, the icon tagged "102" is
        // shown and the other five are hidden.
        for (int resId : Arrays.asList(
                R.id.id_dialog_choose_contract_type_all_iv,
                R.id.id_dialog_choose_contract_type_not_use_iv, 
                R.id.id_dialog_choose_contract_type_in_use_iv, 
                R.id.id_dialog_choose_contract_type_expire_iv, 
                R.id.id_dialog_choose_contract_type_cancel_iv, 
                R.id.id_dialog_choose_contract_type_refund_iv)) {
            View icon = contractTypeDialog.findViewById(resId);
            // icon tags hold the status value plus 100
            icon.setVisibility(Integer.parseInt((String) icon.getTag()) == contractStatus + 100 ? View.VISIBLE : View.INVISIBLE);
        }

        contractTypeDialog.show();
    }

    private void onContractTypeSelected(View v) {
        // Row tags hold the raw status as a string; the switch sets labels for 0 to 5, and any
        // other value leaves the label unchanged.
        contractStatus = Integer.parseInt((String) v.getTag());
        switch (contractStatus) {
            case 0:
                binding.idContractHistoryType.setText("全部");
                break;
            case 1:
                binding.idContractHistoryType.setText("未启用");
                break;
            case 2:
                binding.idContractHistoryType.setText("生效中");
                break;
            case 3:
                binding.idContractHistoryType.setText("已过期");
                break;
            case 4:
                binding.idContractHistoryType.setText("已撤销");
                break;
            case 5:
                binding.idContractHistoryType.setText("已退费");
                break;
            default:
                break;
        }
        // Only closes the dialog; the list reloads when the user confirms.
        contractTypeDialog.dismiss();
    }
}
