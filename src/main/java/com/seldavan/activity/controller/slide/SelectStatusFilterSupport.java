/*
 * Runs a slide-in customer filter with two modes in one layout. The condition panel holds a search
 * box, two dates, an age range and four choice rows; the list pane shows the options of one
 * category through FilterAdapter. The adapter tracks the category as an action number: 1 sign
 * status, 2 sales status, 3 consultants, 4 labels. Sign and sales status options are built
 * locally, with counts fetched whenever the filter opens; consultant and label options are
 * refetched each time their row is tapped. Choices stay in the selected lists and the date and age
 * fields between openings, and collectParams turns them into request parameters.
 */
package com.seldavan.activity.controller.slide;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.FilterSupportBaseAdapter;
import com.seldavan.databinding.CustomRecordSelectStatusLayoutBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.suppot.BaseFilterSupport;
import com.seldavan.util.common.suppot.IFilterSupport;
import com.seldavan.util.common.suppot.IRequestCallBack;
import com.seldavan.util.component.calendarutil.MonthCalendarPopupWindow;
import com.seldavan.util.component.wheel.TimeAgePopupWindow;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

class SelectStatusFilterSupport extends BaseFilterSupport<CustomRecordSelectStatusLayoutBinding> {
    /**
     * Each row map uses "id", a display text under "name" ("label" for labels), "flag" ("1" means
     * checked) and, for status rows, "count". Row 0 of every list is the 全部 row.
     */
    private final List<Map<String, Object>> signStatusOptions = new ArrayList<>();
    private final List<Map<String, Object>> saleStatusOptions = new ArrayList<>();
    private final List<Map<String, Object>> salesOptions = new ArrayList<>();
    private final List<Map<String, Object>> labelOptions = new ArrayList<>();
    /**
     * The selected lists are handed to the adapter in initItems under the same action numbers as
     * the option lists. collectParams and refreshFilterLabels read only these lists, never the
     * option lists.
     */
    private final List<Map<String, Object>> signStatusSelected = new ArrayList<>();
    private final List<Map<String, Object>> saleStatusSelected = new ArrayList<>();
    private final List<Map<String, Object>> salesSelected = new ArrayList<>();
    private final List<Map<String, Object>> labelSelected = new ArrayList<>();
    /**
     * Holds the raw follow-up count response. Sales status rows copy values from it only when
     * those rows are first built.
     */
    private final Map<String, Object> followupCounts = new ArrayMap<>();
    /**
     * Keys are "all", "no", "yes" and "had", written by requestStatusCount and read by
     * loadSignStatusOptions by row index.
     */
    private final Map<String, Integer> statusCounts = new ArrayMap<>();
    /**
     * Holds from-years, from-months, to-years and to-months. It seeds the age picker so a reopened
     * picker shows the last choice.
     */
    private int[] ageRange = {0, 0, 0, 0};
    /**
     * Created in bindContent. dismissFilter, handleKeyDown and the click handlers use it without a
     * null check, so bindContent must run first.
     */
    private FilterAdapter filterAdapter = null;
    /**
     * Both pickers are created lazily on first use and then reused.
     */
    private MonthCalendarPopupWindow createTimePopup;
    private MonthCalendarPopupWindow endTimePopup;
    /**
     * Both dates are kept as yyyyMMdd strings and converted to yyyy-MM-dd only for display.
     */
    private String createTime;
    private String endTime;
    /**
     * Both age bounds are total months held as decimal strings. An empty string means no bound and
     * leaves the parameter out.
     */
    private String agePreFrom;
    private String ageToMonths;

    public SelectStatusFilterSupport(IFilterSupport iSupport, IRequestCallBack iRequestCallBack) {
        super(iSupport, iRequestCallBack);
    }

    @Override
    public void showFilter() {
        // The base class shows the panel first. The labels are then redrawn from the saved
        // selections, and both count requests start; their results arrive later and only fill the
        // count maps.
        super.showFilter();
        refreshFilterLabels();
        requestFollowupCounts();
        requestStatusCounts();
    }

