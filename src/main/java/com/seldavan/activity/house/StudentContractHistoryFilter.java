/*
 * Drives a filter panel for a student's class-hour deduction history, with six option categories
 * and a start and end date. Each category has an options list and a selected list. Tapping a
 * category row swaps the main panel for a shared list, filled from built-in choices, from counts
 * the host screen supplies, or from a server request. Tapping a row stores one selection, updates
 * the row's label and returns to the main panel. collectParams turns the selections and dates into
 * request parameters, and both it and dismissFilter switch the top-right filter icon between
 * orange (something narrowed) and gray.
 */
package com.seldavan.activity.house;

import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.databinding.ItemStatusLayoutBinding;
import com.seldavan.databinding.LayoutStudentContractHistoryFilterBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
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
 * Depends on the host activity matching contractSpecified: getExtraParams casts
 * support.getActivity() to one of two activity types. The binding, support and callback members
 * come from BaseFilterSupport.
 */
class StudentContractHistoryFilter extends BaseFilterSupport<LayoutStudentContractHistoryFilterBinding> {

    /**
     * Each constant's title is shown in the panel header when its option list is opened. The
     * constant also decides how the shared adapter displays rows.
     */
    private enum FilterType {
        SIGNATURE_STATUS("考勤状态"),
        CLASSHOUR_STATUS("课时状态"),
        OPERATOR("操作人员"),
        TYPE("扣课种类"),
        GRADE("扣课班级"),
        CONTRACT("合同名称");

        final String title;
        FilterType(String title){
            this.title = title;
        }
    }

    /**
     * One selectable row. id is the value sent to the server, text is the label copied onto the
     * main panel, and detailText is the text shown in the list, which may include a count. isAll
     * marks the "全部" (all) choice of each category.
     */
    private static class FilterBean {
        final FilterType type;
        final String id;
        final String text;
        final String detailText;
        final boolean isAll;

        FilterBean(FilterType type, String id, String text,String detailText, boolean isAll) {
            this.type = type;
            this.id = id;
            this.text = text;
            this.detailText = detailText;
            this.isAll = isAll;
        }

        /**
         * Treats two beans as equal when they have the same id and type, not only when they are
         * the same instance. Several option lists are rebuilt with new instances, and the
         * adapter's contains() check relies on this to keep the earlier selection highlighted.
         */
        @Override
        public boolean equals(Object obj) {
            if(super.equals(obj)){
                return true;
            }else if(obj instanceof FilterBean){
                return this.id.equals(((FilterBean)obj).id) && this.type == ((FilterBean)obj).type;
            }else{
                return false;
            }
        }
    }

    /**
     * Each category keeps its offered options and its current selection as separate lists. The
     * adapter holds references to a pair and changes the selected list in place. The selected list
     * holds at most one bean, because addSelected clears it before adding.
     */
    private final List<FilterBean> signatureStatusOptions = new ArrayList<>();
    private final List<FilterBean> signatureStatusSelected = new ArrayList<>();
    private final List<FilterBean> classHourStatusOptions = new ArrayList<>();
    private final List<FilterBean> classHourStatusSelected = new ArrayList<>();
    private final List<FilterBean> operatorOptions = new ArrayList<>();
    private final List<FilterBean> operatorSelected = new ArrayList<>();
    private final List<FilterBean> typeOptions = new ArrayList<>();
    private final List<FilterBean> typeSelected = new ArrayList<>();
    private final List<FilterBean> gradeOptions = new ArrayList<>();
    private final List<FilterBean> gradeSelected = new ArrayList<>();
    private final List<FilterBean> contractOptions = new ArrayList<>();
    private final List<FilterBean> contractSelected = new ArrayList<>();

    /**
     * One adapter is shared by all six categories. update() points it at whichever pair of lists
     * is open.
     */
    private FilterAdapter<FilterBean> adapter;
    /**
     * Both dates are kept as "yyyyMMdd" strings, as returned by the calendar popup. An empty
     * string means no bound.
     */
    private String startDate;
    private String endDate;
    private MonthCalendarPopupWindow startDatePopup;
    private MonthCalendarPopupWindow endDatePopup;
    /**
     * When true, the contract row is hidden and the stats come from
     * StudentContractDetailHistoryActivity. Otherwise they come from StudentClasshourInfoActivity.
     */
    private final boolean contractSpecified;//是否指定了合同

