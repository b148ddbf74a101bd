/*
 * Drives a filter panel with five conditions (operation type, operator, target student, start date
 * and end date) and turns them into request parameters. The panel shows either a condition layout
 * or an option list. Tapping a condition fills the one shared OptionAdapter, with a fixed list or
 * a POST result, and switches to the list. Picking a row writes the matching field and switches
 * back. collectParams reads those fields to build the query, and dismissFilter colours the
 * top-right icon by whether any condition is set. The student list request sends whatever goodsId
 * setGoodsId last stored.
 */
package com.seldavan.activity.daily.storage;

import android.content.Context;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.ItemStatusLayoutBinding;
import com.seldavan.databinding.LayoutStorageRecordFilterBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.suppot.BaseFilterSupport;
import com.seldavan.util.common.suppot.IFilterSupport;
import com.seldavan.util.common.suppot.IRequestCallBack;
import com.seldavan.util.component.calendarutil.MonthCalendarPopupWindow;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 库存流水筛选弹框
 */
class StorageRecordFilter extends BaseFilterSupport<LayoutStorageRecordFilterBinding> {

    /**
     * One adapter serves all three option lists; its optionType says which list is shown and so
     * which field a row click writes.
     */
    private OptionAdapter optionAdapter;
    /**
     * 操作类型
     */
    private int operateType = -1;
    /**
     * 操作人
     */
    private String operatorId = "";
    /**
     * 目标学员
     */
    private String studentId = "";
    /**
     * 开始日期
     */
    private String startDate;
    /**
     * 结束日期
     */
    private String endDate;

    /**
     * Not a user-visible condition: it only scopes the student list request as "gid" and is
     * ignored by the filter-active check and collectParams.
     */
    private String goodsId;

    StorageRecordFilter(IFilterSupport support, IRequestCallBack callBack) {
        super(support, callBack);
    }

    @Override
    protected void dismissFilter() {
        super.dismissFilter();
        // A condition counts as active when it differs from the values resetFilters writes, so
        // after a reset (type -1, blank ids, null dates) the icon is gray.
        boolean filter = operateType != -1 || !StringUtil.isBlank(operatorId) || !StringUtil.isBlank(studentId)
                || !StringUtil.isBlank(startDate) || !StringUtil.isBlank(endDate);
        topRightImage.setImageResource(filter ? R.mipmap.ic_custom_filter_orange : R.mipmap.ic_custom_filter_gray);
    }

    @Override
    protected void bindContent() {
        optionAdapter = new OptionAdapter(support.getActivity());
        binding.selectListView.setAdapter(optionAdapter);
        binding.selectListView.setOnItemClickListener(this::onOptionClicked);
        binding.backLayout.setOnClickListener(this::onBackClicked);
        binding.operateTypeLayout.setOnClickListener(this::onOperateTypeClicked);
        binding.operatorLayout.setOnClickListener(this::onOperatorClicked);
        binding.studentLayout.setOnClickListener(this::onStudentClicked);
        binding.startDateLayout.setOnClickListener(this::onStartDateClicked);
        binding.endDateLayout.setOnClickListener(this::onEndDateClicked);
        binding.idSelectResetBtn.setOnClickListener(this::onResetClicked);
        binding.idSelectAgreeBtn.setOnClickListener(this::onAgreeClicked);
    }

    private void onOptionClicked(AdapterView<?> parent, View view, int position, long id) {
        // Rows of lists 0 and 1 use keys "id" and "name", while student rows use "studentid" and
        // "studentname", matching the lists built below.
        Map<String, Object> data = optionAdapter.getItem(position);
        int optionType = optionAdapter.getOptionType();
        switch (optionType) {
            case 0: // 操做类型
                // The cast unboxes the Integer ids (-1, 0, 1) put into the fixed operation-type
                // rows.
                operateType = (int) data.get("id");
                binding.operateTypeTv.setText((String) data.get("name"));
                break;
            case 1: // 操作人
                // Picking the "全部" row stores an empty id, which collectParams then leaves out,
                // clearing the operator condition.
                operatorId = (String) data.get("id");
                binding.operatorTv.setText((String) data.get("name"));
                break;
            case 2: // 目标学员
                studentId = (String) data.get("studentid");
                binding.studentTv.setText((String) data.get("studentname"));
                break;
        }
        // Any pick returns to the condition layout, so one tap both selects and closes the list.
        showConditionPanel();
    }

    private void onBackClicked(View v) {
        showConditionPanel();
    }

    private void onOperateTypeClicked(View v) {
        showOperateTypeList();
    }

    private void onOperatorClicked(View v) {
        loadOperators();
    }

    private void onStudentClicked(View v) {
        loadStudents();
    }

    private void onStartDateClicked(View v) {
        showStartDatePicker();
    }