    @Override
    protected void dismissFilter() {
        // Puts the layout back into condition-panel mode and clears adapter flags, so the next
        // showFilter starts on the panel even if it closed while a list was open.
        super.dismissFilter();
        filterAdapter.clearFlags();
        binding.idSelectLayout.setVisibility(View.GONE);
        binding.idOtherConditionLayout.setVisibility(View.VISIBLE);
        binding.idBack.setVisibility(View.GONE);
        binding.idAgree.setVisibility(View.GONE);
    }

    @Override
    protected void bindContent() {
        binding.idBack.setVisibility(View.GONE);
        binding.idAgree.setVisibility(View.GONE);
        // The adapter needs the activity for resources and colours, so it is built here instead of
        // in a field initializer.
        filterAdapter = new FilterAdapter(support.getActivity());
        binding.idSelectListView.setAdapter(filterAdapter);
        bindListeners();
    }

    /**
     * Switches back to condition-panel mode. Hiding idBack matters because handleKeyDown uses its
     * visibility to tell the two modes apart.
     */
    protected void showFilterPanel() {
        binding.idSearchLayout.setVisibility(View.VISIBLE);
        binding.idBack.setVisibility(View.GONE);
        binding.idSelectLayout.setVisibility(View.GONE);
        binding.idOtherConditionLayout.setVisibility(View.VISIBLE);
        binding.idAgree.setVisibility(View.GONE);
        binding.idTopCenterTv.setText("筛选");
    }

    protected void resetFilters() {
        signStatusSelected.clear();
        salesSelected.clear();
        saleStatusSelected.clear();
        labelSelected.clear();
        // Clearing the option lists as well makes the next tap on a row rebuild it. The sign
        // status rows and sales status rows then start with only 全部 checked, and sales status
        // counts are recopied from followupCounts.
        signStatusOptions.clear();
        salesOptions.clear();
        saleStatusOptions.clear();
        labelOptions.clear();
        createTime = "";
        endTime = "";
        agePreFrom = "";
        ageToMonths = "";
        // The array is zeroed in place, so a picker that was given this same array sees the reset.
        ageRange[0] = 0;
        ageRange[1] = 0;
        ageRange[2] = 0;
        ageRange[3] = 0;
        binding.idCustonCreateTimeYearTv.setText("");
        binding.idCustonCreateTimeMonthTv.setText("");
        binding.idSearchText.setText("");
        binding.idAgeRange.setText("不限");
        binding.idSignStatusTv.setText("全部");
        binding.idSalesTv.setText("全部");
        binding.idSaleStatusTv.setText("全部");
        binding.idCustomLabelTv.setText("全部");
        binding.idStudentAgeMaxTv.setText("");
        binding.idStudentAgeMinTv.setText("");
    }