    StudentContractHistoryFilter(IFilterSupport support, IRequestCallBack callBack,boolean contractSpecified) {
        super(support, callBack);
        this.contractSpecified = contractSpecified;
    }

    /**
     * After the base class closes the panel, resets it to the main layout so it opens there next
     * time. Then sets the icon from the current selections.
     */
    @Override
    protected void dismissFilter() {
        super.dismissFilter();
        binding.idSelectLayout.setVisibility(View.GONE);
        binding.idOtherConditionLayout.setVisibility(View.VISIBLE);
        binding.idBack.setVisibility(View.GONE);
        //判断是否选中了筛选条件
        boolean otherFilterSelected = false;
        // The first element of each selected list is the only selection, since addSelected keeps
        // at most one.
        List<List<FilterBean>> otherSelected = Arrays.asList(
                signatureStatusSelected,
                classHourStatusSelected,
                operatorSelected,
                typeSelected,
                gradeSelected,
                contractSelected
        );
        for(List<FilterBean> beans : otherSelected){
            // An empty list means the category was never opened or was reset, which counts the
            // same as "all".
            if(beans == null || beans.isEmpty()){
                continue;
            }
            FilterBean bean = beans.get(0);
            // Any category whose selection is not the "all" bean means the results are narrowed,
            // so the search stops early.
            if(!bean.isAll){
                otherFilterSelected = true;
                break;
            }
        }
        // Dates are checked only when no category narrows the results. Either bound alone is
        // enough to turn the icon orange.
        if(!otherFilterSelected){
            otherFilterSelected = !StringUtil.isBlank(startDate) || !StringUtil.isBlank(endDate);
        }
        topRightImage.setImageResource(otherFilterSelected ? R.mipmap.ic_custom_filter_orange : R.mipmap.ic_custom_filter_gray);
    }

    @Override
    protected void bindContent() {
        initAdapter();
        bindClickListeners();

    }