    private void onEndDateClicked(View v) {
        showEndDatePicker();
    }

    private void onResetClicked(View v) {
        resetFilters();
    }

    private void onAgreeClicked(View v) {
        // Confirm only calls the base onCancel; the values were already stored in fields when each
        // option or date was picked.
        onCancel();
    }

    /**
     * 展示条件列表
     */
    protected void showConditionPanel() {
        // Inverse of the list view: hides the back button and list and shows the conditions again.
        binding.titleTv.setText("筛选");
        binding.backLayout.setVisibility(View.GONE);
        binding.selectLayout.setVisibility(View.GONE);
        binding.conditionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 重置筛选项
     */
    protected void resetFilters() {
        // Restores exactly the values the filter-active check treats as empty; goodsId is kept,
        // and the icon is only recoloured in dismissFilter.
        operateType = -1;
        operatorId = "";
        studentId = "";
        startDate = null;
        endDate = null;
        binding.operateTypeTv.setText("全部");
        binding.operatorTv.setText("全部");
        binding.studentTv.setText("全部");
        binding.startDateTv.setText("");
        binding.endDateTv.setText("");
    }

    @Override
    protected Map<String, Object> collectParams() {
        ArrayMap<String, Object> params = new ArrayMap<>();
        // typefilter is always sent, -1 meaning all types, while the other keys are added only
        // when set; for example choosing only operator "u1" gives {typefilter=-1,
        // operatorfilter=u1}.
        params.put("typefilter", operateType);
        if (!StringUtil.isBlank(operatorId))
            params.put("operatorfilter", operatorId);
        if (!StringUtil.isBlank(studentId))
            params.put("studentid", studentId);
        if (!StringUtil.isBlank(startDate))
            params.put("filterstartdate", startDate);
        if (!StringUtil.isBlank(endDate))
            params.put("filterenddate", endDate);
        return params;
    }

    /**
     * 操作类型列表
     */
    private void showOperateTypeList() {
        // Ids -1, 0 and 1 are the values operateType can hold, with -1 as "全部" so it matches the
        // reset state.
        Map<String, Object> all = new ArrayMap<>();
        all.put("id", -1);
        all.put("name", "全部");
        Map<String, Object> import_ = new ArrayMap<>();
        import_.put("id", 0);
        import_.put("name", "入库");
        Map<String, Object> export = new ArrayMap<>();
        export.put("id", 1);
        export.put("name", "出库");
        // The type is switched before the data so that bindItem and onOptionClicked read the keys
        // of this list.
        optionAdapter.setOptionType(0);
        optionAdapter.setData(Arrays.asList(all, import_, export));
        binding.titleTv.setText("操作类型");
        binding.backLayout.setVisibility(View.VISIBLE);
        binding.selectLayout.setVisibility(View.VISIBLE);
        binding.conditionLayout.setVisibility(View.GONE);
    }

    /**
     * 操作人列表
     */
    private void loadOperators() {
        // A new map is built from the shared App.requestParams so the extra key goes only into
        // this request.
        Map<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("filter", "");
        PostRequestManager.post(support.getActivity(),
                RequestUrl.B_USER_LIST.getFullUrl(),
                paramMap,
                false,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        RespCodeAndMsg respCodeAndMsg = support.getActivity().handleResponse(result);
                        // On a non-zero response code the method returns and the condition layout
                        // stays visible.
                        if (respCodeAndMsg.getCode() != 0) {
                            return;
                        }
                        List<Map<String, Object>> dataList = JsonUtils.getDataList(result);
                        Map<String, Object> all = new ArrayMap<>();
                        all.put("id", "");
                        all.put("name", "全部");
                        List<Map<String, Object>> options = new ArrayList<>();
                        // A "全部" row with a blank id is put first so the user can clear the
                        // operator condition from the same list.
                        options.add(all);
                        options.addAll(dataList);
                        optionAdapter.setOptionType(1);
                        optionAdapter.setData(options);
                        binding.titleTv.setText("操作人员");
                        binding.backLayout.setVisibility(View.VISIBLE);
                        binding.selectLayout.setVisibility(View.VISIBLE);
                        binding.conditionLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 目标学员列表
     */
    private void loadStudents() {
        // The student list is scoped to the goods id stored by setGoodsId.
        Map<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("gid", goodsId);
        PostRequestManager.post(support.getActivity(),
                RequestUrl.STORAGEGOODS_LISTOUTSTORAGESTUDENTS.getFullUrl(),
                paramMap,
                false,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        RespCodeAndMsg respCodeAndMsg = support.getActivity().handleResponse(result);
                        if (respCodeAndMsg.getCode() != 0) {
                            return;
                        }
                        List<Map<String, Object>> dataList = JsonUtils.getDataList(result);
                        Map<String, Object> all = new ArrayMap<>();
                        // The "全部" row uses the student keys so the same bindItem branch and click
                        // branch handle it.
                        all.put("studentid", "");
                        all.put("studentname", "全部");
                        List<Map<String, Object>> options = new ArrayList<>();
                        options.add(all);
                        options.addAll(dataList);
                        optionAdapter.setOptionType(2);
                        optionAdapter.setData(options);
                        binding.titleTv.setText("目标学员");
                        binding.backLayout.setVisibility(View.VISIBLE);
                        binding.selectLayout.setVisibility(View.VISIBLE);
                        binding.conditionLayout.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Each popup is created on first use and then reused, keeping its own selected day between
     * openings.
     */
    private MonthCalendarPopupWindow startDatePopup, endDatePopup;

    /**
     * 开始日期选择
     */
    private void showStartDatePicker() {
        if (startDatePopup == null) {
            startDatePopup = new MonthCalendarPopupWindow(support.getActivity(),
                    null,
                    null,
                    this::onStartDateSelected);
            // The initial day is set only when the popup is created: today in yyyyMMdd if no start
            // date is stored, otherwise the stored one; resetFilters does not move it back.
            startDatePopup.selectDate(StringUtil.isBlank(startDate)
                    ? DateFormatUtil.formatNow("yyyyMMdd")
                    : this.startDate, true);
        }
        startDatePopup.show(binding.getRoot());
    }

    private void onStartDateSelected(View v, String selectDate) {
        startDate = selectDate;
        // The raw yyyyMMdd string is kept for the request, and only the label shows the yyyy-MM-dd
        // form.
        binding.startDateTv.setText(DateFormatUtil.convertDateFormat(selectDate, "yyyyMMdd", "yyyy-MM-dd"));
        // The popup is dismissed here because the callback fires on selection, not on a separate
        // confirm.
        startDatePopup.dismiss();
    }

    /**
     * 结束日期选择
     */
    private void showEndDatePicker() {
        if (endDatePopup == null) {
            endDatePopup = new MonthCalendarPopupWindow(support.getActivity(),
                    null,
                    null,
                    this::onEndDateSelected);
            // Same first-use rule as the start date: today's date or the stored end date, set once
            // at creation.
            endDatePopup.selectDate(StringUtil.isBlank(endDate)
                    ? DateFormatUtil.formatNow("yyyyMMdd")
                    : endDate, true);
        }
        endDatePopup.show(binding.getRoot());
    }

    private void onEndDateSelected(View v, String selectDate) {
        endDate = selectDate;
        // Stored and shown the same way as the start date; the two dates are kept independently.
        binding.endDateTv.setText(DateFormatUtil.convertDateFormat(selectDate, "yyyyMMdd", "yyyy-MM-dd"));
        endDatePopup.dismiss();
    }

    /**
     * 选项列表适配器
     */
    private class OptionAdapter extends SeldaVanBaseAdapter<ItemStatusLayoutBinding> {

        /**
         * 0 is operation type, 1 is operator, 2 is student; it starts as 0 until a list is loaded.
         */
        private int optionType;

        OptionAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(int position, ItemStatusLayoutBinding binding, Map<String, Object> data) {
            super.bindItem(position, binding, data);
            switch (optionType) {
                case 0: // 操做类型
                    // The check mark shows on the row whose id equals the current selection, so
                    // after a reset the "全部" row (id -1) is marked.
                    binding.idSelectTexview.setText((CharSequence) data.get("name"));
                    binding.idSelectImageview.setVisibility((int) data.get("id") == operateType
                            ? View.VISIBLE
                            : View.GONE);
                    break;
                case 1: // 操作人
                    binding.idSelectTexview.setText((CharSequence) data.get("name"));
                    // String ids are compared with StringUtil.isEqual; the "全部" row's empty id
                    // matches the initial empty operatorId.
                    binding.idSelectImageview.setVisibility(StringUtil.isEqual(operatorId, (String) data.get("id"))
                            ? View.VISIBLE
                            : View.GONE);
                    break;
                case 2: // 目标学员
                    binding.idSelectTexview.setText((CharSequence) data.get("studentname"));
                    // Same rule over the student keys, so an empty studentId marks the "全部" row.
                    binding.idSelectImageview.setVisibility(StringUtil.isEqual(studentId, (String) data.get("studentid"))
                            ? View.VISIBLE
                            : View.GONE);
                    break;
            }
        }

        /**
         * 设置选项类型
         *
         * @param optionType 0-操做类型  1-操作人  2-目标学员
         */
        void setOptionType(int optionType) {
            this.optionType = optionType;
        }

        public int getOptionType() {
            return optionType;
        }
    }

    /**
     * Stores the goods id used by the next student list request.
     */
    void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