    @Override
    protected Map<String, Object> collectParams() {
        ArrayMap<String, Object> paraMap = new ArrayMap<>();
        // A group is sent only when its first selected row is not the checked 全部 row. For example,
        // if the first selected row has id "-1" and flag "1", the whole group is left out.
        if (saleStatusSelected.size() != 0 && (!"1".equals(saleStatusSelected.get(0).get("flag")) || !"-1".equals(saleStatusSelected.get(0).get("id")))) {
            List<Map<String, Object>> saleStatusGroud = new ArrayList<>();
            for (Map<String, Object> map : saleStatusSelected) {
                String id = (String) map.get("id");
                if (id != null) {
                    // Ids are parsed as integers, so selected ids "1" and "3" become
                    // [{followupstatus:1},{followupstatus:3}]. A non-numeric id would throw
                    // NumberFormatException.
                    saleStatusGroud.add(Collections.singletonMap("followupstatus", Integer.parseInt(id)));
                }
            }
            paraMap.put("followupstatus", saleStatusGroud);
        }
        if (signStatusSelected.size() != 0 && (!"1".equals(signStatusSelected.get(0).get("flag")) || !"-1".equals(signStatusSelected.get(0).get("id")))) {
            List<Map<String, Object>> signStatusGroud = new ArrayList<>();
            for (Map<String, Object> map : signStatusSelected) {
                String id = (String) map.get("id");
                if (id != null) {
                    signStatusGroud.add(Collections.singletonMap("contractstatus", Integer.parseInt(id)));
                }
            }
            paraMap.put("contractstatus", signStatusGroud);
        }
        if (labelSelected.size() != 0 && (!"1".equals(labelSelected.get(0).get("flag")) || !"-1".equals(labelSelected.get(0).get("id")))) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> map : labelSelected) {
                // Rows with no "id" send their label text. Rows with an id, including the 无标签 row
                // whose id is "", send an empty label.
                if (map.get("id") == null) {
                    list.add(Collections.singletonMap("label", map.get("label")));
                } else {
                    list.add(Collections.singletonMap("label", ""));
                }
            }
            paraMap.put("labels", list);
        }
        // The consultant list marks its 全部 row with "-0x1", so this check compares against that
        // string instead of "-1".
        if (salesSelected.size() != 0 && (!"1".equals(salesSelected.get(0).get("flag")) || !"-0x1".equals(salesSelected.get(0).get("id")))) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> map : salesSelected) {
                // Consultant ids are passed exactly as stored, without parsing, so the 无顾问 row
                // sends "-1".
                list.add(Collections.singletonMap("saleid", map.get("id")));
            }
            paraMap.put("salelist", list);
        }
        if (!StringUtil.isBlank(createTime)) {
            paraMap.put("createtime", createTime);
        }
        if (!StringUtil.isBlank(endTime)) {
            paraMap.put("endtime", endTime);
        }
        // Each bound is added only when it is non-blank, so a cleared age range sends neither key.
        if (!StringUtil.isBlank(ageToMonths)) {
            paraMap.put("ageto", ageToMonths);
        }
        if (!StringUtil.isBlank(agePreFrom)) {
            paraMap.put("agefrom", agePreFrom);
        }
        // The search text is trimmed before the blank check, so text made only of spaces adds no
        // "filter" key.
        if (binding != null) {
            String searchText = binding.idSearchText.getText().toString().trim();
            if (!StringUtil.isBlank(searchText)) {
                paraMap.put("filter", searchText);
            }
        }
        return paraMap;
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // A visible idBack means the list pane is open, so Back returns to the condition panel
        // instead of closing the filter.
        if (binding != null && binding.idBack.getVisibility() == View.VISIBLE) {
            filterAdapter.clearFlags();
            showFilterPanel();
            return true;
        }
        // With the list pane closed, Back closes the filter only while the mask is showing.
        if (support.getMaskView() != null && support.getMaskView().getVisibility() == View.VISIBLE) {
            dismissFilter();
            return true;
        }
        // Returns false so the caller handles the key when neither pane is in use.
        return false;
    }

    private void refreshFilterLabels() {
        // Selected names are joined with "/", so 待跟进 and 已跟进 show as "待跟进/已跟进". An empty selection
        // shows 全部.
        String text = StringUtil.joinByKey(signStatusSelected, "name", "/");
        if (StringUtil.isBlank(text)) {
            text = "全部";
        }
        binding.idSignStatusTv.setText(text);
        text = StringUtil.joinByKey(saleStatusSelected, "name", "/");
        if (StringUtil.isBlank(text)) {
            text = "全部";
        }
        binding.idSaleStatusTv.setText(text);
        text = StringUtil.joinByKey(salesSelected, "name", "/");
        if (StringUtil.isBlank(text)) {
            text = "全部";
        }
        binding.idSalesTv.setText(text);
        text = StringUtil.joinByKey(labelSelected, "label", "/");
        if (StringUtil.isBlank(text)) {
            text = "全部";
        }
        binding.idCustomLabelTv.setText(text);
        if (!StringUtil.isBlank(ageToMonths)) {
            binding.idStudentAgeMinTv.setText(ageToMonths);
        } else {
            binding.idStudentAgeMinTv.setText(" ");
        }
        if (!StringUtil.isBlank(agePreFrom)) {
            binding.idStudentAgeMaxTv.setText(agePreFrom);
        } else {
            binding.idStudentAgeMaxTv.setText(" ");
        }
        // The stored yyyyMMdd string is reformatted for display only; createTime itself stays
        // unchanged for collectParams.
        if (!StringUtil.isBlank(createTime)) {
            binding.idCustonCreateTimeYearTv.setText(DateFormatUtil.convertDateFormat(createTime, "yyyyMMdd", "yyyy-MM-dd"));
        } else {
            binding.idCustonCreateTimeYearTv.setText("");
        }
        if (!StringUtil.isBlank(endTime)) {
            binding.idCustonCreateTimeMonthTv.setText(DateFormatUtil.convertDateFormat(endTime, "yyyyMMdd", "yyyy-MM-dd"));
        } else {
            binding.idCustonCreateTimeMonthTv.setText("");
        }
    }

    private void bindListeners() {
        // Hides the keyboard when either age field loses focus. The view's context is cast to
        // Activity for KeyboardUtils.
        binding.idStudentAgeMaxTv.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                KeyboardUtils.hideKeyboard((Activity) v.getContext());
            }
        });
        binding.idStudentAgeMinTv.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                KeyboardUtils.hideKeyboard((Activity) v.getContext());
            }
        });
        binding.idBack.setOnClickListener(this::onBackClick);
        binding.idSelectResetBtn.setOnClickListener(this::onResetClick);
        binding.idSelectAgreeBtn.setOnClickListener(this::onConfirmClick);
        binding.idSignStatusLayout.setOnClickListener(this::onSignStatusClick);
        binding.idSaleStatusLayout.setOnClickListener(this::onSaleStatusClick);
        binding.idCustomLabelLayout.setOnClickListener(this::onCustomLabelClick);
        binding.idSalesLayout.setOnClickListener(this::onSalesClick);
        binding.idSelectListView.setOnItemClickListener(this::onSelectItemClick);
        binding.idAgree.setOnClickListener(this::onAgreeClick);
        binding.idPreTimeLayout.setOnClickListener(this::onPreTimeClick);
        binding.idAftTimeLayout.setOnClickListener(this::onAftTimeClick);
        binding.idStudentAgeLayout.setOnClickListener(this::onAgeClick);
        binding.idClearLayout.setOnClickListener(this::onClearClick);
        // The clear button shows only while the search text is not blank, so typing spaces alone
        // keeps it hidden.
        binding.idSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = binding.idSearchText.getText().toString();
                if (StringUtil.isBlank(text)) {
                    binding.idClearLayout.setVisibility(View.GONE);
                } else {
                    binding.idClearLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void onBackClick(View v) {
        filterAdapter.clearFlags();
        showFilterPanel();
    }

    private void onResetClick(View v) {
        resetFilters();
    }

    private void onConfirmClick(View v) {
        onCancel();
    }

    private void onSignStatusClick(View v) {
        loadSignStatusOptions();
    }

    private void onSaleStatusClick(View v) {
        loadSaleStatusOptions();
    }

    private void onCustomLabelClick(View v) {
        loadLabelOptions();
    }

    private void onSalesClick(View v) {
        loadSalesOptions();
    }

    /**
     * The row's flag is read before the adapter's reset calls run, so those calls cannot change
     * which way the clicked row flips.
     */
    private void onSelectItemClick(AdapterView parent, View view, int position, long id) {
        Map<String, Object> lineMap = (Map) filterAdapter.getItem(position);
        String flag = (String) lineMap.get("flag");
        // Tapping 全部 (position 0) goes through clearFlags and selectAll, while any other row goes
        // through deselectAll first.
        if (position != 0) {
            filterAdapter.deselectAll();
        } else {
            filterAdapter.clearFlags();
            filterAdapter.selectAll();
        }
        // Toggles the row: flag null or "0" becomes "1", and flag "1" becomes "0".
        if (!"0".equals(flag) && flag != null) {
            lineMap.put("flag", "0");
        } else {
            lineMap.put("flag", "1");
        }
        filterAdapter.notifyDataSetChanged();
    }

    private void onAgreeClick(View v) {
        // The joined selection is written onto the condition row for the current action. Any other
        // action number changes no label but still returns to the panel.
        switch (filterAdapter.getAction()) {
            case 1:
                binding.idSignStatusTv.setText(filterAdapter.joinSelectedKeys());
                break;
            case 2:
                binding.idSaleStatusTv.setText(filterAdapter.joinSelectedKeys());
                break;
            case 3:
                binding.idSalesTv.setText(filterAdapter.joinSelectedKeys());
                break;
            case 4:
                binding.idCustomLabelTv.setText(filterAdapter.joinSelectedKeys());
                break;
        }
        filterAdapter.clearFlags();
        showFilterPanel();
    }

    private void onPreTimeClick(View v) {
        showCreateTimePicker();
    }

    private void onAftTimeClick(View v) {
        showEndTimePicker();
    }

    private void onAgeClick(View v) {
        KeyboardUtils.hideKeyboard(binding.idSearchText);
        showAgePicker();
    }

    private void onClearClick(View v) {
        binding.idSearchText.setText("");
    }

    /**
     * Builds a new popup on each open, seeded with ageRange, and dims the window to 0.4 until the
     * popup's dismiss listener restores it.
     */
    private void showAgePicker() {
        TimeAgePopupWindow agePopupWindow = new TimeAgePopupWindow(support.getActivity());
        agePopupWindow.setFocusable(true);
        agePopupWindow.setOnTimeSelectListener(this::onAgeSelected);
        agePopupWindow.showWithRange(binding.getRoot(), Gravity.BOTTOM, 0, 0, ageRange);
        setWindowAlpha(0.4f);
        agePopupWindow.setOnDismissListener(this::onAgePopupDismiss);
    }

    /**
     * A null result leaves the previous range and strings untouched.
     */
    private void onAgeSelected(int[] data) {
        if (data != null) {
            ageRange = data;
            binding.idAgeRange.setText(data[0] + "岁" + data[1] + "个月至" + data[2] + "岁" + data[3] + "个月");
            // Converts years and months to total months. For example, 2 years 3 months becomes 27
            // and 4 years 0 months becomes 48.
            agePreFrom = "" + (data[0] * 12 + data[1]);
            ageToMonths = "" + (data[2] * 12 + data[3]);
        }
    }

    private void onAgePopupDismiss() {
        setWindowAlpha(1.0f);
    }

    private void loadSignStatusOptions() {
        showSelectPanel("签约状态");
        // The four rows are built only once, until resetFilters empties the list. Row 0 starts
        // with flag "1".
        if (CollectionUtils.isEmpty(signStatusOptions)) {
            Map<String, Object> map = new ArrayMap<>();
            map.put("id", "-1");
            map.put("flag", "1");
            map.put("name", "全部");
            signStatusOptions.add(map);
            map = new ArrayMap<>();
            map.put("id", "0");
            map.put("name", "未签约");
            signStatusOptions.add(map);
            map = new ArrayMap<>();
            map.put("id", "1");
            map.put("name", "已签约(在读)");
            signStatusOptions.add(map);
            map = new ArrayMap<>();
            map.put("id", "2");
            map.put("name", "已签约(已过期)");
            signStatusOptions.add(map);
        } else if (signStatusSelected.size() == 0) {
            signStatusOptions.get(0).put("flag", "1");
        }
        // Counts are matched by row index: row 0 gets "all", row 1 "no", row 2 "yes" and row 3
        // "had". A missing count adds "reset" and leaves any earlier "count" in place.
        Integer value = statusCounts.get("all");
        if (value != null) {
            signStatusOptions.get(0).put("count", value);
        } else {
            signStatusOptions.get(0).put("reset", "1");
        }
        value = statusCounts.get("no");
        if (value != null) {
            signStatusOptions.get(1).put("count", value);
        } else {
            signStatusOptions.get(1).put("reset", "1");
        }
        value = statusCounts.get("yes");
        if (value != null) {
            signStatusOptions.get(2).put("count", value);
        } else {
            signStatusOptions.get(2).put("reset", "1");
        }
        value = statusCounts.get("had");
        if (value != null) {
            signStatusOptions.get(3).put("count", value);
        } else {
            signStatusOptions.get(3).put("reset", "1");
        }
        filterAdapter.setAction(1);
    }

    private void loadSaleStatusOptions() {
        showSelectPanel("销售状态");
        // Counts are copied from followupCounts only while the rows are built. A later count
        // response reaches these rows only after resetFilters clears them.
        if (CollectionUtils.isEmpty(saleStatusOptions)) {
            Map<String, Object> map = new ArrayMap<>();
            map.put("id", "-1");
            map.put("flag", "1");
            map.put("count", followupCounts.get("allcustom"));
            map.put("name", "全部");
            saleStatusOptions.add(map);
            map = new ArrayMap<>();
            map.put("id", "1");
            map.put("count", followupCounts.get("tobefollowup"));
            map.put("name", "待跟进");
            saleStatusOptions.add(map);
            map = new ArrayMap<>();
            map.put("id", "2");
            map.put("count", followupCounts.get("hasfolloup"));
            map.put("name", "已跟进");
            saleStatusOptions.add(map);
            map = new ArrayMap<>();
            map.put("id", "3");
            map.put("count", followupCounts.get("visitfollowup"));
            map.put("name", "已到访");
            saleStatusOptions.add(map);
            map = new ArrayMap<>();
            map.put("id", "4");
            map.put("count", followupCounts.get("demofollowup"));
            map.put("name", "已约课");
            saleStatusOptions.add(map);
            map = new ArrayMap<>();
            map.put("id", "5");
            map.put("count", followupCounts.get("expfollowup"));
            map.put("name", "已体验");
            saleStatusOptions.add(map);
            map = new ArrayMap<>();
            map.put("id", "6");
            map.put("count", followupCounts.get("followupstop"));
            map.put("name", "停止跟进");
            saleStatusOptions.add(map);
        }
        // With nothing selected, 全部 is rechecked each time the list opens.
        if (saleStatusSelected.size() == 0) {
            saleStatusOptions.get(0).put("flag", "1");
        }
        filterAdapter.setAction(2);
    }

    private void loadSalesOptions() {
        showSelectPanel("销售顾问");
        requestSalesList();
    }

    private void loadLabelOptions() {
        showSelectPanel("家长标签");
        requestLabelList();
    }

    /**
     * Switches to list-pane mode. The list itself becomes visible only when the adapter's
     * notifyDataSetChanged runs.
     */
    private void showSelectPanel(String title) {
        KeyboardUtils.hideKeyboard(support.getActivity());
        binding.idSearchLayout.setVisibility(View.GONE);
        binding.idAgree.setVisibility(View.VISIBLE);
        binding.idBack.setVisibility(View.VISIBLE);
        binding.idOtherConditionLayout.setVisibility(View.GONE);
        binding.idTopCenterTv.setText(title);
    }

    private void showCreateTimePicker() {
        // The initial date is set only when the popup is first built: today when createTime is
        // blank, otherwise the stored date. A reused popup keeps its own last selection.
        if (createTimePopup == null) {
            createTimePopup = new MonthCalendarPopupWindow(support.getActivity(), null, null, this::onCreateTimeSelected);
            if (StringUtil.isBlank(createTime)) {
                createTimePopup.selectDate(DateFormatUtil.formatNow("yyyyMMdd"), true);
            } else {
                createTimePopup.selectDate(createTime, true);
            }
        }
        createTimePopup.show(binding.getRoot());
    }

    /**
     * The popup reports yyyyMMdd, which is stored as is for collectParams and reformatted for the
     * label.
     */
    private void onCreateTimeSelected(View v, String selectDate) {
        createTime = selectDate;
        binding.idCustonCreateTimeYearTv.setText(DateFormatUtil.convertDateFormat(selectDate, "yyyyMMdd", "yyyy-MM-dd"));
        createTimePopup.dismiss();
    }

    private void showEndTimePicker() {
        if (endTimePopup == null) {
            endTimePopup = new MonthCalendarPopupWindow(support.getActivity(), null, null, this::onEndTimeSelected);
            if (StringUtil.isBlank(endTime)) {
                endTimePopup.selectDate(DateFormatUtil.formatNow("yyyyMMdd"), true);
            } else {
                endTimePopup.selectDate(endTime, true);
            }
        }
        endTimePopup.show(binding.getRoot());
    }

    private void onEndTimeSelected(View v, String selectDate) {
        endTime = selectDate;
        binding.idCustonCreateTimeMonthTv.setText(DateFormatUtil.convertDateFormat(selectDate, "yyyyMMdd", "yyyy-MM-dd"));
        endTimePopup.dismiss();
    }

    /**
     * Does nothing when the activity is null. Otherwise it changes the whole window's alpha, which
     * is why the age popup's dismiss handler must restore 1.0.
     */
    private void setWindowAlpha(float alpha) {
        Activity context = support.getActivity();
        if (context != null) {
            WindowManager.LayoutParams lp = context.getWindow().getAttributes();
            lp.alpha = alpha;
            context.getWindow().setAttributes(lp);
        }
    }

    private void requestLabelList() {
        String url = RequestUrl.LABEL_LIST.getFullUrl();
        // Copying App.requestParams into a new map keeps per-request keys out of the shared
        // defaults.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        PostRequestManager.post(support.getActivity(), url, paramMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (JsonUtils.isSuccess(jsonObject)) {
                    labelOptions.clear();
                    labelOptions.addAll(JsonUtils.getDataList(jsonObject));
                    Map<String, Object> lineMap = new ArrayMap<>();
                    lineMap.put("id", "-1");
                    // The "全部" row starts checked only when nothing, or at most one item, is
                    // selected and that selection is the previous "全部" row. The check reads the
                    // saved selection, not the refetched rows.
                    if (labelSelected.size() < 2 && (labelSelected.size() == 0 || "-1".equals(labelSelected.get(0).get("id")) && "1".equals(labelSelected.get(0).get("flag")))) {
                        lineMap.put("flag", "1");
                    }
                    lineMap.put("label", "全部");
                    // 全部 is inserted at index 0 and 无标签 at index 1, which matches the adapter's
                    // rule that row 0 is the all row.
                    labelOptions.add(0, lineMap);
                    lineMap = new ArrayMap<>();
                    lineMap.put("id", "");
                    lineMap.put("label", "无标签");
                    labelOptions.add(1, lineMap);
                    // The action is set only after the rows are in place. A failed response leaves
                    // the list pane open with the previous action.
                    filterAdapter.setAction(4);
                }
            }
        });
    }

    private void requestSalesList() {
        String url = RequestUrl.B_USER_LIST_SPECIAL_ROLE.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        // Limits the returned users to the 销售顾问 role.
        paramMap.put("rolename", "销售顾问");
        PostRequestManager.post(support.getActivity(), url, paramMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    salesOptions.clear();
                    salesOptions.addAll(JsonUtils.getDataList(result));
                    // "-0x1" marks the "all" entry, "-1" the "no consultant" entry
                    Map<String, Object> lineMap = new ArrayMap<>();
                    lineMap.put("id", "-0x1");
                    // This uses the same rule as the label list, read from the saved selection.
                    if (salesSelected.size() < 2 && (salesSelected.size() == 0 || "-0x1".equals(salesSelected.get(0).get("id")) && "1".equals(salesSelected.get(0).get("flag")))) {
                        lineMap.put("flag", "1");
                    }
                    lineMap.put("name", "全部");
                    salesOptions.add(0, lineMap);
                    lineMap = new ArrayMap<>();
                    lineMap.put("id", "-1");
                    lineMap.put("name", "无顾问");
                    salesOptions.add(1, lineMap);
                    filterAdapter.setAction(3);
                }
            }
        });
    }

    private void requestStatusCounts() {
        // Sends four independent requests. Their results fill statusCounts in whatever order the
        // responses arrive.
        requestStatusCount(0, -999);
        requestStatusCount(1, 7);
        requestStatusCount(1, 8);
        requestStatusCount(2, -999);
    }

    private void requestStatusCount(int flag, int type) {
        String url = RequestUrl.CUSTOM_COUNT_BY_STATUS.getFullUrl();
        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        // Flag 0 sends no flag, flag 2 sends only the flag, and only flag 1 sends type. The -999
        // values are therefore never sent.
        if (flag != 0) {
            argMap.put("flag", flag);
            if (flag == 1) {
                argMap.put("type", type);
            }
        }
        PostRequestManager.post(support.getActivity(), url, argMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (!JsonUtils.isSuccess(result)) {
                    return;
                }
                // optInt gives 0 when "count" is absent, so a successful response without that
                // field records zero.
                int count = result.optInt("count");
                switch (flag) {
                    case 0:
                        statusCounts.put("all", count);
                        break;
                    case 1:
                        // Type 7 is stored as "had" and type 8 as "yes", which matches the two
                        // flag-1 calls in requestStatusCounts.
                        if (type == 7) {
                            statusCounts.put("had", count);
                        } else {
                            statusCounts.put("yes", count);
                        }
                        break;
                    case 2:
                        statusCounts.put("no", count);
                        break;
                }
            }
        });
    }

    private void requestFollowupCounts() {
        String url = RequestUrl.CUSTOM_CUSTOM_COUNT_BY_FOLLOWUP_STATUS.getFullUrl();
        ArrayMap<String, Object> lineMap = new ArrayMap<>(App.requestParams);
        PostRequestManager.post(support.getActivity(), url, lineMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    // The whole response replaces the previous map, so stale keys do not survive a
                    // successful refresh.
                    followupCounts.clear();
                    followupCounts.putAll(JsonUtils.toMap(result));
                }
            }
        });
    }

    /**
     * Maps action numbers to this class's lists and draws each row's check state and count.
     */
    private class FilterAdapter extends FilterSupportBaseAdapter {
        FilterAdapter(Context context) {
            super(context);
        }

        @Override
        protected void initItems() {
            // These are the same list objects as the fields, so changes made through the adapter
            // reach collectParams directly.
            allItemsByAction.put(1, signStatusOptions);
            allItemsByAction.put(2, saleStatusOptions);
            allItemsByAction.put(3, salesOptions);
            allItemsByAction.put(4, labelOptions);
            selectedItemsByAction.put(1, signStatusSelected);
            selectedItemsByAction.put(2, saleStatusSelected);
            selectedItemsByAction.put(3, salesSelected);
            selectedItemsByAction.put(4, labelSelected);
        }

        @Override
        protected void bindSelectState(TextView textView, ImageView imageView, int position) {
            // The displayed text is read through displayKey, so status and consultant rows show
            // "name" and label rows show "label".
            Map<String, Object> item = getItem(position);
            String name = (String) item.get(displayKey);
            String flag = (String) item.get("flag");
            textView.setText(name);
            // Row 0 is checked only when its flag is "1".
            if (position == 0) {
                if ("1".equals(flag)) {
                    imageView.setVisibility(View.VISIBLE);
                    textView.setTextColor(support.getActivity().getResources().getColor(R.color.color_f09125));
                } else {
                    imageView.setVisibility(View.GONE);
                    textView.setTextColor(support.getActivity().getResources().getColor(R.color.color_999999));
                }
            } else {
                // Other rows show as checked only when row 0's flag is null or "0" and their own
                // flag is "1". For example, with 全部 flagged "1", every other row shows unchecked.
                if (((Map) getItem(0)).get("flag") != null && !"0".equals(((Map) getItem(0)).get("flag")) || !"1".equals(flag)) {
                    imageView.setVisibility(View.GONE);
                    textView.setTextColor(support.getActivity().getResources().getColor(R.color.color_999999));
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    textView.setTextColor(support.getActivity().getResources().getColor(R.color.color_f09125));
                }
            }
            // Counts are shown only for actions 1 and 2, in the form "name  [n人]". Consultant and
            // label rows show just their text.
            Integer counts = (Integer) item.get("count");
            switch (action) {
                case 1:
                    if (counts == null) {
                        // A sign status row with no count starts the four count requests again.
                        // Their results land in statusCounts and reach the rows only on the next
                        // loadSignStatusOptions.
                        requestStatusCounts();
                    } else {
                        textView.setText(name + "  [" + counts + "人]");
                    }
                    break;
                case 2:
                    if (counts == null) {
                        textView.setText(name);
                    } else {
                        textView.setText(name + "  [" + counts + "人]");
                    }
                    break;
            }
        }

        @Override
        public void notifyDataSetChanged() {
            // Showing idSelectLayout here means the list pane first appears when data changes, not
            // when showSelectPanel runs.
            super.notifyDataSetChanged();
            binding.idSelectLayout.setVisibility(View.VISIBLE);
        }
    }
}
