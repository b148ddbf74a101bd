/*
 * Runs a customer-record filter panel. Its main page holds condition rows, and each row opens a
 * sub-list of options; the page also has a search box, an age range and a creation-date range.
 * Some option lists are built locally (sign status, follow-up status, days without follow-up) and
 * the rest are fetched by POST. Most lists start with a 全部 row at index 0, and that row's flag "1"
 * stands for no restriction. FilterStatusAdapter holds the outer option and selection lists under
 * action numbers 1 to 8, while SelectableFilterAdapter writes consultant picks straight into
 * selectedSales. collectParams turns the stored selections into request parameters and records
 * whether any condition is active, and showFilter refreshes the row labels and fires the count
 * requests that feed the status panels.
 */
package com.seldavan.activity.daily.sales;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.FilterSupportBaseAdapter;
import com.seldavan.activity.adapter.FilterSupportIntentionClassAdapter;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.databinding.CustomRecordSelectStatusCustomAllocationLayoutBinding;
import com.seldavan.databinding.ItemStatus2LayoutBinding;
import com.seldavan.databinding.ItemStatusLayoutBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class CustomRecordFilter extends BaseFilterSupport<CustomRecordSelectStatusCustomAllocationLayoutBinding> {

    //区间
    private String startDate;
    /**
     * Both bounds hold yyyyMMdd strings written by the calendar popups. A blank value leaves that
     * bound out of the request, and resetFilters sets both to empty.
     */
    private String endDate;

    /**
     * Shared adapter for every option list except sales consultants and intention classes. The
     * action number set on it chooses which list it shows. It is created in bindContent.
     */
    private FilterStatusAdapter filterAdapter;
    /**
     * Backs idIntentionClassListView over classSequenceOptions, and its notifyDataSetChanged
     * override also reveals idSelectLayout.
     */
    private CustomRecordFilter.IntentionClassFilterAdapter intentionClassAdapter;

    /**
     * Holds the whole response of the follow-up status count request and is replaced on each
     * success. showSaleStatusPanel reads keys such as allcustom and tobefollowup from it when it
     * builds its rows.
     */
    private final Map<String, Object> statusCounts = new ArrayMap<>();
    /**
     * Holds sign-status counts keyed all, no, yes and had, filled one key per response by
     * loadCountByStatus. Until a key arrives, showSignStatusPanel marks the matching row with
     * reset instead of a count.
     */
    private final Map<String, Integer> followupCounts = new ArrayMap<>();

    //跟进状态
    private final List<Map<String, Object>> saleStatusOptions = new ArrayList<>();
    //筛选的跟进状态
    private final List<Map<String, Object>> selectedSaleStatuses = new ArrayList<>();

    //签约状态
    private final List<Map<String, Object>> signStatusOptions = new ArrayList<>();
    /**
     * Filled through FilterStatusAdapter under action 1. When the first entry is the checked 全部
     * row with id "-1", collectParams adds no sign-status condition.
     */
    private final List<Map<String, Object>> selectedSignStatuses = new ArrayList<>();

    //销售顾问
    private final List<Map<String, Object>> salesConsultantOptions = new ArrayList<>();
    /**
     * Starts with one 未分配 entry whose id is "-1" (bindContent and resetFilters add it), so the
     * default consultant filter is unassigned customers. SelectableFilterAdapter keeps this same
     * list object and rewrites it in getSelectedItems.
     */
    private final List<Map<String, Object>> selectedSales = new ArrayList<>();

    //家长标签
    private final List<Map<String, Object>> labelOptions = new ArrayList<>();
    /**
     * Label selections are joined on their label key for display. An entry lacking an id sends its
     * label text to the server.
     */
    private final List<Map<String, Object>> selectedLabels = new ArrayList<>();

    /**
     * Course sequences from loadClassSequences, each carrying a classes list. Index 0 and index 1
     * are the inserted 全部 and 无意向课程 rows.
     */
    private final List<Map<String, Object>> classSequenceOptions = new ArrayList<>();
    /**
     * Only the classes list inside each selected sequence is read, both by collectParams and by
     * joinClassNames.
     */
    private final List<Map<String, Object>> selectedClasses = new ArrayList<>();

    //客户来源
    private final List<Map<String, Object>> channelOptions = new ArrayList<>();
    /**
     * For channels, collectors, marketers and consultants the 全部 sentinel id is "-0x1", not the
     * "-1" used by the status and label lists.
     */
    private final List<Map<String, Object>> selectedChannels = new ArrayList<>();

    //采单人员
    private final List<Map<String, Object>> collectorOptions = new ArrayList<>();
    /**
     * Collector options copy collectorid into id, so this list and collectParams can read the pick
     * from id.
     */
    private final List<Map<String, Object>> selectedCollectors = new ArrayList<>();

    /**
     * Marketer options come from the 市场 role user list, with a 全部 row whose id is "-0x1" at index
     * 0.
     */
    private final List<Map<String, Object>> marketerOptions = new ArrayList<>();
    private final List<Map<String, Object>> selectedMarketers = new ArrayList<>();

    /**
     * Age bounds are stored in total months (years × 12 + months). A value of -1 means the bound
     * is unset and is left out of the request.
     */
    private int ageFrom = -1, ageTo = -1;
    /**
     * Key into NO_FOLLOW_DAYS_LABELS, where "-1" means no limit. collectParams sends it as
     * lastfollowdays in every case.
     */
    private String noFollowDays = "-1";
    /**
     * Maps the days value to its display text. FilterStatusAdapter also builds the action 8 rows
     * from these entries, with the key as id and the text as name.
     */
    private static final Map<String, String> NO_FOLLOW_DAYS_LABELS = new ArrayMap<>();
    static {
        NO_FOLLOW_DAYS_LABELS.put("-1", "不限");
        NO_FOLLOW_DAYS_LABELS.put("7", "超过一周未跟进");
        NO_FOLLOW_DAYS_LABELS.put("30", "超过一个月未跟进");
    }

    /**
     * The calendar popups are created on first use and then reused, so their initial selected date
     * is set only once.
     */
    private MonthCalendarPopupWindow startDatePopup;
    private MonthCalendarPopupWindow endDatePopup;
    /**
     * Created lazily by the age row's click handler.
     */
    private TimeAgePopupWindow agePopup;

    /**
     * Captured from the search box in dismissFilter. collectParams sends it as filter when it is
     * not blank.
     */
    private String searchText;
    /**
     * Result of the latest collectParams call, which also chooses between the orange and gray
     * filter icon.
     */
    private boolean filterApplied;

    /**
     * Only hands the host and callback to BaseFilterSupport. The views, adapters and listeners are
     * set up later in bindContent.
     */
    CustomRecordFilter(IFilterSupport support, IRequestCallBack listenerCB) {
        super(support, listenerCB);
    }

    /**
     * Labels are refreshed from the saved selections before the two count requests start. The
     * counts arrive asynchronously and are read only when a status panel opens.
     */
    @Override
    public void showFilter() {
        super.showFilter();
        refreshFilterLabels();
        loadFollowupStatusCounts();
        loadStatusCounts();
    }

    /**
     * The search text is captured on close, and showFilter writes it back into the field through
     * refreshFilterLabels.
     */
    @Override
    protected void dismissFilter() {
        super.dismissFilter();
        filterAdapter.clearFlags();
        // Puts the layout back on the main condition page, so a later showFilter opens there
        // instead of inside a sub-list.
        binding.idSelectLayout.setVisibility(View.GONE);
        binding.idOtherConditionLayout.setVisibility(View.VISIBLE);
        binding.idIntentionClassListView.setVisibility(View.GONE);
        binding.idBack.setVisibility(View.GONE);
        binding.idAgree.setVisibility(View.GONE);
        searchText = binding.idSearchText.getText().toString();
    }

    /**
     * Seeds the consultant selection with the 未分配 entry, creates both adapters over the shared
     * lists and wires the listeners. dismissFilter, handleKeyDown and the sub-panels use
     * filterAdapter without a null check, so this must have run before any of them.
     */
    @Override
    protected void bindContent() {
        Map<String, Object> unassigned = new ArrayMap<>();
        unassigned.put("id", "-1");
        unassigned.put("name", "未分配");
        selectedSales.add(unassigned);

        filterAdapter = new FilterStatusAdapter(support.getActivity());
        intentionClassAdapter = new IntentionClassFilterAdapter(support.getActivity(), classSequenceOptions);

        binding.idBack.setVisibility(View.GONE);
        binding.idAgree.setVisibility(View.GONE);

        binding.idSelectListView.setAdapter(filterAdapter);
        binding.idIntentionClassListView.setAdapter(intentionClassAdapter);

        bindListeners();
    }

    /**
     * Returns to the main condition page. The sub-list, intention-class list, back and confirm
     * views are hidden, and the title goes back to 筛选.
     */
    protected void showFilterPage() {
        binding.idBack.setVisibility(View.GONE);
        binding.idSelectLayout.setVisibility(View.GONE);
        binding.idIntentionClassListView.setVisibility(View.GONE);
        binding.idOtherConditionLayout.setVisibility(View.VISIBLE);
        binding.idAgree.setVisibility(View.GONE);
        binding.idTopCenterTv.setText("筛选");
    }

    /**
     * Option lists are cleared together with the selections. Each panel therefore rebuilds or
     * reloads its rows on its next open, and the status panels re-read their counts from the maps.
     */
    protected void resetFilters() {
        selectedSignStatuses.clear();
        selectedSales.clear();
        selectedSaleStatuses.clear();
        selectedLabels.clear();
        selectedClasses.clear();
        selectedChannels.clear();
        selectedCollectors.clear();
        selectedMarketers.clear();

        signStatusOptions.clear();
        salesConsultantOptions.clear();
        saleStatusOptions.clear();
        labelOptions.clear();
        classSequenceOptions.clear();
        channelOptions.clear();
        collectorOptions.clear();
        marketerOptions.clear();

        ageTo = -1;
        ageFrom = -1;
        noFollowDays = "-1";
        startDate = "";
        endDate = "";

        binding.idCustonCreateTimeYearTv.setText("");
        binding.idCustonCreateTimeMonthTv.setText("");
        binding.idSearchText.setText("");

        binding.idSignStatusTv.setText("全部");
        binding.idSalesTv.setText("未分配");
        binding.idSaleStatusTv.setText("全部");
        binding.idCustomLabelTv.setText("全部");
        binding.idAgeTv.setText("不限");
        binding.idIntentionClassTv.setText("全部");
        binding.idCustomChannelTv.setText("全部");
        binding.idCustomCollectorTv.setText("全部");
        binding.idCustomMarketersTv.setText("全部");
        binding.idCustomNoFollowDaysTv.setText("不限");

        // The default 未分配 consultant entry is put back after the clear, matching the label set
        // above, so a reset ends in the same state that bindContent leaves.
        Map<String, Object> unassigned = new ArrayMap<>();
        unassigned.put("id", "-1");
        unassigned.put("name", "未分配");
        selectedSales.add(unassigned);
    }
    /**
     * Builds the request map from the current selections and recomputes filterApplied. Each list
     * condition is skipped when its selection is empty, or when the first selected entry is the
     * checked 全部 row carrying that list's sentinel id. Dates go out as yyyyMMdd strings and ages
     * as total months. lastfollowdays is always present.
     */
    @Override
    protected Map<String,Object> collectParams(){
        filterApplied = false;
        Map<String,Object> paramMap = new HashMap<>();
        //createtime,endtime格式为 yyyyMMdd
        if (!StringUtil.isBlank(startDate)){
            paramMap.put("createtime", startDate);
            filterApplied = true;
        }
        if (!StringUtil.isBlank(endDate)){
            paramMap.put("endtime", endDate);
            filterApplied = true;
        }

        // Status ids go through Integer.parseInt, so they must be numeric strings or a
        // NumberFormatException is thrown. Entries without an id are dropped. Example: picks with
        // ids "1" and "3" send followupstatus [{followupstatus:1},{followupstatus:3}].
        if (selectedSaleStatuses.size() != 0 && !("1".equals(selectedSaleStatuses.get(0).get("flag")) && "-1".equals(selectedSaleStatuses.get(0).get("id")))){
            List<Map<String, Object>> saleStatusGroud = new ArrayList<>();
            for (Map<String, Object> data : selectedSaleStatuses){
                String statusId = (String) data.get("id");
                if (statusId != null){
                    Map<String, Object> map = Collections.singletonMap("followupstatus", Integer.parseInt(statusId));
                    saleStatusGroud.add(map);
                }
            }
            paramMap.put("followupstatus", saleStatusGroud);
            filterApplied = true;
        }
        // Same shape as the follow-up status block, sent under contractstatus with the 全部 sentinel
        // "-1".
        if (selectedSignStatuses.size() != 0 && !("1".equals(selectedSignStatuses.get(0).get("flag")) && "-1".equals(selectedSignStatuses.get(0).get("id")))){
            List<Map<String, Object>> signStatusGroud = new ArrayList<>();
            for (Map<String, Object> data : selectedSignStatuses){
                String statusId = (String) data.get("id");
                if (statusId != null){
                    Map<String, Object> map = Collections.singletonMap("contractstatus", Integer.parseInt(statusId));
                    signStatusGroud.add(map);
                }
            }
            paramMap.put("contractstatus", signStatusGroud);
            filterApplied = true;
        }
        // Each selected label becomes one map. An entry without an id sends its label text. Any
        // entry with an id, such as the 无标签 row whose id is empty, sends an empty label.
        if (selectedLabels.size() != 0 && !("1".equals(selectedLabels.get(0).get("flag")) && "-1".equals(selectedLabels.get(0).get("id")))){
            List<Map<String, Object>> labels = new ArrayList<>();
            for (Map<String, Object> map : selectedLabels){
                Map<String, Object> label = new ArrayMap<>();
                if (map.get("id") == null) {
                    String id = (String) map.get("label");
                    label.put("label", id);
                }else {
                    label.put("label", "");
                }
                labels.add(label);
            }
            paramMap.put("labels", labels);
            filterApplied = true;
        }
        // Consultant ids are sent as saleid strings. The default single 未分配 pick still sends
        // salelist [{saleid:"-1"}] but does not mark the filter as applied. Two or more picks, or
        // a single pick with another id, do mark it.
        if (selectedSales.size() != 0 && !("1".equals(selectedSales.get(0).get("flag")) && "-0x1".equals(selectedSales.get(0).get("id")))){
            List<Map<String, Object>> salelists = new ArrayList<>();
            for (Map<String, Object> map : selectedSales){
                Map<String, Object> saleidMap = Collections.singletonMap("saleid", (String) map.get("id"));
                salelists.add(saleidMap);
            }
            paramMap.put("salelist", salelists);
            if (selectedSales.size() == 1) {
                if (!"-1".equals(selectedSales.get(0).get("id"))) {
                    filterApplied = true;
                }
            }else {
                filterApplied = true;
            }
        }
        //客户来源
        if (selectedChannels.size() != 0 && !("1".equals(selectedChannels.get(0).get("flag")) && "-0x1".equals(selectedChannels.get(0).get("id")))){
            List<Map<String, Object>> channels = new ArrayList<>();
            for (Map<String, Object> map: selectedChannels) {
                String id = (String) map.get("id");
                String channelName = (String) map.get("name");
                // The 无来源渠道 row added by loadChannels carries id "12133". Its name is forced here,
                // so that row always sends this channel name.
                if ("12133".equals(id)) {
                    channelName = "无来源渠道";
                }
                Map<String, Object> channel = Collections.singletonMap("channelname", channelName);
                channels.add(channel);
            }
            paramMap.put("channels", channels);
            filterApplied = true;
        }
        // Collector and marketer ids are passed through as whatever type the option holds, without
        // the String cast used for consultants.
        if (selectedCollectors.size() != 0 && !("1".equals(selectedCollectors.get(0).get("flag")) && "-0x1".equals(selectedCollectors.get(0).get("id")))){
            List<Map<String, Object>> cols = new ArrayList<>();
            for (Map<String, Object> map : selectedCollectors) {
                Map<String, Object> colMap = Collections.singletonMap("collectorid", map.get("id"));
                cols.add(colMap);
            }
            paramMap.put("collectors", cols);
            filterApplied = true;
        }
        if (selectedMarketers.size() != 0 && !("1".equals(selectedMarketers.get(0).get("flag")) && "-0x1".equals(selectedMarketers.get(0).get("id")))){
            List<Map<String, Object>> markets = new ArrayList<>();
            for (Map<String, Object> map : selectedMarketers){
                Map<String, Object> marketMap = Collections.singletonMap("marketerid", map.get("id"));
                markets.add(marketMap);
            }
            paramMap.put("marketers", markets);
            filterApplied = true;
        }
        //意向班级
        if (selectedClasses.size() > 0){
            List<Map<String, Object>> classlist = new ArrayList<>();
            for (Map<String, Object> pMap: selectedClasses) {
                List<Map<String, Object>> classes = (List<Map<String, Object>>) pMap.get("classes");
                if (CollectionUtils.isNotEmpty(classes)){
                    for (Map<String, Object> classMap : classes) {
                        Map<String, Object> classIdMap = Collections.singletonMap("classid", classMap.get("classid"));
                        classlist.add(classIdMap);
                    }
                }
            }
            paramMap.put("potentialclasses", classlist);
            filterApplied = true;
        }
        // Ages are in total months, so 3 years 6 months arrives as agefrom 42.
        if (ageFrom != -1){
            paramMap.put("agefrom", ageFrom);
            filterApplied = true;
        }
        if (ageTo != -1){
            paramMap.put("ageto", ageTo);
            filterApplied = true;
        }
        if (!StringUtil.isBlank(searchText)){
            paramMap.put("filter",searchText);
            filterApplied = true;
        }
        // A days value other than "-1" marks the filter as applied. The value itself is sent in
        // both cases, including "-1".
        if (!StringUtil.isEqual("-1", noFollowDays)){
            filterApplied = true;
        }
        paramMap.put("lastfollowdays",noFollowDays);
        // The top-right icon shows the result: orange when any condition is active, gray
        // otherwise.
        if (filterApplied){
            topRightImage.setImageResource(R.mipmap.ic_custom_filter_orange);
        }else {
            topRightImage.setImageResource(R.mipmap.ic_custom_filter_gray);
        }
        return paramMap;
    }

    /**
     * Handles the back key. With a sub-panel open (back arrow visible) it returns to the main
     * page. Otherwise, if the mask is visible, it closes the whole filter. Returns true only when
     * it consumed the key.
     */
    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        //选项二级菜单
        if (binding !=null && binding.idBack.getVisibility() == View.VISIBLE){
            filterAdapter.clearFlags();
            showFilterPage();
            return true;
        }else  if (support.getMaskView() != null&& support.getMaskView().getVisibility() == View.VISIBLE){
            dismissFilter();
            return true;
        }
        return false;
    }



    /**
     * Wires every view of the panel. Each condition row opens its own sub-panel, and the shared
     * list's item clicks and the confirm button then act on whichever adapter is current.
     */
    private void bindListeners() {
        binding.idBack.setOnClickListener(this::onBackClick);

        binding.idSelectResetBtn.setOnClickListener(this::onResetClick);
        binding.idSelectAgreeBtn.setOnClickListener(this::onAgreeClick);
        //签约状态
        binding.idSignStatusLayout.setOnClickListener(this::onSignStatusClick);
        //销售状态
        binding.idSaleStatusLayout.setOnClickListener(this::onSaleStatusClick);
        //家长标签
        binding.idCustomLabelLayout.setOnClickListener(this::onCustomLabelClick);
        //销售顾问
        binding.idSalesLayout.setOnClickListener(this::onSalesClick);
        //意向课程
        binding.idIntentionClassLayout.setOnClickListener(this::onIntentionClassClick);
        //客户来源
        binding.idCustomChannelLayout.setOnClickListener(this::onChannelClick);
        //采单人员
        binding.idCustomCollectorLayout.setOnClickListener(this::onCollectorClick);
        //市场人员
        binding.idCustomMarketersLayout.setOnClickListener(this::onMarketerClick);
        //未跟进天数
        binding.idCustomNoFollowDaysLayout.setOnClickListener(this::onNoFollowDaysClick);

        //输入框
        binding.idSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is shown only while the box holds text.
                if (s.length()>0){
                    binding.idFilterIv.setVisibility(View.VISIBLE);
                }else {
                    binding.idFilterIv.setVisibility(View.GONE);
                }
            }
        });
        binding.idFilterIv.setOnClickListener(this::onClearSearchClick);

        //选择条目
        binding.idSelectListView.setOnItemClickListener(this::onSelectItemClick);
        //二级列表
        binding.idAgree.setOnClickListener(this::onConfirmClick);

        //选择年龄
        binding.idAgeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is built once. Its dismiss and show overrides restore and darken the
                // activity background, so the dim follows the popup.
                if (agePopup == null) {
                    agePopup = new TimeAgePopupWindow(v.getContext()) {
                        @Override
                        public void dismiss() {
                            super.dismiss();
                            // 恢复背景投明度
                            WindowUtil.restoreBackground(support.getActivity());
                        }

                        @Override
                        public void showWithRange(View parent, int gravity, int x, int y, int[] initTimeRange) {
                            super.showWithRange(parent, gravity, x, y, initTimeRange);
                            // 降低背景透明度
                            WindowUtil.darkenBackground(support.getActivity());
                        }
                    };
                    agePopup.setFocusable(true);
                    // 设置点击事件
                    agePopup.setOnTimeSelectListener(this::setAgeRange);
                }
                // With no age set, both bounds are -1. In Java -1/12 is 0 and -1%12 is -1, and
                // Math.max lifts both to 0, so the wheels open at [0,0,0,0]. When a range already
                // exists, the popup is shown as it was left, without resetting its wheels.
                if (ageTo == -1 && ageFrom == -1) {
                    int[] initAiys = new int[4];
                    initAiys[0] = Math.max(ageFrom / 12, 0);
                    initAiys[1] = Math.max(ageFrom % 12, 0);
                    initAiys[2] = Math.max(ageTo/12, 0);
                    initAiys[3] = Math.max(ageTo % 12, 0);
                    agePopup.showWithRange(support.getParentView(), Gravity.BOTTOM, 0, 0, initAiys);
                } else {
                    agePopup.showAtLocation(support.getParentView(), Gravity.BOTTOM, 0,0);
                }
            }
            // Wheel output is [fromYears, fromMonths, toYears, toMonths]. Example: [3,6,5,0] gives
            // ageFrom 42, ageTo 60 and the label 3岁6个月至 5岁0个月.
            private void setAgeRange(int[] timeRange) {
                ageFrom = timeRange[0]*12+timeRange[1];
                ageTo = timeRange[2]*12+timeRange[3];
                binding.idAgeTv.setText(timeRange[0] +"岁"+ timeRange[1]+"个月至 " + timeRange[2]+"岁"+timeRange[3]+"个月");
            }
        });
        //创建时间
        binding.idPreTimeLayout.setOnClickListener(this::onPreTimeClick);
        binding.idAftTimeLayout.setOnClickListener(this::onAftTimeClick);
    }

    /**
     * Behaves like the back key inside a sub-panel: it returns to the main page without updating
     * any row label.
     */
    private void onBackClick(View v) {
        filterAdapter.clearFlags();
        showFilterPage();
    }

    /**
     * Clears every condition and label, but runs no query and leaves the panel open.
     */
    private void onResetClick(View v) {
        resetFilters();
    }

    private void onAgreeClick(View v) {
        onCancel();
    }

    private void onSignStatusClick(View v) {
        showSignStatusPanel();
    }

    private void onSaleStatusClick(View v) {
        showSaleStatusPanel();
    }

    private void onCustomLabelClick(View v) {
        showLabelPanel();
    }

    private void onSalesClick(View v) {
        showSalesConsultantPanel();
    }

    private void onIntentionClassClick(View v) {
        showIntentionClassPanel();
    }

    private void onChannelClick(View v) {
        showChannelPanel();
    }

    private void onCollectorClick(View v) {
        showCollectorPanel();
    }

    private void onMarketerClick(View v) {
        showMarketerPanel();
    }

    private void onNoFollowDaysClick(View v) {
        showNoFollowDaysPanel();
    }

    private void onClearSearchClick(View v) {
        binding.idSearchText.setText("");
    }

    /**
     * Handles taps in the shared option list. Action 8 is single choice: the tapped id becomes
     * noFollowDays and the main page returns at once. For FilterStatusAdapter the tapped row's
     * flag toggles between "1" and "0", with null counting as "0". For SelectableFilterAdapter
     * flags are set or removed. The current adapter is refreshed at the end.
     */
    private void onSelectItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (filterAdapter.getAction() == 8) {
            noFollowDays = (String)filterAdapter.getItem(position).get("id");
            binding.idCustomNoFollowDaysTv.setText(NO_FOLLOW_DAYS_LABELS.get(noFollowDays));

            showFilterPage();
            return;
        }
        if (binding.idSelectListView.getAdapter() == filterAdapter) {
            Map<String, Object> lineMap = filterAdapter.getItem(position);
            // The flag is read before deselectAll, clearFlags or selectAll run, so the toggle
            // below goes by the row's state before the tap. Example: 全部 holding flag "1" becomes
            // "0" when tapped.
            String flag = (String) lineMap.get("flag");
            if (position != 0) {
                filterAdapter.deselectAll();
            }else {
                filterAdapter.clearFlags();
                filterAdapter.selectAll();
            }
            if ("0".equals(flag) || flag == null) {
                lineMap.put("flag", "1");
            } else {
                lineMap.put("flag", "0");
            }
        }else {
            // The instanceof check guards the cast. Any other adapter is only refreshed.
            if (binding.idSelectListView.getAdapter() instanceof SelectableFilterAdapter) {
                SelectableFilterAdapter adapter = (SelectableFilterAdapter) binding.idSelectListView.getAdapter();
                Map<String, Object> clickedItem = adapter.getItem(position);
                // In the consultant list, rows 0 to 2 are 全部, 未分配 and 已分配. Tapping 全部 removes
                // every flag and then toggles its own flag from its earlier value. Tapping 已分配
                // only toggles the adarwqe key, which shows or hides the consultant rows below it.
                if (position == 0 || position == 2) {
                    if (position == 0) {
                        String flag = (String) clickedItem.get("flag");
                        //清除所有选择标志
                        adapter.clearSelectionFlags();
                        if ("1".equals(flag)) {
                            clickedItem.remove("flag");
                        } else {
                            clickedItem.put("flag", "1");
                        }
                    }else {
                        String expanded = (String) clickedItem.get("adarwqe");
                        //切换展开状态标志
                        if ("1".equals(expanded)) {
                            clickedItem.remove("adarwqe");
                        } else {
                            clickedItem.put("adarwqe", "1");
                        }
                    }
                } else {
                    // A checked row 0 hides every other check. Tapping 未分配 or a consultant
                    // therefore unchecks 全部 first and then toggles the tapped row.
                    adapter.getItem(0).remove("flag");
                    String flag = (String) clickedItem.get("flag");
                    if ("1".equals(flag)) {
                        clickedItem.remove("flag");
                    } else {
                        clickedItem.put("flag", "1");
                    }
                }
            }
        }
        ((BaseAdapter) binding.idSelectListView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Confirms a sub-panel by writing the new selection text into the matching row label, then
     * returns to the main page. The branch taken depends on whether the intention-class list is
     * visible and on which adapter the shared list holds.
     */
    private void onConfirmClick(View v) {
        if (binding.idIntentionClassListView.getVisibility() == View.VISIBLE) {
            intentionClassAdapter.collectSelected();
            binding.idIntentionClassTv.setText(joinClassNames(selectedClasses));
        } else {
            if (binding.idSelectListView.getAdapter() == filterAdapter) {
                // No case for action 8: its panel hides the confirm button, and its taps return to
                // the main page directly.
                switch (filterAdapter.getAction()) {
                    case 1:
                        binding.idSignStatusTv.setText(filterAdapter.joinSelectedKeys());
                        break;
                    case 2:
                        binding.idSaleStatusTv.setText(filterAdapter.joinSelectedKeys());
                        break;
                    case 4:
                        binding.idCustomLabelTv.setText(filterAdapter.joinSelectedKeys());
                        break;
                    case 5:
                        binding.idCustomChannelTv.setText(filterAdapter.joinSelectedKeys());
                        break;
                    case 6:
                        binding.idCustomCollectorTv.setText(filterAdapter.joinSelectedKeys());
                        break;
                    case 7:
                        binding.idCustomMarketersTv.setText(filterAdapter.joinSelectedKeys());
                        break;
                }
                filterAdapter.clearFlags();
            } else {
                // Here the adapter is the consultant adapter. getSelectedItems rewrites
                // selectedSales, so confirming is what stores the consultant choice. A checked 全部
                // yields an empty list and the label 全部.
                SelectableFilterAdapter simpleAdapter = (SelectableFilterAdapter) binding.idSelectListView.getAdapter();
                String selectionText = simpleAdapter.joinNames(simpleAdapter.getSelectedItems());
                if (StringUtil.isBlank(selectionText)) {
                    binding.idSalesTv.setText("全部");
                }else {
                    binding.idSalesTv.setText(selectionText);
                }
            }
        }
        showFilterPage();
    }

    private void onPreTimeClick(View v) {
        showStartDatePicker();
    }
    private void onAftTimeClick(View v) {
        showEndDatePicker();
    }

    /**
     * When the popup is first built, its initial date is today's yyyyMMdd if no start date is set,
     * or else the stored start date.
     */
    private void showStartDatePicker() {
        if(startDatePopup == null) {
            startDatePopup = new MonthCalendarPopupWindow(support.getActivity(), null, null, this::onStartDateSelected);
            if(StringUtil.isBlank(startDate)) {
                String fixMinDateStr = DateFormatUtil.formatNow("yyyyMMdd");
                startDatePopup.selectDate(fixMinDateStr, true);
            } else {
                startDatePopup.selectDate(startDate, true);
            }
        }
        startDatePopup.show(binding.getRoot());
    }

    /**
     * Stores the yyyyMMdd value for the request and shows it converted to yyyy-MM-dd.
     */
    private void onStartDateSelected(View v , String selectDate) {
        startDate = selectDate;
        binding.idCustonCreateTimeYearTv.setText(DateFormatUtil.convertDateFormat(selectDate, "yyyyMMdd", "yyyy-MM-dd"));
        startDatePopup.dismiss();
    }
    /**
     * Mirrors showStartDatePicker for the upper bound of the creation date.
     */
    private void showEndDatePicker() {
        if(endDatePopup == null) {
            endDatePopup = new MonthCalendarPopupWindow(support.getActivity(), null, null, this::onEndDateSelected);
            if(StringUtil.isBlank(endDate)) {
                String fixMinDateStr = DateFormatUtil.formatNow("yyyyMMdd");
                endDatePopup.selectDate(fixMinDateStr, true);
            } else {
                endDatePopup.selectDate(endDate, true);
            }
        }
        endDatePopup.show(binding.getRoot());
    }

    private void onEndDateSelected(View v , String selectDate) {
        endDate = selectDate;
        binding.idCustonCreateTimeMonthTv.setText(DateFormatUtil.convertDateFormat(selectDate, "yyyyMMdd", "yyyy-MM-dd"));
        endDatePopup.dismiss();
    }

    /**
     * Common entry for every sub-panel: hides the keyboard, shows back and confirm, hides the main
     * condition layout and sets the title. idSelectLayout becomes visible later, when an adapter's
     * notifyDataSetChanged override runs.
     */
    private void showSubPanel(String title) {
        KeyboardUtils.hideKeyboard(support.getActivity());
        binding.idAgree.setVisibility(View.VISIBLE);
        binding.idBack.setVisibility(View.VISIBLE);
        binding.idOtherConditionLayout.setVisibility(View.GONE);
        binding.idTopCenterTv.setText(title);
    }

    /**
     * Reports the result of the last collectParams call, not the current selections.
     */
    boolean isFilterApplied() {
        return filterApplied;
    }

    /**
     * Rebuilds every row label from the stored selections, falling back to 全部 (or 不限 for days)
     * when a join is blank. It then puts the saved search text back in the box.
     */
    private void refreshFilterLabels() {
        String signLabel = StringUtil.joinByKey(selectedSignStatuses, "name", "/");
        binding.idSignStatusTv.setText(StringUtil.isBlank(signLabel) ? "全部" : signLabel);
        signLabel = StringUtil.joinByKey(selectedSaleStatuses, "name", "/");
        binding.idSaleStatusTv.setText(StringUtil.isBlank(signLabel) ? "全部" : signLabel);
        signLabel = StringUtil.joinByKey(selectedSales, "name", "/");
        binding.idSalesTv.setText(StringUtil.isBlank(signLabel) ? "全部" : signLabel);
        // Labels are joined on their label key rather than name, matching the option rows built in
        // loadLabels.
        signLabel = StringUtil.joinByKey(selectedLabels, "label", "/");
        binding.idCustomLabelTv.setText(StringUtil.isBlank(signLabel) ? "全部" : signLabel);
        signLabel = joinClassNames(selectedClasses);
        binding.idIntentionClassTv.setText(StringUtil.isBlank(signLabel) ? "全部" : signLabel);
        signLabel = StringUtil.joinByKey(selectedChannels, "name", "/");
        binding.idCustomChannelTv.setText(StringUtil.isBlank(signLabel) ? "全部" : signLabel);
        signLabel = StringUtil.joinByKey(selectedCollectors, "name", "/");
        binding.idCustomCollectorTv.setText(StringUtil.isBlank(signLabel) ? "全部" : signLabel);
        signLabel = StringUtil.joinByKey(selectedMarketers, "name", "/");
        binding.idCustomMarketersTv.setText(StringUtil.isBlank(signLabel) ? "全部" : signLabel);
        signLabel = NO_FOLLOW_DAYS_LABELS.get(noFollowDays);
        binding.idCustomNoFollowDaysTv.setText(StringUtil.isBlank(signLabel) ? "不限" : signLabel);
        binding.idSearchText.setText(searchText);
    }

    /**
     * Builds four fixed rows with ids "-1", "0", "1" and "2", only once. Each row takes a count
     * from followupCounts by position: 0 all, 1 no, 2 yes, 3 had. A count that has not arrived
     * sets reset on that row instead. Action 1 then selects this list in filterAdapter.
     */
    private void showSignStatusPanel() {
        showSubPanel("签约状态");
        if (CollectionUtils.isEmpty(signStatusOptions)) {
            Map<String, Object> allOption = new ArrayMap<>();
            allOption.put("id", "-1");
            allOption.put("flag", "1");
            allOption.put("name", "全部");
            signStatusOptions.add(allOption);

            Map<String, Object> unsignedOption = new ArrayMap<>();
            unsignedOption.put("id", "0");
            unsignedOption.put("name", "未签约");
            signStatusOptions.add(unsignedOption);

            Map<String, Object> signedReadingOption = new ArrayMap<>();
            signedReadingOption.put("id", "1");
            signedReadingOption.put("name", "已签约(在读)");
            signStatusOptions.add(signedReadingOption);

            Map<String, Object> signedExpiredOption = new ArrayMap<>();
            signedExpiredOption.put("id", "2");
            signedExpiredOption.put("name", "已签约(已过期)");
            signStatusOptions.add(signedExpiredOption);
        }

        // With nothing selected, 全部 is checked again so the list opens with that row marked.
        if (selectedSignStatuses.size() == 0) {
            signStatusOptions.get(0).put("flag", "1");
        }
        // These keys come from loadCountByStatus: flag 0 fills all, flag 2 fills no, flag 1 with
        // type 8 fills yes, and flag 1 with type 7 fills had.
        Integer allSignCount = followupCounts.get("all");
        if (allSignCount != null) {
            signStatusOptions.get(0).put("count", allSignCount);
        } else {
            signStatusOptions.get(0).put("reset", "1");
        }

        Integer notSignCount = followupCounts.get("no");
        if (notSignCount != null) {
            signStatusOptions.get(1).put("count", notSignCount);
        } else {
            signStatusOptions.get(1).put("reset", "1");
        }

        Integer alreadySignCount = followupCounts.get("yes");
        if (alreadySignCount != null) {
            signStatusOptions.get(2).put("count", alreadySignCount);
        } else {
            signStatusOptions.get(2).put("reset", "1");
        }

        Integer expiredSignCount = followupCounts.get("had");
        if (expiredSignCount != null) {
            signStatusOptions.get(3).put("count", expiredSignCount);
        } else {
            signStatusOptions.get(3).put("reset", "1");
        }

        binding.idSelectListView.setAdapter(filterAdapter);
        filterAdapter.setAction(1);
    }

    //销售状态
    private void showSaleStatusPanel() {
        // Builds seven fixed rows with ids "-1" to "6", each taking its count from statusCounts.
        // Counts are copied only when the list is first built, so counts that arrive later show up
        // only after resetFilters empties the list. A missing key leaves count null, and that row
        // shows its name alone.
        showSubPanel("销售状态");
        if (CollectionUtils.isEmpty(saleStatusOptions)) {

            Map<String, Object> allOption = new ArrayMap<>();
            allOption.put("id", "-1");
            allOption.put("flag", "1");
            allOption.put("count", statusCounts.get("allcustom"));
            allOption.put("name", "全部");
            saleStatusOptions.add(allOption);

            Map<String, Object> toFollowOption = new ArrayMap<>();
            toFollowOption.put("id", "1");
            toFollowOption.put("count", statusCounts.get("tobefollowup"));
            toFollowOption.put("name", "待跟进");
            saleStatusOptions.add(toFollowOption);

            Map<String, Object> followedOption = new ArrayMap<>();
            followedOption.put("id", "2");
            followedOption.put("count", statusCounts.get("hasfolloup"));
            followedOption.put("name", "已跟进");
            saleStatusOptions.add(followedOption);

            Map<String, Object> visitedOption = new ArrayMap<>();
            visitedOption.put("id", "3");
            visitedOption.put("count", statusCounts.get("visitfollowup"));
            visitedOption.put("name", "已到访");
            saleStatusOptions.add(visitedOption);

            Map<String, Object> bookedOption = new ArrayMap<>();
            bookedOption.put("id", "4");
            bookedOption.put("count", statusCounts.get("demofollowup"));
            bookedOption.put("name", "已约课");
            saleStatusOptions.add(bookedOption);

            Map<String, Object> triedOption = new ArrayMap<>();
            triedOption.put("id", "5");
            triedOption.put("count", statusCounts.get("expfollowup"));
            triedOption.put("name", "已体验");
            saleStatusOptions.add(triedOption);

            Map<String, Object> stoppedOption = new ArrayMap<>();
            stoppedOption.put("id", "6");
            stoppedOption.put("count", statusCounts.get("followupstop"));
            stoppedOption.put("name", "停止跟进");
            saleStatusOptions.add(stoppedOption);
        }
        if (selectedSaleStatuses.size() == 0) {
            saleStatusOptions.get(0).put("flag", "1");
        }
        binding.idSelectListView.setAdapter(filterAdapter);
        filterAdapter.setAction(2);
    }

    /**
     * The consultant, label, class, channel, collector and marketer panels show their header at
     * once. Their list fills only when the request answers.
     */
    private void showSalesConsultantPanel() {
        showSubPanel("销售顾问");
        loadSalesConsultants();
    }

    private void showLabelPanel() {
        showSubPanel("家长标签");
        loadLabels();
    }

    private void showIntentionClassPanel() {
        showSubPanel("意向课程");
        loadClassSequences();
    }

    private void showChannelPanel() {
        showSubPanel("客户来源");
        loadChannels();
    }

    private void showCollectorPanel() {
        showSubPanel("采单人员");
        loadCollectors();
    }

    private void showMarketerPanel() {
        showSubPanel("市场人员");
        loadMarketers();
    }

    /**
     * The days panel hides confirm because a tap applies the choice immediately. Its rows are the
     * action 8 list built in initItems.
     */
    private void showNoFollowDaysPanel() {
        showSubPanel("未跟进天数");

        binding.idAgree.setVisibility(View.GONE);
        binding.idSelectListView.setAdapter(filterAdapter);
        filterAdapter.setAction(8);
    }

    /**
     * Refreshing this adapter also reveals idSelectLayout, which stays hidden until some list has
     * content.
     */
    private class IntentionClassFilterAdapter extends FilterSupportIntentionClassAdapter {
        IntentionClassFilterAdapter(Context context, List<Map<String, Object>> data) {
            super(context, data);
        }

        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            binding.idSelectLayout.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Flattens the classes list of each sequence and joins their classname values with commas;
     * sequences without classes add nothing. Example: [{classes:[A,B]},{classes:[]}] gives "A,B",
     * and no classes at all gives 全部.
     */
    private String joinClassNames(List<Map<String, Object>> sequenceList) {
        List<Map<String, Object>> allClasses = new ArrayList<>();
        for (Map<String, Object> seqData : sequenceList) {
            List<Map<String, Object>> subList = (List<Map<String, Object>>) seqData.get("classes");
            if (CollectionUtils.isNotEmpty(subList)) {
                allClasses.addAll(subList);
            }
        }
        String classNames = StringUtil.joinByKey(allClasses, "classname", ",");
        if (StringUtil.isBlank(classNames)) {
            return "全部";
        }
        return classNames;
    }

    /**
     * Binds filter rows for actions 1 to 8. Row 0 is the 全部 row. While its flag is "1", the other
     * rows are drawn unchecked whatever their own flags, so selecting all overrides individual
     * picks on screen.
     */
    private class FilterStatusAdapter extends FilterSupportBaseAdapter{

        FilterStatusAdapter(Context context) {
            super(context);
        }

        /**
         * Registers, under each action number, the option list and selected list owned by the
         * outer class, so the adapter reads and writes those lists directly. Action 8 gets rows
         * built from NO_FOLLOW_DAYS_LABELS and a null selected list, because noFollowDays holds
         * that choice.
         */
        @Override
        protected void initItems() {
            allItemsByAction.put(1, signStatusOptions);
            allItemsByAction.put(2, saleStatusOptions);
            allItemsByAction.put(3, salesConsultantOptions);
            allItemsByAction.put(4, labelOptions);
            allItemsByAction.put(5, channelOptions);
            allItemsByAction.put(6, collectorOptions);
            allItemsByAction.put(7, marketerOptions);
            List<Map<String, Object>> lineDatas = new ArrayList<>();
            for (String key : NO_FOLLOW_DAYS_LABELS.keySet()){
                ArrayMap<String, Object> map = new ArrayMap<>();
                map.put("id", key);
                map.put("name", NO_FOLLOW_DAYS_LABELS.get(key));
                lineDatas.add(map);
            }
            allItemsByAction.put(8, lineDatas);

            selectedItemsByAction.put(1, selectedSignStatuses);
            selectedItemsByAction.put(2, selectedSaleStatuses);
            selectedItemsByAction.put(3, selectedSales);
            selectedItemsByAction.put(4, selectedLabels);
            selectedItemsByAction.put(5, selectedChannels);
            selectedItemsByAction.put(6, selectedCollectors);
            selectedItemsByAction.put(7, selectedMarketers);
            selectedItemsByAction.put(8, null);
        }

        /**
         * Draws one row's name, check icon and colour. Action 8 marks the row whose id equals
         * noFollowDays. For other actions, row 0 is checked by its own flag, and other rows are
         * checked only when row 0's flag is null or "0" and their own flag is "1".
         */
        @Override
        protected void bindSelectState(TextView nameTv, ImageView flagIv, int position) {
            Map<String, Object> itemMap = getItem(position);
            String name = (String) itemMap.get(displayKey);
            String flag = (String) itemMap.get("flag");
            if(action == 8){
                if (StringUtil.isEqual(noFollowDays, (String) itemMap.get("id"))){
                    flagIv.setVisibility(View.VISIBLE);
                    nameTv.setTextColor(support.getActivity().getResources().getColor(R.color.color_f09125));
                }else {
                    flagIv.setVisibility(View.GONE);
                    nameTv.setTextColor(support.getActivity().getResources().getColor(R.color.color_333333));
                }
                nameTv.setText(name);
            }else {
                if (position == 0) {
                    if ("1".equals(flag)) {
                        flagIv.setVisibility(View.VISIBLE);
                        nameTv.setTextColor(support.getActivity().getResources().getColor(R.color.color_f09125));
                    }else {
                        flagIv.setVisibility(View.GONE);
                        nameTv.setTextColor(support.getActivity().getResources().getColor(R.color.color_333333));
                    }
                } else {
                    Object zeroItemFlag = getItem(0).get("flag");
                    if ((zeroItemFlag == null || "0".equals(zeroItemFlag)) && "1".equals(flag)) {
                        flagIv.setVisibility(View.VISIBLE);
                        nameTv.setTextColor(support.getActivity().getResources().getColor(R.color.color_f09125));

                    } else {
                        flagIv.setVisibility(View.INVISIBLE);
                        nameTv.setTextColor(support.getActivity().getResources().getColor(R.color.color_333333));
                    }
                }
                nameTv.setText(name);
                // Counts are appended for sign status as "  [n人]" and for sale status as "[n人]"; a
                // null count leaves the plain name. Example: 已跟进 with count 12 reads 已跟进[12人].
                Integer count = (Integer) itemMap.get("count");
                if (action == 1) {
                    if (count != null) {
                        nameTv.setText(name + "  [" + count + "人]");
                    }
                }else if (action == 2) {
                    if (count != null) {
                        nameTv.setText(name + "[" + itemMap.get("count") + "人]");
                    }else {
                        nameTv.setText(name);
                    }
                }
                // Channel names may wrap to two lines. The else branch resets single-line mode for
                // every other action, including rows reused from a channel list.
                if (action == 5) {
                    nameTv.setSingleLine(false);
                    nameTv.setMaxLines(2);
                } else {
                    nameTv.setSingleLine(true);
                    nameTv.setMaxLines(1);
                }
            }
        }

        /**
         * Any refresh of this adapter also reveals idSelectLayout, which is how a sub-panel
         * becomes visible once its rows are ready.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            binding.idSelectLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * List adapter for sales consultants. Rows 0 to 2 (全部, 未分配, 已分配) use the first layout. Rows
     * from 3 on are consultants and use the second layout, shown only while row 2 has adarwqe set
     * to "1". It needs at least three rows, which loadSalesConsultants always supplies.
     */
    private class SelectableFilterAdapter extends SeldaVanBaseAdapter<ViewBinding> {

        /**
         * The same list object as selectedSales, so getSelectedItems writes the outer selection
         * directly.
         */
        final List<Map<String, Object>> selectedItems;

        /**
         * Unless 全部 is already checked, each selected id marks the matching row with flag "1". The
         * first match whose id is not "-1" also sets adarwqe on row 2, so the consultant rows
         * start expanded. Example: the default selection [{id:"-1"}] checks 未分配 and leaves the
         * list collapsed.
         */
        SelectableFilterAdapter(Context context, List<Map<String, Object>> items, List<Map<String, Object>> selectData) {
            super(context, items);
            this.selectedItems = selectData;
            boolean flag = true;
            if (!"1".equals(data.get(0).get("flag"))) {
                for (Map<String, Object> sel : selectData) {
                    for (Map<String, Object> it : data) {
                        if (StringUtil.isEqual((String) it.get("id"), (String) sel.get("id"))) {
                            it.put("flag", "1");
                            if (!"-1".equals(it.get("id")) & flag) {
                                flag = false;
                                data.get(2).put("adarwqe", "1");
                            }
                            break;
                        }
                    }
                }
            }
        }

        /**
         * Clears and refills the shared selection from the flagged rows after row 0, copying only
         * id and name. A checked 全部 returns the emptied list, which means no consultant condition.
         */
        List<Map<String, Object>> getSelectedItems() {
            selectedItems.clear();
            if ("1".equals(data.get(0).get("flag"))) {
                return selectedItems;
            }
            for (int i = 0; i < data.size(); ++i) {
                if (i != 0 && "1".equals(data.get(i).get("flag"))) {
                    Map<String, Object> line = new ArrayMap<>();
                    line.put("id", data.get(i).get("id"));
                    line.put("name", data.get(i).get("name"));
                    selectedItems.add(line);
                }
            }
            return selectedItems;
        }

        /**
         * Removes flag from every row, row 0 included. adarwqe is left untouched, so the expanded
         * state survives.
         */
        void clearSelectionFlags() {
            if (data == null) return;
            for (Map<String, Object> item : data) {
                item.remove("flag");
            }
        }

        String joinNames(List<Map<String, Object>> list) {
            return StringUtil.joinByKey(list, "name", "/");
        }

        /**
         * Two view types stop convertView recycling from handing a second-layout view to the first
         * three rows, or the reverse.
         */
        @Override
        public int getItemViewType(int position) {
            if (position < 3) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int viewType = getItemViewType(position);
            if (viewType == 0) {
                return createStatusView(position, convertView, parent);
            }
            return createStatus2View(position, convertView, parent);
        }

        /**
         * Draws rows 0 to 2. Row 0 shows a check when flagged. Row 2 always shows an up or down
         * arrow, chosen by adarwqe, and is never drawn checked. Row 1 is checked only when row 0
         * is unflagged or "0" and its own flag is "1".
         */
        private View createStatusView(int position, View convertView, ViewGroup parent) {
            ItemStatusLayoutBinding itemViewBinding;
            if (convertView == null) {
                itemViewBinding = ItemStatusLayoutBinding.inflate(support.getActivity().getLayoutInflater());
                convertView = itemViewBinding.getRoot();
                convertView.setTag(itemViewBinding);
            } else {
                itemViewBinding = (ItemStatusLayoutBinding) convertView.getTag();
            }

            Map<String, Object> itemMap = getItem(position);
            String name = (String) itemMap.get("name");
            String flag = (String) itemMap.get("flag");

            itemViewBinding.idSelectTexview.setText(name);
            if (position == 0) {
                if ("1".equals(flag)) {
                    itemViewBinding.idSelectImageview.setImageResource(R.mipmap.ic_orange_right);
                    itemViewBinding.idSelectImageview.setVisibility(View.VISIBLE);
                    itemViewBinding.idSelectTexview.setTextColor(support.getActivity().getResources().getColor(R.color.color_f09125));
                }else {
                    itemViewBinding.idSelectImageview.setVisibility(View.GONE);
                    itemViewBinding.idSelectTexview.setTextColor(support.getActivity().getResources().getColor(R.color.color_333333));
                }
            } else if (position == 2) {
                itemViewBinding.idSelectImageview.setVisibility(View.VISIBLE);
                if ("1".equals(itemMap.get("adarwqe"))) {
                    itemViewBinding.idSelectImageview.setImageResource(R.mipmap.ic_arrow_up);
                } else {
                    itemViewBinding.idSelectImageview.setImageResource(R.mipmap.ic_arrow_down);
                }
                itemViewBinding.idSelectTexview.setTextColor(support.getActivity().getResources().getColor(R.color.color_333333));
            } else {
                if ((getItem(0).get("flag") == null || "0".equals(getItem(0).get("flag"))) && "1".equals(flag)) {
                    itemViewBinding.idSelectImageview.setVisibility(View.VISIBLE);
                    itemViewBinding.idSelectTexview.setTextColor(support.getActivity().getResources().getColor(R.color.color_f09125));
                }else {
                    itemViewBinding.idSelectImageview.setVisibility(View.GONE);
                    itemViewBinding.idSelectTexview.setTextColor(support.getActivity().getResources().getColor(R.color.color_333333));
                }
            }
            return convertView;
        }

        /**
         * Draws consultant rows. The whole view is set to GONE while row 2 is collapsed, and its
         * check follows the same rule as row 1.
         */
        private View createStatus2View(int position, View convertView, ViewGroup parent) {
            ItemStatus2LayoutBinding itemViewBinding;
            if (convertView == null) {
                itemViewBinding = ItemStatus2LayoutBinding.inflate(support.getActivity().getLayoutInflater());
                convertView = itemViewBinding.getRoot();
                convertView.setTag(itemViewBinding);
            } else {
                itemViewBinding = (ItemStatus2LayoutBinding) convertView.getTag();
            }

            Map<String, Object> itemData = getItem(position);
            String name = (String) itemData.get("name");
            String flag = (String) itemData.get("flag");
            itemViewBinding.idSelectTexview.setText(name);
            Map<String, Object> thirdData = getItem(2);
            if ("1".equals(thirdData.get("adarwqe"))) {
                convertView.setVisibility(View.VISIBLE);
            } else {
                convertView.setVisibility(View.GONE);
            }
            if ((getItem(0).get("flag") == null || "0".equals(getItem(0).get("flag"))) && "1".equals(flag)) {
                itemViewBinding.idSelectImageview.setVisibility(View.VISIBLE);
                itemViewBinding.idSelectTexview.setTextColor(support.getActivity().getResources().getColor(R.color.color_f09125));
            }else {
                itemViewBinding.idSelectImageview.setVisibility(View.GONE);
                itemViewBinding.idSelectTexview.setTextColor(support.getActivity().getResources().getColor(R.color.color_333333));
            }
            return convertView;
        }

        /**
         * As with the other adapters, a refresh reveals the sub-list container.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            binding.idSelectLayout.setVisibility(View.VISIBLE);
        }
    }



    /**
     * Loads users with the 销售顾问 role and puts three fixed rows in front: 全部 (id "-0x1"), 未分配
     * ("-1") and 已分配 ("1"). A new SelectableFilterAdapter is set on each load, so earlier picks
     * reach the rows through its constructor. A non-zero code shows the server message as a toast.
     */
    private void loadSalesConsultants() {
        String url = RequestUrl.B_USER_LIST_SPECIAL_ROLE.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("rolename", "销售顾问");
        PostRequestManager.postWithLoading(support.getActivity(), url, paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg respCodeAndMsg = support.getActivity().handleResponse(result);
                if (respCodeAndMsg.getCode() == 0) {
                    salesConsultantOptions.clear();
                    salesConsultantOptions.addAll(JsonUtils.getDataList(result));

                    Map<String, Object> allItem = new ArrayMap<>();
                    allItem.put("id", "-0x1");
                    // 全部 starts checked when nothing is selected. With exactly one selection, it
                    // starts checked only when the current first row, which comes from the
                    // response, has id "-0x1" and flag "1".
                    if (selectedSales.size() < 2 && (selectedSales.size() == 0 ||
                            (!salesConsultantOptions.isEmpty() && "-0x1".equals(salesConsultantOptions.get(0).get("id")) &&
                                    "1".equals(salesConsultantOptions.get(0).get("flag"))))) {
                        allItem.put("flag", "1");
                    }
                    allItem.put("name", "全部");
                    salesConsultantOptions.add(0, allItem);
                    //未分配
                    Map<String, Object> unassignedItem = new ArrayMap<>();
                    unassignedItem.put("id", "-1");
                    unassignedItem.put("name", "未分配");
                    salesConsultantOptions.add(1,unassignedItem);
                    //已分配
                    Map<String, Object> assignedItem = new ArrayMap<>();
                    assignedItem.put("id", "1");
                    assignedItem.put("name", "已分配");
                    salesConsultantOptions.add(2,assignedItem);
                    // The explicit notifyDataSetChanged triggers the override that shows
                    // idSelectLayout.
                    binding.idSelectListView.setAdapter(new SelectableFilterAdapter(support.getActivity(), salesConsultantOptions, selectedSales));
                    ((BaseAdapter)binding.idSelectListView.getAdapter()).notifyDataSetChanged();
                } else {
                    support.getActivity().showToast(respCodeAndMsg.getMsg());
                }
            }
        });
    }

    /**
     * Loads parent labels, then inserts 全部 (id "-1") and 无标签 (id "") at the top. These rows
     * display their label key. Nothing happens on a failed response.
     */
    private void loadLabels() {
        String url = RequestUrl.LABEL_LIST.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        PostRequestManager.postWithLoading(support.getActivity(), url, paramMap, new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject jsonObject) {

                if (JsonUtils.isSuccess(jsonObject)) {
                    labelOptions.clear();
                    labelOptions.addAll(JsonUtils.getDataList(jsonObject));
                    Map<String, Object> newMap = new ArrayMap<>();
                    newMap.put("id", "-1");
                    // Same 全部 check rule as the consultant list, using the "-1" sentinel.
                    if (selectedLabels.size() < 2 && (selectedLabels.size() == 0 ||
                            (!labelOptions.isEmpty() && "-1".equals(labelOptions.get(0).get("id")) &&
                                    "1".equals(labelOptions.get(0).get("flag"))))) {
                        newMap.put("flag", "1");
                    }
                    newMap.put("label", "全部");
                    labelOptions.add(0, newMap);

                    Map<String, Object> notagMap = new ArrayMap<>();
                    notagMap.put("id", "");
                    notagMap.put("label", "无标签");
                    labelOptions.add(1, notagMap);

                    binding.idSelectListView.setAdapter(filterAdapter);
                    filterAdapter.setAction(4);
                }
            }
        });
    }

    /**
     * Fires four independent count requests. Each fills one key of followupCounts when it answers,
     * in no fixed order.
     */
    void loadStatusCounts() {
        loadCountByStatus(0, -999);
        loadCountByStatus(1, 7);
        loadCountByStatus(1, 8);
        loadCountByStatus(2, -999);
    }

    /**
     * Flag 0 sends neither flag nor type, flag 2 sends only the flag, and flag 1 also sends type,
     * so the -999 passed in the other calls is never sent. The count is stored under all (flag 0),
     * no (flag 2), had (flag 1, type 7) or yes (flag 1, type 8). optInt gives 0 when count is
     * missing, and failed responses are ignored.
     */
    private void loadCountByStatus(int flag, int type) {
        String url = RequestUrl.CUSTOM_COUNT_BY_STATUS.getFullUrl();
        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        if (flag != 0) {
            argMap.put("flag", flag);
            if (flag == 1) {
                argMap.put("type", type);
            }
        }
        PostRequestManager.post(support.getActivity(), url,argMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (!JsonUtils.isSuccess(result)) {
                    return;
                }
                int count = result.optInt("count");
                switch (flag) {
                    case 0:
                        followupCounts.put("all", count);
                        break;
                    case 1:
                        if (type == 7) {
                            followupCounts.put("had", count);
                        } else {
                            followupCounts.put("yes", count);
                        }
                        break;
                    case 2:
                        followupCounts.put("no", count);
                        break;
                }
            }
        });
    }

    /**
     * Loads course sequences with empty filters, then inserts 全部 (id "-2") and 无意向课程 (id "123").
     * The adapter is notified before setSelectData runs, and the class list view is made visible
     * last.
     */
    private void loadClassSequences() {
        String url = RequestUrl.CLASS_SEQUENCE_LIST_DETAIL.getFullUrl();
        ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        paramsMap.put("name","");
        paramsMap.put("filterbysequence", "");
        paramsMap.put("filterbyclass", "");
        PostRequestManager.postWithLoading(support.getActivity(),url,paramsMap,new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    classSequenceOptions.clear();
                    classSequenceOptions.addAll(JsonUtils.getDataList(result));
                    Map<String, Object> everyMap = new ArrayMap<>();
                    everyMap.put("id", "-2");
                    everyMap.put("sequencename", "全部");
                    classSequenceOptions.add(0, everyMap);

                    Map<String, Object> noSequenceMap = new ArrayMap<>();
                    noSequenceMap.put("id", "123");
                    noSequenceMap.put("sequencename", "无意向课程");
                    classSequenceOptions.add(1, noSequenceMap);
                    intentionClassAdapter.notifyDataSetChanged();
                    intentionClassAdapter.setSelectData(selectedClasses);
                    binding.idIntentionClassListView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Merges the two collector arrays from the response, then copies collectorid and collectorname
     * into id and name, the keys that the shared adapter and collectParams read. A 全部 row with id
     * "-0x1" is inserted at index 0 before action 6 is selected.
     */
    private void loadCollectors() {
        String url = RequestUrl.B_COLLECTOR_LIST.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("filter", "");
        PostRequestManager.postWithLoading(support.getActivity(), url, paramMap, new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (JsonUtils.isSuccess(jsonObject)) {
                    collectorOptions.clear();
                    collectorOptions.addAll(JsonUtils.getListByKey(jsonObject,"marketcollectors"));
                    collectorOptions.addAll(JsonUtils.getListByKey(jsonObject, "tmpcollectors"));

                    Iterator<Map<String, Object>> iterator = collectorOptions.iterator();
                    while (iterator.hasNext()) {
                        Map<String, Object> map = iterator.next();
                        map.put("id", map.get("collectorid"));
                        map.put("name", map.get("collectorname"));
                    }

                    Map<String, Object> newMap = new ArrayMap<>();
                    newMap.put("id", "-0x1");
                    // 全部 is checked when no collector is selected. With exactly one selection, it
                    // is checked only when the first loaded row is itself a "-0x1" entry with flag
                    // "1".
                    if (selectedCollectors.size() < 2 && (selectedCollectors.size() == 0 ||
                            (!collectorOptions.isEmpty() && "-0x1".equals(collectorOptions.get(0).get("id")) &&
                                    "1".equals(collectorOptions.get(0).get("flag"))))) {
                        newMap.put("flag", "1");
                    }
                    newMap.put("name", "全部");
                    collectorOptions.add(0, newMap);

                    binding.idSelectListView.setAdapter(filterAdapter);
                    filterAdapter.setAction(6);

                }
            }
        });
    }

    /**
     * Sends the same request as the consultant list but for the 市场 role. The results go through
     * the shared adapter under action 7, with a 全部 row (id "-0x1") first.
     */
    private void loadMarketers() {
        String url = RequestUrl.B_USER_LIST_SPECIAL_ROLE.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("rolename", "市场");
        paramMap.put("filter","");
        PostRequestManager.postWithLoading(support.getActivity(), url, paramMap, new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (JsonUtils.isSuccess(jsonObject)) {
                    marketerOptions.clear();
                    marketerOptions.addAll(JsonUtils.getDataList(jsonObject));

                    Map<String, Object> allMap = new ArrayMap<>();
                    allMap.put("id", "-0x1");
                    if (selectedMarketers.size() < 2 && (selectedMarketers.size() == 0 ||
                            (!marketerOptions.isEmpty() && "-0x1".equals(marketerOptions.get(0).get("id")) &&
                                    "1".equals(marketerOptions.get(0).get("flag"))))) {
                        allMap.put("flag", "1");
                    }
                    allMap.put("name", "全部");
                    marketerOptions.add(0, allMap);

                    binding.idSelectListView.setAdapter(filterAdapter);
                    filterAdapter.setAction(7);
                }
            }
        });
    }

    /**
     * Loads channel types, then inserts 全部 (id "-0x1") and 无来源渠道 (id "12133"). collectParams maps
     * the "12133" row back to that name.
     */
    private void loadChannels() {
        String url = RequestUrl.CHANNEL_TYPE_LIST.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("filter","");
        PostRequestManager.postWithLoading(support.getActivity(), url, paramMap, new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject jsonObject) {
                if (JsonUtils.isSuccess(jsonObject)) {
                    channelOptions.clear();
                    channelOptions.addAll(JsonUtils.getDataList(jsonObject));

                    Map<String, Object> nameMap = new ArrayMap<>();
                    nameMap.put("id", "-0x1");
                    if (selectedChannels.size() < 2 && (selectedChannels.size() == 0 ||
                            (!channelOptions.isEmpty() && "-0x1".equals(channelOptions.get(0).get("id")) &&
                                    "1".equals(channelOptions.get(0).get("flag"))))) {
                        nameMap.put("flag", "1");
                    }
                    nameMap.put("name", "全部");
                    channelOptions.add(0, nameMap);

                    Map<String, Object> naMap = new ArrayMap<>();
                    naMap.put("id", "12133");
                    naMap.put("name", "无来源渠道");
                    channelOptions.add(1, naMap);

                    binding.idSelectListView.setAdapter(filterAdapter);
                    filterAdapter.setAction(5);
                }
            }
        });
    }

    /**
     * On success, replaces statusCounts with the whole response map. On failure it shows errmsg as
     * a toast; getString throws JSONException when that key is absent, which onSuccess declares.
     */
    void loadFollowupStatusCounts() {
        String url = RequestUrl.CUSTOM_CUSTOM_COUNT_BY_FOLLOWUP_STATUS.getFullUrl();
        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        PostRequestManager.post(support.getActivity(), url, argMap, false, new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                if (JsonUtils.isSuccess(result)) {
                    statusCounts.clear();
                    statusCounts.putAll(JsonUtils.toMap(result));
                } else {
                    support.getActivity().showToast(result.getString("errmsg"));
                }
            }
        });
    }
}