    /**
     * Returns from an option list to the category rows and restores the generic header text.
     */
    protected void showMainPanel(){
        binding.idBack.setVisibility(View.GONE);
        binding.idSelectLayout.setVisibility(View.GONE);
        binding.idTopCenterTv.setText("筛选");
        binding.idOtherConditionLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Clears only the selections and dates, not the cached options. The next time a category
     * opens, its load method selects the "all" bean again. The calendar popups are not touched.
     */
    protected void resetFilters(){
        binding.idSignatureStatusTv.setText("全部");
        binding.idClasshourStatusTv.setText("全部");
        binding.idOperatorTv.setText("全部");
        binding.idTypeTv.setText("全部");
        binding.idGradeTv.setText("全部");
        binding.idContractTv.setText("全部");
        binding.idPreTimeTv.setText("");
        binding.idAftTimeTv.setText("");

        signatureStatusSelected.clear();
        classHourStatusSelected.clear();
        operatorSelected.clear();
        typeSelected.clear();
        gradeSelected.clear();
        contractSelected.clear();
        startDate = "";
        endDate = "";
    }

    /**
     * Builds the query map from the first bean of each selected list. Signature status, class-hour
     * status and deduction type are sent even when "all" is chosen: for example, an untouched type
     * opened once sends drawtype "0". Operator, grade and contract are sent only for a real
     * choice. A category never opened sends nothing.
     */
    @Override
    protected Map<String, Object> collectParams() {
        boolean otherFilterSelectd = false;
        Map<String,Object> filterMap = new ArrayMap<>();
        if(!signatureStatusSelected.isEmpty()){
            filterMap.put("signaturestatus",signatureStatusSelected.get(0).id);
            if(!signatureStatusSelected.get(0).isAll){
                otherFilterSelectd = true;
            }
        }
        if(!classHourStatusSelected.isEmpty()){
            filterMap.put("isconfirm",classHourStatusSelected.get(0).id);
            if(!classHourStatusSelected.get(0).isAll){
                otherFilterSelectd = true;
            }
        }
        // The operator "all" bean's id is never sent, because this branch skips isAll beans.
        if(!operatorSelected.isEmpty()){
            if(!operatorSelected.get(0).isAll){
                filterMap.put("operator",operatorSelected.get(0).id);
                otherFilterSelectd = true;
            }
        }
        if(!typeSelected.isEmpty()){
            filterMap.put("drawtype",typeSelected.get(0).id);
            if(!typeSelected.get(0).isAll){
                otherFilterSelectd = true;
            }
        }
        if(!gradeSelected.isEmpty()){
            if(!gradeSelected.get(0).isAll){
                filterMap.put("gradeid",gradeSelected.get(0).id);
                otherFilterSelectd = true;
            }
        }
        if(!contractSelected.isEmpty()){
            if(!contractSelected.get(0).isAll){
                // For contracts, the id is the product name itself, so the name is what gets sent.
                filterMap.put("productname",contractSelected.get(0).id);
                otherFilterSelectd = true;
            }
        }
        // Dates go out in the stored "yyyyMMdd" form, not the displayed "yyyy-MM-dd" form.
        if(!StringUtil.isBlank(startDate)){
            filterMap.put("startdate",startDate);
            otherFilterSelectd = true;
        }
        if(!StringUtil.isBlank(endDate)){
            filterMap.put("enddate",endDate);
            otherFilterSelectd = true;
        }
        // Looks up the icon in the host activity's view tree each time, using the same rule as
        // dismissFilter. The map is a fresh ArrayMap per call, so callers can change it freely.
        ImageView topRightImage = support.getActivity().findViewById(R.id.id_top_right_image);
        topRightImage.setImageResource(otherFilterSelectd ? R.mipmap.ic_custom_filter_orange : R.mipmap.ic_custom_filter_gray);
        return filterMap;
    }

    /**
     * The contract row is hidden when a contract is already fixed by the host screen. The adapter
     * must exist before any category row is tapped, because every load method calls
     * adapter.update.
     */
    private void initAdapter(){
        binding.idAgree.setVisibility(View.GONE);
        binding.idContractLayout.setVisibility(contractSpecified ? View.GONE : View.VISIBLE);
        adapter = new FilterAdapter<>();
        binding.idSelectListView.setAdapter(adapter);
    }

    /**
     * Method references keep each view's handler in a named method. The list's item listener
     * handles option taps for whichever category is currently loaded.
     */
    private void bindClickListeners() {
        binding.idBack.setOnClickListener(this::onBackClick);
        binding.idSignatureStatusLayout.setOnClickListener(this::onSignatureStatusClick);
        binding.idClasshourStatusLayout.setOnClickListener(this::onClassHourStatusClick);
        binding.idOperatorLayout.setOnClickListener(this::onOperatorClick);
        binding.idTypeLayout.setOnClickListener(this::onTypeClick);
        binding.idGradeLayout.setOnClickListener(this::onGradeClick);
        binding.idContractLayout.setOnClickListener(this::onContractClick);

        binding.idPreTimeLayout.setOnClickListener(this::onStartDateClick);
        binding.idAftTimeLayout.setOnClickListener(this::onEndDateClick);

        binding.idSelectResetBtn.setOnClickListener(this::onResetClick);
        binding.idSelectAgreeBtn.setOnClickListener(this::onConfirmClick);
        binding.idSelectListView.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent, view, position, id));
    }

    private void onBackClick(View v) {
        showMainPanel();
    }

    private void onSignatureStatusClick(View v) {
        showFilterOptions(FilterType.SIGNATURE_STATUS);
    }

    private void onClassHourStatusClick(View v) {
        showFilterOptions(FilterType.CLASSHOUR_STATUS);
    }

    private void onOperatorClick(View v) {
        showFilterOptions(FilterType.OPERATOR);
    }

    private void onTypeClick(View v) {
        showFilterOptions(FilterType.TYPE);
    }

    private void onGradeClick(View v) {
        showFilterOptions(FilterType.GRADE);
    }

    private void onContractClick(View v) {
        showFilterOptions(FilterType.CONTRACT);
    }

    private void onStartDateClick(View v) {
        showDatePicker(1);
    }

    private void onEndDateClick(View v) {
        showDatePicker(2);
    }

    private void onResetClick(View v) {
        resetFilters();
    }

    private void onConfirmClick(View v) {
        dismissFilter();
    }

    /**
     * The tapped bean carries its own type, so one handler serves every category. addSelected
     * changes the list the adapter currently references, which is the open category's selected
     * list.
     */
    private void onItemClick(AdapterView parent, View view, int position, long id) {
        FilterBean bean = adapter.getItem(position);
        adapter.addSelected(bean);
        updateFilterLabel(bean.type);
    }

    /**
     * 1 selects the start-date popup, and any other value selects the end-date popup.
     */
    private void showDatePicker(int type) {
        if (type == 1) {
            showStartDatePicker();
        } else {
            showEndDatePicker();
        }
    }

    private void showStartDatePicker() {
        // The popup is built once and reused. The initial highlight is today or the stored date,
        // and it is applied only at creation.
        if (startDatePopup == null) {
            startDatePopup = new MonthCalendarPopupWindow(support.getActivity(), null, null, (v, date) -> onStartDateSelected(v, date));
            startDatePopup.selectDate(StringUtil.isBlank(startDate) ? DateFormatUtil.formatNow("yyyyMMdd") : startDate, true);
        }
        startDatePopup.show(binding.getRoot());
    }

    /**
     * Stores the raw "yyyyMMdd" value for the request and shows the dashed form on the row, then
     * closes the popup.
     */
    private void onStartDateSelected(View v, String date) {
        startDate = date;
        binding.idPreTimeTv.setText(DateFormatUtil.convertDateFormat(date, "yyyyMMdd", "yyyy-MM-dd"));
        startDatePopup.dismiss();
    }

    private void showEndDatePicker() {
        // Built once, like the start popup: on later opens it keeps whatever date it last showed.
        if (endDatePopup == null) {
            endDatePopup = new MonthCalendarPopupWindow(support.getActivity(),null,null,(v, date) -> onEndDateSelected(v, date));
            endDatePopup.selectDate(StringUtil.isBlank(endDate) ? DateFormatUtil.formatNow("yyyyMMdd") : endDate, true);
        }
        endDatePopup.show(binding.getRoot());
    }

    private void onEndDateSelected(View v, String date) {
        endDate = date;
        binding.idAftTimeTv.setText(DateFormatUtil.convertDateFormat(date, "yyyyMMdd", "yyyy-MM-dd"));
        endDatePopup.dismiss();
    }

    /**
     * Copies the selected bean's text onto the matching row of the main panel. A blank text leaves
     * the old label in place. Whichever branch runs, it ends by switching back to the main panel.
     */
    private void updateFilterLabel(FilterType type) {
        switch (type) {
            case SIGNATURE_STATUS:
                if(signatureStatusSelected != null && !signatureStatusSelected.isEmpty()){
                    FilterBean bean = signatureStatusSelected.get(0);
                    if(!StringUtil.isBlank(bean.text)){
                        binding.idSignatureStatusTv.setText(bean.text);
                    }
                }
                break;
            case CLASSHOUR_STATUS:
                if(classHourStatusSelected != null && !classHourStatusSelected.isEmpty()){
                    FilterBean bean = classHourStatusSelected.get(0);
                    if(!StringUtil.isBlank(bean.text)){
                        binding.idClasshourStatusTv.setText(bean.text);
                    }
                }
                break;
            case OPERATOR:
                if(operatorSelected != null && !operatorSelected.isEmpty()){
                    FilterBean bean = operatorSelected.get(0);
                    if(!StringUtil.isBlank(bean.text)){
                        binding.idOperatorTv.setText(bean.text);
                    }
                }
                break;
            case TYPE:
                if(typeSelected != null && !typeSelected.isEmpty()){
                    FilterBean bean = typeSelected.get(0);
                    if(!StringUtil.isBlank(bean.text)){
                        binding.idTypeTv.setText(bean.text);
                    }
                }
                break;
            case GRADE:
                if(gradeSelected != null && !gradeSelected.isEmpty()){
                    FilterBean bean = gradeSelected.get(0);
                    if(!StringUtil.isBlank(bean.text)){
                        binding.idGradeTv.setText(bean.text);
                    }
                }
            case CONTRACT:
                if(contractSelected != null && !contractSelected.isEmpty()){
                    FilterBean bean = contractSelected.get(0);
                    if(!StringUtil.isBlank(bean.text)){
                        binding.idContractTv.setText(bean.text);
                    }
                }
                break;
        }
        showMainPanel();
    }

    /**
     * Sets the header first. The load methods then fill the adapter, and adapter.update makes the
     * list visible. For the three server-backed categories, that happens only when the response
     * arrives.
     */
    private void showFilterOptions(FilterType type) {
        binding.idTopCenterTv.setText(type.title);
        switch (type) {
            case SIGNATURE_STATUS:
                loadSignatureOptions();
                break;
            case CLASSHOUR_STATUS:
                loadClassHourOptions();
                break;
            case OPERATOR:
                loadOperatorOptions();
                break;
            case TYPE:
                loadTypeOptions();
                break;
            case GRADE:
                loadGradeOptions();
                break;
            case CONTRACT:
                loadContractOptions();
                break;
        }
    }

    /**
     * These four options are built once and cached. Later opens reuse the same instances, so the
     * selection is found by identity as well as by equality.
     */
    private void loadSignatureOptions() {
        if(signatureStatusOptions.isEmpty()) {
            signatureStatusOptions.addAll(Arrays.asList(
                    new FilterBean(FilterType.SIGNATURE_STATUS, "0", "全部", "全部", true),
                    new FilterBean(FilterType.SIGNATURE_STATUS, "1", "签到", "签到", false),
                    new FilterBean(FilterType.SIGNATURE_STATUS, "2", "请假", "请假", false),
                    new FilterBean(FilterType.SIGNATURE_STATUS, "3", "缺席", "缺席", false)
            ));
        }
        // On first open, or after a reset, the category's "all" bean becomes its selection, so the
        // list shows it checked.
        if(signatureStatusSelected.isEmpty()){
            FilterBean defaultBean = findDefaultItem(signatureStatusOptions);
            if(defaultBean != null){
                signatureStatusSelected.add(defaultBean);
            }
        }
        adapter.update(FilterType.SIGNATURE_STATUS, signatureStatusOptions,signatureStatusSelected);
    }

    /**
     * Rebuilt on every open, because the shown counts come from the host's current stats. Each
     * count is cast to String, so the stats map must hold Strings or nulls under these keys. A
     * missing count is formatted as "null".
     */
    private void loadClassHourOptions() {
        Map<String, Object> statsMap = getExtraParams();
        String totalcount = (String) statsMap.get("totalcount");
        String unconfirmcount = (String) statsMap.get("unconfirmcount");
        String confirmedcount = (String) statsMap.get("confirmedcount");
        classHourStatusOptions.clear();
        // Ids are not in display order: "2" is unconfirmed and "1" is confirmed. Only the ids
        // reach the server.
        classHourStatusOptions.addAll(Arrays.asList(
                new FilterBean(FilterType.CLASSHOUR_STATUS, "0", "全部", String.format("全部[%s]", totalcount), true),
                new FilterBean(FilterType.CLASSHOUR_STATUS, "2", "未确认", String.format("未确认[%s]", unconfirmcount), false),
                new FilterBean(FilterType.CLASSHOUR_STATUS, "1", "已确认", String.format("已确认[%s]", confirmedcount), false)
        ));
        if(classHourStatusSelected.isEmpty()){
            FilterBean defaultBean = findDefaultItem(classHourStatusOptions);
            if(defaultBean != null){
                classHourStatusSelected.add(defaultBean);
            }
        }
        adapter.update(FilterType.CLASSHOUR_STATUS, classHourStatusOptions,classHourStatusSelected);
    }

    /**
     * Copies the app-wide request parameters so that adding studentid does not change the shared
     * map. The student id comes from the host's stats.
     */
    private void loadOperatorOptions() {
        Map<String, Object> params = new ArrayMap<>(App.requestParams);
        Map<String, Object> statsMap = getExtraParams();
        params.put("studentid",statsMap.get("studentid"));
        // Asynchronous: the list appears only in onSuccess. A non-zero response code only shows
        // the server message as a toast, and the panel stays where it was.
        PostRequestManager.postWithLoading(support.getActivity(), RequestUrl.CLASSFEE_LIST_OPERATOR.getFullUrl(), params, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                RespCodeAndMsg respCodeAndMsg = support.getActivity().handleResponse(response);
                if (respCodeAndMsg.getCode() == 0) {
                    // Clearing first keeps repeated opens from piling up duplicates. The "all"
                    // entry is always placed first, ahead of the server rows.
                    operatorOptions.clear();
                    operatorOptions.add(new FilterBean(FilterType.OPERATOR, "11", "全部", "全部", true));
                    List<Map<String, Object>> operatorHourList = JsonUtils.getDataList(response);
                    if (CollectionUtils.isNotEmpty(operatorHourList)) {
                        for (Map<String, Object> item : operatorHourList) {
                            // Each row's tqid becomes the id sent as operator, and its name is
                            // used for both the label and the list text.
                            String id = (String) item.get("tqid");
                            String name = (String) item.get("name");
                            operatorOptions.add(new FilterBean(FilterType.OPERATOR, id, name, name, false));
                        }
                    }
                    // An earlier selection survives a reload. Its bean belongs to the old list but
                    // still matches a new bean through FilterBean.equals.
                    if(operatorSelected.isEmpty()){
                        FilterBean defaultBean = findDefaultItem(operatorOptions);
                        if(defaultBean != null){
                            operatorSelected.add(defaultBean);
                        }
                    }
                    adapter.update(FilterType.OPERATOR, operatorOptions,operatorSelected);
                } else {
                    support.getActivity().showToast(respCodeAndMsg.getMsg());
                }

            }
        });
    }

    /**
     * Static choices cached like the signature options. The comment above gives the server codes,
     * and the list shows manual adjustment before class deduction.
     */
    private void loadTypeOptions() {
        //扣课种类(0全部,1:班级扣课；2:手动调整)
        if(typeOptions.isEmpty()) {
            typeOptions.addAll(Arrays.asList(
                    new FilterBean(FilterType.TYPE, "0", "全部", "全部", true),
                    new FilterBean(FilterType.TYPE, "2", "手动调整", "手动调整", false),
                    new FilterBean(FilterType.TYPE, "1", "班级扣课", "班级扣课", false)
            ));
        }
        if(typeSelected.isEmpty()){
            FilterBean defaultBean = findDefaultItem(typeOptions);
            if(defaultBean != null){
                typeSelected.add(defaultBean);
            }
        }
        adapter.update(FilterType.TYPE, typeOptions,typeSelected);
    }

    /**
     * Same request pattern as operators, against the endpoint for a student's grades. Each row
     * contributes gradeid and name.
     */
    private void loadGradeOptions() {
        Map<String, Object> params = new ArrayMap<>(App.requestParams);
        Map<String, Object> statsMap = getExtraParams();
        params.put("studentid",statsMap.get("studentid"));
        PostRequestManager.postWithLoading(support.getActivity(), RequestUrl.GRADE_LIST_END_GRADE_BY_STUDENT.getFullUrl(), params, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                RespCodeAndMsg respCodeAndMsg = support.getActivity().handleResponse(response);
                if (respCodeAndMsg.getCode() == 0) {
                    gradeOptions.clear();
                    gradeOptions.add(new FilterBean(FilterType.GRADE, "0", "全部", "全部", true));
                    List<Map<String, Object>> gradeList = JsonUtils.getDataList(response);
                    // An empty or missing data list still leaves the "all" entry, so the panel
                    // always has one choice.
                    if (CollectionUtils.isNotEmpty(gradeList)) {
                        for (Map<String, Object> item : gradeList) {
                            String gradeid = (String) item.get("gradeid");
                            String name = (String) item.get("name");
                            gradeOptions.add(new FilterBean(FilterType.GRADE, gradeid, name, name, false));
                        }
                    }
                    if(gradeSelected.isEmpty()){
                        FilterBean defaultBean = findDefaultItem(gradeOptions);
                        if(defaultBean != null){
                            gradeSelected.add(defaultBean);
                        }
                    }
                    adapter.update(FilterType.GRADE, gradeOptions,gradeSelected);
                } else {
                    support.getActivity().showToast(respCodeAndMsg.getMsg());
                }

            }
        });
    }

    /**
     * Contracts are listed by product name only. The name serves as id, label and list text, so
     * two products with the same name count as equal.
     */
    private void loadContractOptions() {
        Map<String, Object> params = new ArrayMap<>(App.requestParams);
        Map<String, Object> statsMap = getExtraParams();
        params.put("studentid",statsMap.get("studentid"));
        PostRequestManager.postWithLoading(support.getActivity(), RequestUrl.CLASSFEE_LIST_PRODUCT.getFullUrl(), params, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                RespCodeAndMsg respCodeAndMsg = support.getActivity().handleResponse(response);
                if (respCodeAndMsg.getCode() == 0) {
                    contractOptions.clear();
                    contractOptions.add(new FilterBean(FilterType.CONTRACT, "0", "全部", "全部", true));
                    List<Map<String, Object>> infoList = JsonUtils.getDataList(response);
                    if (CollectionUtils.isNotEmpty(infoList)) {
                        for (Map<String, Object> item : infoList) {
                            String contractName = (String) item.get("productname");
                            contractOptions.add(new FilterBean(FilterType.CONTRACT, contractName, contractName, contractName, false));
                        }
                    }
                    // Keeps an existing contract selection across reloads. Otherwise it selects
                    // "all".
                    if(contractSelected.isEmpty()){
                        FilterBean defaultBean = findDefaultItem(contractOptions);
                        if(defaultBean != null){
                            contractSelected.add(defaultBean);
                        }
                    }
                    // The adapter is pointed at the contract lists here.
                    adapter.update(FilterType.GRADE, contractOptions,contractSelected);
                } else {
                    support.getActivity().showToast(respCodeAndMsg.getMsg());
                }

            }
        });
    }

    /**
     * Returns the first "all" bean in the list. It returns null only for a list without one, which
     * none of the builders above produce.
     */
    private FilterBean findDefaultItem(List<FilterBean> source){
        for(FilterBean bean: source){
            if(bean.isAll){
                return bean;
            }
        }
        return null;
    }

    /**
     * Picks the stats source from the host activity type, as set by contractSpecified. The other
     * type would fail the cast with a ClassCastException. The returned map supplies studentid and,
     * for class-hour status, the three counts.
     */
    private Map<String,Object> getExtraParams(){
        Map<String,Object> extraParams;
        if(this.contractSpecified){
            StudentContractDetailHistoryActivity activity =  (StudentContractDetailHistoryActivity) support.getActivity();
            extraParams = activity.buildQueryParams();
        }else{
            StudentClasshourInfoActivity activity =  (StudentClasshourInfoActivity) support.getActivity();
            extraParams = activity.buildStatsMap();
        }
        return extraParams;
    }

    /**
     * Rows show detailText. A row is highlighted in orange with a check image when selectedItems
     * contains it, using FilterBean.equals.
     */
    private class FilterAdapter<T extends FilterBean> extends BaseAdapter{
        private boolean singleChoice;
        private boolean multiLine;
        private List<T> items;
        private List<T> selectedItems;

        @SuppressWarnings("unchecked")
        void update(FilterType type,List<T> items,List<T> selectedItems){
            switch (type){
                case SIGNATURE_STATUS:
                case CLASSHOUR_STATUS:
                case OPERATOR:
                case TYPE:
                case CONTRACT:
                    this.singleChoice = false;
                    this.multiLine = false;
                    this.items = items;
                    this.selectedItems = selectedItems;
                    break;
                case GRADE:
                    this.singleChoice = false;
                    this.multiLine = true;
                    this.items = items;
                    this.selectedItems = selectedItems;
                    break;
            }
            // Refreshes the rows before revealing the list, so stale rows from the previous
            // category are not shown.
            notifyDataSetChanged();
            binding.idBack.setVisibility(View.VISIBLE);
            binding.idOtherConditionLayout.setVisibility(View.GONE);
            binding.idSelectLayout.setVisibility(View.VISIBLE);
        }

        /**
         * Works on the list passed to update(), so the change shows up directly in the field that
         * list came from. Clearing first means one tap always leaves exactly one selected bean.
         */
        void addSelected(T bean){
            if(selectedItems == null){
                selectedItems = new ArrayList<>();
            }
            if(!singleChoice){
                selectedItems.clear();
            }
            selectedItems.add(bean);
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public T getItem(int position) {
            // Returns null for a position past the end instead of throwing.
            return items != null && items.size() >= (position + 1) ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Uses the standard view-holder pattern: the row binding is stored as the view's tag on
         * inflation and read back when Android recycles the view.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemStatusLayoutBinding binding;
            if(convertView == null){
                binding = ItemStatusLayoutBinding.inflate(support.getActivity().getLayoutInflater());
                convertView = binding.getRoot();
                convertView.setTag(binding);
            }else{
                binding = (ItemStatusLayoutBinding) convertView.getTag();
            }
            T item = getItem(position);
            // Relies on FilterBean.equals, so a bean from a rebuilt options list still matches the
            // stored selection.
            boolean isSelected = selectedItems.contains(item);
            binding.idSelectTexview.setText(item.detailText);
            binding.idSelectTexview.setTextColor(support.getActivity().getResources().getColor(isSelected ? R.color.color_f39019 : R.color.color_999999));
            binding.idSelectImageview.setVisibility(isSelected ? View.VISIBLE : View.GONE);
            // Grade names may wrap to two lines. Every other category is kept to one line.
            binding.idSelectTexview.setSingleLine(!multiLine);
            binding.idSelectTexview.setMaxLines(multiLine ? 2 : 1);
            return convertView;
        }
    }
}
