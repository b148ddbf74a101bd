/*
 * Keeps the filter panel's conditions for a class-row list and turns them into request parameters.
 * Each option list is paired with a selection list, and FilterOptionAdapter looks both up by
 * action code: 3 for sales advisers, 5 for customer channels and 14 for student status. Tapping a
 * category calls showPanel, then fills its options, either from the network or from the activity's
 * counts. Row taps toggle each item's "flag", and the confirm button writes the summary text back.
 * collectParams reads the stored selections and recolours the top-right icon, while dismissFilter
 * saves the search text that collectParams later sends.
 */
package com.seldavan.activity.workbench.rowclass;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.FilterSupportBaseAdapter;
import com.seldavan.activity.adapter.FilterSupportIntentionClassAdapter;
import com.seldavan.databinding.SupportWorkplatRowClassBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.suppot.BaseFilterSupport;
import com.seldavan.util.common.suppot.IFilterSupport;
import com.seldavan.util.common.suppot.IRequestCallBack;
import com.seldavan.util.component.UIUtil.WindowUtil;
import com.seldavan.util.component.calendarutil.MonthCalendarPopupWindow;
import com.seldavan.util.component.wheel.TimeAgePopupWindow;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/** 筛选面板：新老学员、销售顾问、合同适用课程、客户来源、年龄、合同日期与关键字。 */
class RowClassFilter extends BaseFilterSupport<SupportWorkplatRowClassBinding> {

    /**
     * Status rows are built only once, by showStatusOptions, and are cleared by resetFilters so
     * that the next opening rebuilds them with fresh counts.
     */
    private final List<Map<String, Object>> statusOptions = new ArrayList<>();
    private FilterOptionAdapter selectAdapter;
    private IntentionAdapter intentionAdapter;

    /**
     * Only element 0 is read by collectParams and updateSummaryTexts, because status is
     * single-select (action 14).
     */
    private final List<Map<String, Object>> selectedStatus = new ArrayList<>();

    /**
     * Replaced on every opening of the sales panel: the server list, with 全部 (id "-3") put at
     * index 0 and 无顾问 (id "-1") at index 1.
     */
    private final List<Map<String, Object>> salesOptions = new ArrayList<>();
    private final List<Map<String, Object>> selectedSales = new ArrayList<>();

    /**
     * Shared with IntentionAdapter from bindContent onwards, so it must be changed in place and
     * never reassigned.
     */
    private final List<Map<String, Object>> sequenceOptions = new ArrayList<>();
    /**
     * Each entry is a sequence map whose "classes" list supplies the classid values in
     * collectParams and the names in joinClassNames.
     */
    private final List<Map<String, Object>> selectedClasses = new ArrayList<>();

    /**
     * Rebuilt on every opening of the channel panel, with 全部 (id "-1") at index 0 and 无来源渠道 (id
     * "12133") at index 1.
     */
    private final List<Map<String, Object>> channelOptions = new ArrayList<>();
    private final List<Map<String, Object>> selectedChannels = new ArrayList<>();

    private TimeAgePopupWindow agePopup;
    /**
     * -1 means that no age bound is set; any other value is a total number of months (years*12 +
     * months).
     */
    private int ageFromMonths = -1;
    private int ageToMonths = -1;

    private MonthCalendarPopupWindow contractDatePopup;
    private String contractDate;
    /**
     * Captured from the search box only when the panel is dismissed, not on each keystroke, so
     * collectParams sends the text as it was at the last dismissal.
     */
    private String searchKeyword;
    /**
     * Recomputed by every collectParams call; isFiltering only reports the result of the last
     * call.
     */
    private boolean filterApplied;

    RowClassFilter(IFilterSupport support, IRequestCallBack requestCallback) {
        super(support, requestCallback);
    }

    @Override
    public void showFilter() {
        // Runs after super.showFilter so that the views show the stored selections, not whatever
        // was last typed or tapped in the panel.
        super.showFilter();
        updateSummaryTexts();
    }

    @Override
    protected void dismissFilter() {
        super.dismissFilter();

        // The visibility changes come after clearFlags. If that call refreshes the list, the
        // notifyDataSetChanged override would reveal idSelectLayout; setting it GONE afterwards
        // keeps it hidden.
        selectAdapter.clearFlags();
        binding.idSelectLayout.setVisibility(View.GONE);
        binding.idOtherConditionLayout.setVisibility(View.VISIBLE);
        binding.idIntentionClassListView.setVisibility(View.GONE);
        binding.idBack.setVisibility(View.GONE);
        binding.idAgree.setVisibility(View.GONE);
        searchKeyword = binding.idSearchText.getText().toString();
    }

    @Override
    protected void bindContent() {
        // The seeded 全部 sales item has no "flag" key. collectParams therefore still sends salelist
        // [{saleid:"-3"}], but it doesn't count this as an active filter.
        ArrayMap<String, Object> salesAllItem = new ArrayMap<>();
        salesAllItem.put("id", "-3");
        salesAllItem.put("name", "全部");
        selectedSales.add(salesAllItem);
        // 默认状态选中“全部”。
        ArrayMap<String, Object> statusAllItem = new ArrayMap<>();
        statusAllItem.put("id", "0");
        statusAllItem.put("name", "全部");
        selectedStatus.add(statusAllItem);

        // Both adapters are bound to the shared field lists, so later edits to those lists show up
        // once the adapter refreshes.
        selectAdapter = new FilterOptionAdapter(support.getActivity());
        intentionAdapter = new IntentionAdapter(support.getActivity(), sequenceOptions);

        binding.idBack.setVisibility(View.GONE);
        binding.idAgree.setVisibility(View.GONE);

        binding.idSelectListView.setAdapter(selectAdapter);
        binding.idIntentionClassListView.setAdapter(intentionAdapter);

        bindClickListeners();
        initCalendar();
    }

    /**
     * Returns from an option list to the main condition page. It hides the back and agree buttons
     * that showPanel revealed, and hides the intention list, whose visibility onSelectAgreeClick
     * uses to tell which panel is open.
     */
    protected void showFilterMain() {
        binding.idBack.setVisibility(View.GONE);
        binding.idSelectLayout.setVisibility(View.GONE);
        binding.idIntentionClassListView.setVisibility(View.GONE);
        binding.idOtherConditionLayout.setVisibility(View.VISIBLE);
        binding.idAgree.setVisibility(View.GONE);
        binding.idTopCenterTv.setText("筛选");
    }

    /**
     * Clears the option lists as well as the selections, so each panel reloads on its next
     * opening, and then re-seeds the same 全部 defaults that bindContent adds.
     */
    protected void resetFilters() {
        selectedStatus.clear();
        selectedSales.clear();
        selectedClasses.clear();
        selectedChannels.clear();
        statusOptions.clear();
        salesOptions.clear();
        sequenceOptions.clear();
        channelOptions.clear();

        ageToMonths = -1;
        ageFromMonths = -1;

        contractDate = "";
        binding.idCustomContractTv.setText("全部");
        binding.idSearchText.setText("");

        binding.idCustomStatusTv.setText("全部");
        binding.idSalesTv.setText("全部");
        binding.idAgeTv.setText("不限");
        binding.idIntentionClassTv.setText("全部");
        binding.idCustomChannelTv.setText("全部");

        // The defaults are re-added after the clears above. Without them collectParams would drop
        // studentstatus and salelist altogether instead of sending the 全部 ids.
        ArrayMap<String, Object> salesAllItem = new ArrayMap<>();
        salesAllItem.put("id", "-3");
        salesAllItem.put("name", "全部");
        selectedSales.add(salesAllItem);

        ArrayMap<String, Object> statusAllItem = new ArrayMap<>();
        statusAllItem.put("id", "0");
        statusAllItem.put("name", "全部");
        selectedStatus.add(statusAllItem);
    }

    @Override
    protected Map<String, Object> collectParams() {
        // Starts false; each block below sets it only when its condition narrows the list.
        filterApplied = false;
        Map<String, Object> params = new ArrayMap<>();

        if (!StringUtil.isBlank(contractDate)) {
            params.put("contractdate", contractDate);
            filterApplied = true;
        }

        // 状态筛选始终携带，默认“全部”为 0。
        if (selectedStatus.size() != 0) {
            params.put("studentstatus", selectedStatus.get(0).get("id"));
            if (!"0".equals(selectedStatus.get(0).get("id"))) {
                filterApplied = true;
            }
        }

        // salelist is skipped only when the first item is flagged "1" and has id "-3", as happens
        // when 全部 is ticked in the sales list. A single unflagged "-3" item, such as the default
        // seed, is still sent but doesn't set filterApplied.
        if (selectedSales.size() != 0 && (!"1".equals(selectedSales.get(0).get("flag")) || !"-3".equals(selectedSales.get(0).get("id")))) {
            List<Map<String, Object>> salesParams = new ArrayList<>();
            for (int i = 0; i < selectedSales.size(); i++) {
                salesParams.add(Collections.singletonMap("saleid", (String) selectedSales.get(i).get("id")));
            }
            params.put("salelist", salesParams);
            if (selectedSales.size() == 1) {
                if (!"-3".equals(selectedSales.get(0).get("id"))) {
                    filterApplied = true;
                }
            } else {
                filterApplied = true;
            }
        }

        // channels is skipped when the first item is the ticked 全部 (flag "1", id "-1"), or when
        // nothing is selected, for example after resetFilters. Whenever the list is sent, the
        // filter counts as applied.
        if (selectedChannels.size() != 0 && (!"1".equals(selectedChannels.get(0).get("flag")) || !"-1".equals(selectedChannels.get(0).get("id")))) {
            List<Map<String, Object>> channelParams = new ArrayList<>();
            for (int i = 0; i < selectedChannels.size(); i++) {
                String channelId = (String) selectedChannels.get(i).get("id");
                String channelName = (String) selectedChannels.get(i).get("name");
                // The 无来源渠道 row is matched by its id "12133", and its fixed name is sent, since
                // channels go to the server by name.
                if ("12133".equals(channelId)) {
                    channelName = "无来源渠道";
                }
                channelParams.add(Collections.singletonMap("channelname", channelName));
            }
            params.put("channels", channelParams);
            filterApplied = true;
        }

        // Flattens every selected sequence into a single list of classid maps. For example, two
        // sequences holding 2 and 3 classes give 5 entries in potentialclasses.
        if (selectedClasses.size() > 0) {
            List<Map<String, Object>> classParams = new ArrayList<>();
            for (Map<String, Object> sequence : selectedClasses) {
                List<Map<String, Object>> classes = (List<Map<String, Object>>) sequence.get("classes");
                if (classes != null) {
                    for (Map<String, Object> item : classes) {
                        classParams.add(Collections.singletonMap("classid", item.get("classid")));
                    }
                }
            }
            params.put("potentialclasses", classParams);
            filterApplied = true;
        }

        // The two age bounds are checked separately, but onAgeSelected sets both at once, so in
        // practice both are sent together.
        if (ageFromMonths != -1) {
            params.put("agefrom", ageFromMonths);
            filterApplied = true;
        }

        if (ageToMonths != -1) {
            params.put("ageto", ageToMonths);
            filterApplied = true;
        }

        if (!StringUtil.isBlank(searchKeyword)) {
            params.put("filter", searchKeyword);
            filterApplied = true;
        }

        // The icon is orange when any condition above narrowed the list and grey otherwise, so it
        // reflects the parameters just built.
        if (filterApplied) {
            topRightImage.setImageResource(R.mipmap.ic_custom_filter_orange);
        } else {
            topRightImage.setImageResource(R.mipmap.ic_custom_filter_gray);
        }
        return params;
    }

    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        // A visible back button means an option list is open, so Back returns to the main page
        // first. Back closes the panel only while the mask is visible. Returning true consumes the
        // key.
        if (binding != null && binding.idBack.getVisibility() == View.VISIBLE) {
            selectAdapter.clearFlags();
            showFilterMain();
            return true;
        } else if (support.getMaskView() != null && support.getMaskView().getVisibility() == View.VISIBLE) {
            dismissFilter();
            return true;
        }
        return false;
    }

    private void bindClickListeners() {
        binding.idBack.setOnClickListener(RowClassFilter.this::onBackClick);
        binding.idSelectResetBtn.setOnClickListener(this::onResetClick);
        binding.idSelectAgreeBtn.setOnClickListener(this::onConfirmClick);
        binding.idCustomStatusLayout.setOnClickListener(RowClassFilter.this::onStatusClick);
        binding.idSalesLayout.setOnClickListener(RowClassFilter.this::onSalesClick);
        binding.idIntentionClassLayout.setOnClickListener(RowClassFilter.this::onIntentionClick);
        binding.idCustomChannelLayout.setOnClickListener(RowClassFilter.this::onChannelClick);
        // Only shows or hides the clear icon as the text changes; the keyword itself is read in
        // dismissFilter.
        binding.idSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    binding.idFilterIv.setVisibility(View.VISIBLE);
                } else {
                    binding.idFilterIv.setVisibility(View.GONE);
                }
            }
        });
        binding.idFilterIv.setOnClickListener(RowClassFilter.this::onFilterIconClick);
        binding.idSelectListView.setOnItemClickListener((parent, view, position, id) -> RowClassFilter.this.onSelectItemClick(parent, view, position, id));
        binding.idAgree.setOnClickListener(RowClassFilter.this::onSelectAgreeClick);
        // The age popup is created lazily on the first tap. Its overrides darken the activity
        // background while it is shown through showWithRange and restore the background on
        // dismiss.
        binding.idAgeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (agePopup == null) {
                    agePopup = new TimeAgePopupWindow(v.getContext()) {
                        @Override
                        public void dismiss() {
                            super.dismiss();
                            WindowUtil.restoreBackground(support.getActivity());
                        }

                        @Override
                        public void showWithRange(View parent, int gravity, int x, int y, int[] range) {
                            super.showWithRange(parent, gravity, x, y, range);
                            WindowUtil.darkenBackground(support.getActivity());
                        }
                    };
                    agePopup.setFocusable(true);
                    agePopup.setOnTimeSelectListener(this::onAgeSelected);
                }
                // When both bounds are -1, the range clamps to {0,0,0,0}. In Java, -1/12 is 0 and
                // -1%12 is -1, which Math.max lifts to 0.
                if (ageToMonths == -1 && ageFromMonths == -1) {
                    int ageFromYears = Math.max(ageFromMonths / 12, 0);
                    int ageFromRemMonths = Math.max(ageFromMonths % 12, 0);
                    int ageToYears = Math.max(ageToMonths / 12, 0);
                    int ageToRemMonths = Math.max(ageToMonths % 12, 0);
                    int[] initialRange = new int[]{
                            ageFromYears,
                            ageFromRemMonths,
                            ageToYears,
                            ageToRemMonths
                    };
                    agePopup.showWithRange(support.getParentView(), Gravity.BOTTOM, 0, 0, initialRange);
                } else {
                    // When a range is already stored, the popup opens through showAtLocation,
                    // which does not pass through the showWithRange override above.
                    agePopup.showAtLocation(support.getParentView(), Gravity.BOTTOM, 0, 0);
                }
            }

            private void onAgeSelected(int[] times) {
                // times holds {fromYears, fromMonths, toYears, toMonths}. For example, {3,6,5,0}
                // stores 42 and 60 months and shows "3岁6个月至 5岁0个月".
                ageFromMonths = times[0] * 12 + times[1];
                ageToMonths = times[2] * 12 + times[3];
                binding.idAgeTv.setText(times[0] + "岁" + times[1] + "个月至 " + times[2] + "岁" + times[3] + "个月");
            }
        });
        binding.idCustomContractLayout.setOnClickListener(RowClassFilter.this::onContractClick);
    }

    private void onBackClick(View v) {
        selectAdapter.clearFlags();
        showFilterMain();
    }

    private void onResetClick(View v) {
        resetFilters();
    }

    private void onConfirmClick(View v) {
        onCancel();
    }

    private void onStatusClick(View v) {
        showStatusOptions();
    }

    private void onSalesClick(View v) {
        showSalesOptions();
    }

    private void onIntentionClick(View v) {
        showIntentionOptions();
    }

    private void onChannelClick(View v) {
        showChannelOptions();
    }

    // 清空搜索输入。
    private void onFilterIconClick(View v) {
        // Setting the text to empty also triggers afterTextChanged, which hides this icon.
        binding.idSearchText.setText("");
    }

    private void onSelectItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the select adapter's rows are handled here; the intention list has its own adapter
        // and does not use this listener.
        if (binding.idSelectListView.getAdapter() == selectAdapter) {
            Map<String, Object> item = selectAdapter.getItem(position);
            // The flag is read before any clearing below, so the toggle further down flips the
            // row's previous state.
            String selectFlag = (String) item.get("flag");

            // Status is single-select: the tapped row replaces the whole selection.
            if (selectAdapter.getAction() == 14) {
                selectAdapter.clearFlags();
                selectedStatus.clear();
                item.put("flag", "1");
                selectedStatus.add(item);
                // performClick runs the idAgree listener even though showPanel hid that button for
                // the status panel, so a single tap both updates the summary text and returns to
                // the main page.
                binding.idAgree.performClick();
            } else {
                // Multi-select lists treat row 0 (全部) as exclusive. Tapping another row calls
                // deselectAll on the adapter, and tapping row 0 clears the flags and calls
                // selectAll before the toggle below.
                if (position != 0) {
                    selectAdapter.deselectAll();
                } else {
                    selectAdapter.clearFlags();
                    selectAdapter.selectAll();
                }

                // A missing flag counts as unselected, so the first tap on a fresh row sets it to
                // "1".
                if ("0".equals(selectFlag) || selectFlag == null) {
                    item.put("flag", "1");
                } else {
                    item.put("flag", "0");
                }
            }
        }

        ((BaseAdapter) binding.idSelectListView.getAdapter()).notifyDataSetChanged();
    }

    private void onSelectAgreeClick(View v) {
        // A visible intention list is how this method knows that the course panel is open, since
        // that list has its own adapter.
        if (binding.idIntentionClassListView.getVisibility() == View.VISIBLE) {
            intentionAdapter.collectSelected();
            binding.idIntentionClassTv.setText(joinClassNames(selectedClasses));
        } else if (binding.idSelectListView.getAdapter() == selectAdapter) {
            // Uses the action set by the panel that was opened to choose which summary view gets
            // the joined text of the selected items.
            switch (selectAdapter.getAction()) {
                case 3:
                    binding.idSalesTv.setText(selectAdapter.joinSelectedKeys());
                    break;
                case 5:
                    binding.idCustomChannelTv.setText(selectAdapter.joinSelectedKeys());
                    break;
                case 14:
                    binding.idCustomStatusTv.setText(selectAdapter.joinSelectedKeys());
                    break;
            }
            selectAdapter.clearFlags();
        }
        showFilterMain();
    }

    private void onContractClick(View v) {
        contractDatePopup.show(binding.getRoot());
    }

    private void initCalendar() {
        contractDatePopup = new MonthCalendarPopupWindow(support.getActivity(), null, null, this::onDateSelected);
        // With no contract date chosen, the calendar is preselected to today in yyyyMMdd format;
        // otherwise it reopens on the stored date.
        if (StringUtil.isBlank(contractDate)) {
            contractDatePopup.selectDate(DateFormatUtil.formatNow("yyyyMMdd"), true);
        } else {
            contractDatePopup.selectDate(contractDate, true);
        }
    }

    private void onDateSelected(View view, String selectDate) {
        contractDate = selectDate;
        // contractDate keeps the raw yyyyMMdd string sent as contractdate, while the label shows
        // it as yyyy-MM-dd.
        binding.idCustomContractTv.setText(DateFormatUtil.convertDateFormat(selectDate, "yyyyMMdd", "yyyy-MM-dd"));
        contractDatePopup.dismiss();
    }

    private void showPanel(String title) {
        KeyboardUtils.hideKeyboard(support.getActivity());
        // The status panel hides the agree button because a single row tap confirms it (see
        // onSelectItemClick). The other panels need an explicit confirmation.
        binding.idAgree.setVisibility("新老学员".equals(title) ? View.GONE : View.VISIBLE);
        binding.idBack.setVisibility(View.VISIBLE);
        binding.idOtherConditionLayout.setVisibility(View.GONE);
        binding.idTopCenterTv.setText(title);
    }

    /**
     * Reflects the last collectParams call, not the current state of the panel.
     */
    boolean isFiltering() {
        return filterApplied;
    }

    /**
     * Rebuilds every summary label from the stored selections. An empty or blank join falls back
     * to 全部. Sales and channel names are joined with "/", and class names with "," by
     * joinClassNames.
     */
    private void updateSummaryTexts() {
        String text = !selectedStatus.isEmpty() ? (String) selectedStatus.get(0).get("name") : "";
        if (StringUtil.isBlank(text)) {
            text = "全部";
        }
        binding.idCustomStatusTv.setText(text);

        text = StringUtil.joinByKey(selectedSales, "name", "/");
        if (StringUtil.isBlank(text)) {
            text = "全部";
        }
        binding.idSalesTv.setText(text);

        text = joinClassNames(selectedClasses);
        if (StringUtil.isBlank(text)) {
            text = "全部";
        }
        binding.idIntentionClassTv.setText(text);

        text = StringUtil.joinByKey(selectedChannels, "name", "/");
        if (StringUtil.isBlank(text)) {
            text = "全部";
        }
        binding.idCustomChannelTv.setText(text);
        binding.idSearchText.setText(searchKeyword);
    }

    private void showStatusOptions() {
        showPanel("新老学员");
        // The options are built once, from the counts returned by the activity's getCountSummary.
        // This cast requires the support activity to be a RowClassToDealActivity.
        if (statusOptions.size() == 0) {
            Map<String, Object> params = ((RowClassToDealActivity) support.getActivity()).getCountSummary();
            String allcount = (String) params.get("totalcount");
            String newcount = (String) params.get("newcount");
            String oldcount = (String) params.get("oldcount");

            ArrayMap<String, Object> all = new ArrayMap<>();
            all.put("id", "0");
            all.put("name", "全部");
            all.put("flag", "1");
            all.put("count", allcount);
            statusOptions.add(all);

            ArrayMap<String, Object> newItem = new ArrayMap<>();
            newItem.put("id", "1");
            newItem.put("name", "新学员");
            newItem.put("count", newcount);
            statusOptions.add(newItem);

            ArrayMap<String, Object> oldItem = new ArrayMap<>();
            oldItem.put("id", "2");
            oldItem.put("name", "老学员");
            oldItem.put("count", oldcount);
            statusOptions.add(oldItem);
        } else if (selectedStatus.size() == 0) {
            statusOptions.get(0).put("flag", "1");
        }
        // Binding the adapter and then setting action 14 makes the list show statusOptions through
        // the maps registered in initItems.
        binding.idSelectListView.setAdapter(selectAdapter);
        selectAdapter.setAction(14);
    }

    private void showSalesOptions() {
        showPanel("销售顾问");
        loadSalesOptions();
    }

    private void showIntentionOptions() {
        showPanel("合同适用课程");
        loadIntentionOptions();
    }

    private void showChannelOptions() {
        showPanel("客户来源");
        loadChannelOptions();
    }

    /**
     * Gathers the "classes" of every sequence, skipping null or empty lists, and joins their
     * classname values with ",". An empty result becomes 全部.
     */
    private String joinClassNames(List<Map<String, Object>> sequences) {
        List<Map<String, Object>> classNames = new ArrayList<>();
        for (Map<String, Object> sequence : sequences) {
            List<Map<String, Object>> classes = (List<Map<String, Object>>) sequence.get("classes");
            if (CollectionUtils.isNotEmpty(classes)) {
                classNames.addAll(classes);
            }
        }
        String text = StringUtil.joinByKey(classNames, "classname", ",");
        if (StringUtil.isBlank(text)) {
            text = "全部";
        }
        return text;
    }

    private void loadSalesOptions() {
        String url = RequestUrl.B_USER_LIST_SPECIAL_ROLE.getFullUrl();
        // The shared App.requestParams map is copied before rolename is added, so the added key
        // stays in this request.
        ArrayMap<String, Object> paras = new ArrayMap<>(App.requestParams);
        paras.put("rolename", "销售顾问");
        PostRequestManager.postWithLoading(support.getActivity(), url, paras, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    salesOptions.clear();
                    salesOptions.addAll(JsonUtils.getDataList(result));

                    ArrayMap<String, Object> salesAllItem = new ArrayMap<>();
                    salesAllItem.put("id", "-3");
                    salesAllItem.put("name", "全部");
                    // The 全部 row starts checked when nothing is selected yet, or when the current
                    // selection starts with the 全部 item (the default one carries no flag).
                    if (selectedSales.size() == 0 || "-3".equals(selectedSales.get(0).get("id"))) {
                        salesAllItem.put("flag", "1");
                    }
                    // The fixed rows are inserted after addAll so that they sit at positions 0 and
                    // 1. This keeps 全部 at index 0, which bindSelectState and onSelectItemClick
                    // treat as the exclusive row.
                    salesOptions.add(0, salesAllItem);

                    ArrayMap<String, Object> noSaleItem = new ArrayMap<>();
                    noSaleItem.put("id", "-1");
                    noSaleItem.put("name", "无顾问");
                    salesOptions.add(1, noSaleItem);

                    // The adapter and action are set only after the list is filled; on failure the
                    // previous panel content is left as it is and an error toast is shown.
                    binding.idSelectListView.setAdapter(selectAdapter);
                    selectAdapter.setAction(3);
                } else {
                    support.getActivity().showToast(result.optString("errmsg"));
                }
            }
        });
    }

    private void loadIntentionOptions() {
        String url = RequestUrl.CLASS_SEQUENCE_LIST_DETAIL.getFullUrl();
        ArrayMap<String, Object> paras = new ArrayMap<>(App.requestParams);
        paras.put("name", "");
        paras.put("filterbysequence", "");
        paras.put("filterbyclass", "");
        PostRequestManager.postWithLoading(support.getActivity(), url, paras, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (JsonUtils.isSuccess(jsonObject)) {
                    sequenceOptions.clear();
                    sequenceOptions.addAll(JsonUtils.getDataList(jsonObject));

                    // The 全部 row is keyed by "sequencename" rather than "name", matching the
                    // server's sequence maps, and has no classes.
                    ArrayMap<String, Object> allItem = new ArrayMap<>();
                    allItem.put("id", "-2");
                    allItem.put("sequencename", "全部");
                    sequenceOptions.add(0, allItem);

                    // The adapter receives the shared selectedClasses list, which collectSelected
                    // fills when the user confirms in onSelectAgreeClick.
                    intentionAdapter.setSelectData(selectedClasses);
                    binding.idIntentionClassListView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void loadChannelOptions() {
        String url = RequestUrl.CHANNEL_TYPE_LIST.getFullUrl();
        ArrayMap<String, Object> paras = new ArrayMap<>(App.requestParams);
        paras.put("filter", "");
        PostRequestManager.postWithLoading(support.getActivity(), url, paras, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    channelOptions.clear();

                    channelOptions.addAll(JsonUtils.getDataList(result));

                    ArrayMap<String, Object> allItem = new ArrayMap<>();
                    allItem.put("id", "-1");
                    // With two or more channels selected, 全部 is never pre-checked. Otherwise it is
                    // checked when nothing is selected or the selection is the checked 全部 item.
                    if (selectedChannels.size() < 2) {
                        if (selectedChannels.size() == 0 || ("-1".equals(selectedChannels.get(0).get("id")) && "1".equals(selectedChannels.get(0).get("flag")))) {
                            allItem.put("flag", "1");
                        }
                    }
                    allItem.put("name", "全部");
                    channelOptions.add(0, allItem);

                    // Inserted after 全部 so that it sits at index 1. collectParams sends this row
                    // by its fixed name, matched on id "12133".
                    ArrayMap<String, Object> noSourceItem = new ArrayMap<>();
                    noSourceItem.put("id", "12133");
                    noSourceItem.put("name", "无来源渠道");
                    channelOptions.add(1, noSourceItem);

                    binding.idSelectListView.setAdapter(selectAdapter);
                    selectAdapter.setAction(5);
                }
            }
        });
    }

    private class FilterOptionAdapter extends FilterSupportBaseAdapter {
        FilterOptionAdapter(Context context) {
            super(context);
        }

        /**
         * Registers the option and selection lists under the action codes used by setAction: 3 for
         * sales, 5 for channels and 14 for status.
         */
        @Override
        protected void initItems() {
            allItemsByAction.put(3, salesOptions);
            allItemsByAction.put(5, channelOptions);
            allItemsByAction.put(14, statusOptions);

            selectedItemsByAction.put(3, selectedSales);
            selectedItemsByAction.put(5, selectedChannels);
            selectedItemsByAction.put(14, selectedStatus);
        }

        @Override
        protected void bindSelectState(TextView textView, ImageView iconView, int position) {
            Map<String, Object> item = getItem(position);
            String name = (String) item.get(displayKey);
            String flag = (String) item.get("flag");
            // Row 0 shows its check icon only while its flag is "1".
            if (position == 0) {
                if ("1".equals(flag)) {
                    iconView.setVisibility(View.VISIBLE);
                    textView.setTextColor(support.getActivity().getResources().getColor(R.color.color_f09125));
                } else {
                    iconView.setVisibility(View.GONE);
                    textView.setTextColor(support.getActivity().getResources().getColor(R.color.color_333333));
                }
            } else {
                // Other rows show their own check only while row 0 is unflagged, so a ticked 全部
                // visually overrides individual picks. INVISIBLE keeps the icon's space so that
                // the text stays aligned.
                if (getItem(0).get("flag") == null || "0".equals(getItem(0).get("flag"))) {
                    if ("1".equals(flag)) {
                        iconView.setVisibility(View.VISIBLE);
                        textView.setTextColor(support.getActivity().getResources().getColor(R.color.color_f09125));
                    } else {
                        iconView.setVisibility(View.INVISIBLE);
                        textView.setTextColor(support.getActivity().getResources().getColor(R.color.color_333333));
                    }
                } else {
                    iconView.setVisibility(View.INVISIBLE);
                    textView.setTextColor(support.getActivity().getResources().getColor(R.color.color_333333));
                }
            }
            textView.setText(name);

            String count = (String) item.get("count");
            // Status rows append the head count when one exists. For example, "新学员" with count
            // "12" shows as "新学员  [12人]".
            if (action == 14 && !StringUtil.isBlank(count)) {
                textView.setText(name + "  [" + count + "人]");
            }
            // Sales and channel names may wrap onto two lines; status rows stay on one line.
            if (action == 5 || action == 3) {
                textView.setSingleLine(false);
                textView.setMaxLines(2);
            } else {
                textView.setSingleLine(true);
                textView.setMaxLines(1);
            }

        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            // Any refresh reveals the option list layout, which is why dismissFilter hides it
            // after clearFlags.
            binding.idSelectLayout.setVisibility(View.VISIBLE);
        }
    }

    private class IntentionAdapter extends FilterSupportIntentionClassAdapter {
        IntentionAdapter(Context context, List<Map<String, Object>> sequences) {
            super(context, sequences);
        }

        @Override
        public void notifyDataSetChanged() {
            // Same reveal-on-refresh behaviour as FilterOptionAdapter, so loading the course list
            // also shows idSelectLayout.
            super.notifyDataSetChanged();
            binding.idSelectLayout.setVisibility(View.VISIBLE);
        }
    }
}
