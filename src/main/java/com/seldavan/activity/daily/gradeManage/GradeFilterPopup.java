/*
 * Drives a filter panel for a class list: a home view of condition rows (class status, weekday or
 * specific date, teacher, course, sort order, name search), each opening a sub-panel, and
 * collectParams turns the stored choices into request parameters. Each option is a map with id and
 * name, and a "flag" of "1" marks the checked row. FilterOptionAdapter maps action codes 10 to 13
 * onto pairs of option and selected lists held here, so the adapter reads and writes these fields
 * directly. Teacher and course options are fetched from the server on every open, while status,
 * weekday and sort options are built locally on first open and kept until resetFilter. Every
 * selection path ends in showFilterHome.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.FilterSupportBaseAdapter;
import com.seldavan.activity.adapter.FilterSupportIntentionClassAdapter;
import com.seldavan.databinding.CustomRecordSelectStatusGradeLayoutBinding;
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
import com.seldavan.util.component.calendarutil.MonthCalendarPopupWindow;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 班级记录筛选弹窗。
 */
class GradeFilterPopup extends BaseFilterSupport<CustomRecordSelectStatusGradeLayoutBinding> {

    /**
     * One adapter serves the status, time, teacher and sort sub-panels; the list it shows follows
     * the action code set last.
     */
    private FilterOptionAdapter optionAdapter;
    private IntentionClassFilterAdapter classAdapter;
    /**
     * gradeStatuses starts with the "有效班级" entry (id "2") added by bindContent and resetFilter, so
     * collectParams sends gradestatus "2" until the user picks otherwise.
     */
    private final List<Map<String, Object>> gradeOptions = new ArrayList<>();
    private final List<Map<String, Object>> gradeStatuses = new ArrayList<>();
    /**
     * Weekday options use id "0" for 全部 and "1" to "7" from Monday to Sunday; a chosen weekday and
     * a chosen date exclude each other.
     */
    private final List<Map<String, Object>> weekOptions = new ArrayList<>();
    private final List<Map<String, Object>> selectedWeeks = new ArrayList<>();
    private final List<Map<String, Object>> teacherOptions = new ArrayList<>();
    private final List<Map<String, Object>> selectedTeachers = new ArrayList<>();
    /**
     * Day picked in the calendar, kept as yyyyMMdd; resetFilter and any tap in the time panel's
     * list set it to empty.
     */
    private String selectedDate;
    private MonthCalendarPopupWindow calendarPopup;
    private final List<Map<String, Object>> sortOptions = new ArrayList<>();
    private final List<Map<String, Object>> selectedSorts = new ArrayList<>();
    /**
     * sequenceOptions is the same list object the course adapter is built with; each course map
     * carries a "classes" list of maps with classid and classname.
     */
    private final List<Map<String, Object>> sequenceOptions = new ArrayList<>();
    private final List<Map<String, Object>> selectedSequences = new ArrayList<>();

    GradeFilterPopup(IFilterSupport support, IRequestCallBack callBack) {
        super(support, callBack);
    }

    /**
     * Labels are rebuilt from the stored selections on every open, so the rows show the last
     * stored choice rather than anything left on screen.
     */
    @Override
    public void showFilter() {
        super.showFilter();
        refreshAllLabels();
    }

    /**
     * Besides the base dismissal, clears the adapter's flags and puts the layout back to the home
     * view, so reopening never starts inside a sub-panel.
     */
    @Override
    protected void dismissFilter() {
        super.dismissFilter();
        optionAdapter.clearFlags();
        binding.idShowDateLayout.setVisibility(View.GONE);
        binding.idDateText.setVisibility(View.GONE);
        binding.idFaselineDate.setVisibility(View.GONE);
        binding.idOtherIv.setVisibility(View.GONE);
        binding.idSelectLayout.setVisibility(View.GONE);
        binding.idOtherConditionLayout.setVisibility(View.VISIBLE);
        binding.idIntentionClassListView.setVisibility(View.GONE);
        binding.idBack.setVisibility(View.GONE);
    }

    // 恢复到“筛选首页”
    protected void showFilterHome() {
        // Only switches views back to the condition rows and resets the title; it leaves the
        // adapter's flags alone, so the back button and handleKeyDown clear them before calling
        // it.
        binding.idShowDateLayout.setVisibility(View.GONE);
        binding.idDateText.setVisibility(View.GONE);
        binding.idFaselineDate.setVisibility(View.GONE);
        binding.idOtherIv.setVisibility(View.GONE);

        binding.idBack.setVisibility(View.GONE);
        binding.idSelectLayout.setVisibility(View.GONE);
        binding.idIntentionClassListView.setVisibility(View.GONE);
        binding.idOtherConditionLayout.setVisibility(View.VISIBLE);
        binding.idTopCenterTv.setText("筛选");
    }

    // 重置筛选条件
    protected void resetFilter() {
        // Option lists are emptied as well, so the status, weekday and sort panels rebuild them on
        // next open and no flag entries survive in the old maps. The default status is added again
        // at the end, so after a reset collectParams still sends gradestatus "2".
        gradeStatuses.clear();
        selectedWeeks.clear();

        selectedSorts.clear();
        selectedTeachers.clear();

        selectedSequences.clear();

        gradeOptions.clear();
        teacherOptions.clear();

        weekOptions.clear();
        sortOptions.clear();


        sequenceOptions.clear();
        binding.idGradeTv.setText("有效班级");
        binding.idTeacherTv.setText("全部");
        binding.idTimeTv.setText("全部");

        binding.idSortTv.setText("综合排序");
        binding.idIntentionClassTv.setText("全部");

        selectedDate = "";

        binding.idSearchText.setText("");
        binding.idOtherTv.setText("请选择");
        binding.idOtherTv.setTextColor(support.getActivity().getResources().getColor(R.color.color_999999));
        binding.idDateText.setTextColor(support.getActivity().getResources().getColor(R.color.color_999999));
        binding.idOtherIv.setVisibility(View.GONE);

        Map<String, Object> bean = new ArrayMap<>();
        bean.put("flag", "1");
        bean.put("id", "2");
        bean.put("name", "有效班级");
        gradeStatuses.add(bean);
    }

    /**
     * Seeds the same default status as resetFilter, creates both adapters, and hooks the course
     * adapter's choose callback to refreshFilter so a course pick updates its label and returns
     * home.
     */
    @Override
    protected void bindContent() {
        Map<String, Object> bean = new ArrayMap<>();
        bean.put("flag", "1");
        bean.put("id", "2");
        bean.put("name", "有效班级");
        gradeStatuses.add(bean);

        optionAdapter = new FilterOptionAdapter(support.getActivity());
        classAdapter = new IntentionClassFilterAdapter(support.getActivity(), sequenceOptions);
        classAdapter.setChooseListener(this::refreshFilter);

        binding.idBack.setVisibility(View.GONE);
        binding.idSelectListView.setAdapter(optionAdapter);

        binding.idIntentionClassListView.setAdapter(classAdapter);
        binding.idShowDateLayout.setOnClickListener(this::onDateClick);
        //删除搜索内容按钮添加事件
        binding.idSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Shows the clear button only while the search box has text; the typed name itself is
            // read later by collectParams.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    binding.idClearSearch.setVisibility(View.VISIBLE);
                } else {
                    binding.idClearSearch.setVisibility(View.GONE);
                }
            }
        });
        binding.idClearSearch.setOnClickListener(this::onClearSearchClick);
        bindClickListeners();
        initCalendar();
    }


    /**
     * Course choose callback: the course list is still visible at this point, so
     * refreshSelectedLabels takes its course branch and rebuilds the course label.
     */
    private void refreshFilter() {
        refreshSelectedLabels();
        showFilterHome();
    }

    /**
     * When no date is chosen, the calendar opens on today (yyyyMMdd); the filter gets a date only
     * when one is picked.
     */
    private void onDateClick(View view) {
        if (StringUtil.isBlank(selectedDate)) {
            calendarPopup.selectDate(DateFormatUtil.formatNow("yyyyMMdd"), true);
        }
        calendarPopup.show(binding.idShowDateLayout);
    }

    private void onClearSearchClick(View view) {
        // Emptying the text fires the watcher in bindContent, which hides this button again.
        binding.idSearchText.setText("");
    }

    private void initCalendar() {
        // The calendar reports the range it shows to loadTimeMarks so days can be marked, and a
        // picked day to onDateSelected.
        calendarPopup = new MonthCalendarPopupWindow(
                support.getActivity(),
                null,
                (startDate, endDate) -> loadTimeMarks(startDate, endDate),
                (view, date) -> onDateSelected(view, date)
        );
    }

    /**
     * Stores the day as yyyyMMdd, shows it as yyyy-MM-dd in the highlighted date row and reveals
     * idOtherIv to mark that a date is set. Weekday choices and adapter flags are cleared because
     * a date replaces any weekday; with action 11 current (the date row only appears in the time
     * panel), refreshSelectedLabels writes the date into the time label and returns home.
     */
    private void onDateSelected(View view, String selectDate) {
        selectedDate = selectDate;
        String selectStr = DateFormatUtil.formatDate(DateFormatUtil.parseDate(selectDate, "yyyyMMdd"), "yyyy-MM-dd");
        binding.idOtherTv.setText(selectStr);
        binding.idOtherTv.setTextColor(support.getActivity().getResources().getColor(R.color.color_f09125));
        binding.idDateText.setTextColor(support.getActivity().getResources().getColor(R.color.color_f09125));
        binding.idOtherIv.setVisibility(View.VISIBLE);
        calendarPopup.dismiss();
        selectedWeeks.clear();
        optionAdapter.clearFlags();
        refreshSelectedLabels();
    }

    /**
     * Sends the current course, teacher and status filters with the shown range, then puts each
     * returned "date" into a map with the value "5" and hands it to calendarPopup.updateData; a
     * non-success response leaves the calendar as it was.
     */
    private void loadTimeMarks(String startDate, String endDate) {
        String url = RequestUrl.GRADE_GRADE_LIST_DATE.getFullUrl();

        // Starts from a copy of the shared App.requestParams, so the keys added below stay out of
        // other requests.
        ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
        // Only the first class of the first chosen course goes into classlist, as a one-element
        // list holding a single classid entry.
        if (selectedSequences.size() > 0) {
            List<Map<String, Object>> lineList = (List<Map<String, Object>>) selectedSequences.get(0).get("classes");
            String classid = (String) lineList.get(0).get("classid");
            params.put("classlist", Collections.singletonList(Collections.singletonMap("classid", classid)));
        }
        // A teacher id is added only when the first chosen teacher's flag is not "1" and its id is
        // not "0", the id of the 全部 row.
        if (selectedTeachers.size() > 0 && !"1".equals(selectedTeachers.get(0).get("flag")) && !"0".equals(selectedTeachers.get(0).get("id"))) {
            String teacherid = (String) selectedTeachers.get(0).get("id");
            params.put("teacherid", teacherid);
        }
        String gradestatus;
        // With no status chosen, "0" (the 全部 id) is sent rather than leaving the key out as
        // collectParams does.
        if (gradeStatuses.size() > 0) {
            gradestatus = (String) gradeStatuses.get(0).get("id");
        } else {
            gradestatus = "0";
        }
        params.put("gradestatus", gradestatus);
        params.put("filterstartdate", startDate);
        params.put("filterenddate", endDate);

        PostRequestManager.post(support.getActivity(), url, params, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (JsonUtils.isSuccess(response)) {
                    ArrayMap<String, Object> result = new ArrayMap<>();
                    List<Map<String, Object>> dateList = JsonUtils.getDataList(response);
                    for (Map<String, Object> stringObjectMap : dateList) {
                        result.put((String) stringObjectMap.get("date"), "5");
                    }
                    calendarPopup.updateData(result);
                }
            }
        });
    }

    private void bindClickListeners() {
        binding.idBack.setOnClickListener(this::onBackClick);
        binding.idSelectResetBtn.setOnClickListener(this::onResetClick);
        binding.idSelectAgreeBtn.setOnClickListener(this::onAgreeClick);
        binding.idGradeLayout.setOnClickListener(this::onGradeClick);
        binding.idTimeLayout.setOnClickListener(this::onTimeClick);
        binding.idTeacherLayout.setOnClickListener(this::onTeacherClick);
        binding.idIntentionClassLayout.setOnClickListener(this::onClassClick);
        binding.idSortLayout.setOnClickListener(this::onSortClick);
        binding.idSelectListView.setOnItemClickListener((parent, view, position, id) -> onOptionItemClick(parent, view, position, id));
    }

    /**
     * Leaves the sub-panel without calling refreshSelectedLabels, so the row labels stay as they
     * were.
     */
    private void onBackClick(View view) {
        optionAdapter.clearFlags();
        showFilterHome();
    }

    private void onResetClick(View view) {
        resetFilter();
    }

    private void onAgreeClick(View view) {
        onCancel();
    }

    /**
     * Each condition row hides the soft keyboard first, since the search box may still hold focus,
     * then opens its sub-panel.
     */
    private void onGradeClick(View view) {
        KeyboardUtils.hideKeyboard(binding.idSearchText);
        showGradeOptions();
    }

    private void onTimeClick(View view) {
        KeyboardUtils.hideKeyboard(binding.idSearchText);
        showTimeOptions();
    }

    private void onTeacherClick(View view) {
        KeyboardUtils.hideKeyboard(binding.idSearchText);
        showTeacherOptions();
    }

    private void onClassClick(View view) {
        KeyboardUtils.hideKeyboard(binding.idSearchText);
        showClassOptions();
    }

    private void onSortClick(View view) {
        KeyboardUtils.hideKeyboard(binding.idSearchText);
        showSortOptions();
    }

    /**
     * Single choice: the adapter's selected list is emptied and only the tapped row is put back.
     * Row 0 (全部) triggers selectAll, any other row deselectAll, and then the tapped row's flag is
     * toggled: null or "0" becomes "1", anything else "0". For example, tapping 周三 with no flag
     * sets it to "1" and makes it the only selected item; in the time panel that is selectedWeeks,
     * so collectParams then sends week "3".
     */
    private void onOptionItemClick(AdapterView<?> parent, View view, int position, long id) {
        optionAdapter.getSelectedItems().clear();
        optionAdapter.clearFlags();
        if (position != 0) {
            optionAdapter.deselectAll();
        } else {
            optionAdapter.selectAll();
        }
        Map<String, Object> bean = optionAdapter.getItem(position);
        String flag = (String) bean.get("flag");
        if (!"0".equals(flag) && flag != null) {
            bean.put("flag", "0");
        } else {
            bean.put("flag", "1");
        }
        optionAdapter.getSelectedItems().add(bean);
        binding.idOtherIv.setVisibility(View.GONE);
        // Picking a weekday or 全部 drops any chosen day, keeping weekday and date mutually
        // exclusive.
        if (optionAdapter.getAction() == 11) {
            selectedDate = "";
            binding.idOtherTv.setText("请选择");
            binding.idOtherTv.setTextColor(support.getActivity().getResources().getColor(R.color.color_999999));
            binding.idDateText.setTextColor(support.getActivity().getResources().getColor(R.color.color_999999));
        }
        refreshSelectedLabels();
    }

    /**
     * Course mode is detected by the course list being visible, because the option adapter's
     * action still holds whichever option panel was opened last. Otherwise the label for the
     * current action is set from the joined selected keys, and in the time panel a chosen date
     * overrides it. Always ends on the home view.
     */
    private void refreshSelectedLabels() {
        if (binding.idIntentionClassListView.getVisibility() == View.VISIBLE) {
            classAdapter.collectSelected();
            binding.idIntentionClassTv.setText(joinClassNames(selectedSequences));
        } else {
            switch (optionAdapter.getAction()) {
                case 10:
                    binding.idGradeTv.setText(optionAdapter.joinSelectedKeys());
                    break;
                case 11:
                    binding.idTimeTv.setText(optionAdapter.joinSelectedKeys());
                    if (!StringUtil.isBlank(selectedDate)) {
                        binding.idTimeTv.setText(DateFormatUtil.convertDateFormat(selectedDate, "yyyyMMdd", "yyyy-MM-dd"));
                    }
                    break;
                case 12:
                    binding.idTeacherTv.setText(optionAdapter.joinSelectedKeys());
                    break;
                case 13:
                    binding.idSortTv.setText(optionAdapter.joinSelectedKeys());
                    break;
                default:
                    break;
            }
            optionAdapter.clearFlags();
        }
        showFilterHome();
    }

    /**
     * Switches from the home rows to a sub-panel; handleKeyDown checks the back button's
     * visibility to know a sub-panel is open.
     */
    private void showPanel(String title) {
        binding.idBack.setVisibility(View.VISIBLE);
        binding.idOtherConditionLayout.setVisibility(View.GONE);
        binding.idTopCenterTv.setText(title);
    }

    /**
     * Each row shows its selections' names joined with "/" or a default text when there are none;
     * for example [周三] gives "周三" and an empty list gives "全部". A chosen date is written into both
     * the date row and the time row, overriding the weekday text set above.
     */
    private void refreshAllLabels() {
        String gradeAll = StringUtil.joinByKey(gradeStatuses, "name", "/");
        if (StringUtil.isBlank(gradeAll)) {
            gradeAll = "有效班级";
        }
        binding.idGradeTv.setText(gradeAll);

        gradeAll = StringUtil.joinByKey(selectedWeeks, "name", "/");
        if (StringUtil.isBlank(gradeAll)) {
            gradeAll = "全部";
        }
        binding.idTimeTv.setText(gradeAll);

        gradeAll = StringUtil.joinByKey(selectedTeachers, "name", "/");
        if (StringUtil.isBlank(gradeAll)) {
            gradeAll = "全部";
        }
        binding.idTeacherTv.setText(gradeAll);

        gradeAll = StringUtil.joinByKey(selectedSorts, "name", "/");
        if (StringUtil.isBlank(gradeAll)) {
            gradeAll = "综合排序";
        }
        binding.idSortTv.setText(gradeAll);


        gradeAll = joinClassNames(selectedSequences);
        if (StringUtil.isBlank(gradeAll)) {
            gradeAll = "全部";
        }
        binding.idIntentionClassTv.setText(gradeAll);
        gradeAll = "请选择";
        if (StringUtil.isBlank(selectedDate)) {
            binding.idOtherTv.setText(gradeAll);
            binding.idOtherTv.setTextColor(support.getActivity().getResources().getColor(R.color.color_999999));
            binding.idDateText.setTextColor(support.getActivity().getResources().getColor(R.color.color_999999));
        } else {
            gradeAll = DateFormatUtil.convertDateFormat(selectedDate, "yyyyMMdd", "yyyy-MM-dd");
            binding.idOtherTv.setText(gradeAll);
            binding.idTimeTv.setText(gradeAll);
        }
        binding.idOtherIv.setVisibility(View.GONE);
    }

    /**
     * Options are built on first open only: 全部 (id "0"), 有效班级 ("2"), 已过期班级 ("1"). On later opens
     * with no status chosen, 全部 is flagged so it draws checked. Action 10 points the adapter at
     * gradeOptions and gradeStatuses as registered in initItems.
     */
    private void showGradeOptions() {
        showPanel("班级");
        if (gradeOptions.size() == 0) {
            Map<String, Object> bean = new ArrayMap<>();
            bean.put("id", "0");
            bean.put("name", "全部");
            gradeOptions.add(bean);

            bean = new ArrayMap<>();
            bean.put("id", "2");
            bean.put("name", "有效班级");
            gradeOptions.add(bean);

            bean = new ArrayMap<>();
            bean.put("id", "1");
            bean.put("name", "已过期班级");
            gradeOptions.add(bean);
        } else if (gradeStatuses.size() == 0) {
            gradeOptions.get(0).put("flag", "1");
        }
        optionAdapter.setAction(10);
    }

    /**
     * 全部 is flagged again on each open while no weekday is chosen. This panel alone also shows the
     * date row, with idOtherIv visible exactly when a date is already set.
     */
    private void showTimeOptions() {
        showPanel("时间");
        if (weekOptions.size() == 0) {
            Map<String, Object> bean = new ArrayMap<>();
            bean.put("id", "0");
            bean.put("flag", "1");
            bean.put("name", "全部");
            weekOptions.add(bean);

            bean = new ArrayMap<>();
            bean.put("id", "1");
            bean.put("name", "周一");
            weekOptions.add(bean);

            bean = new ArrayMap<>();
            bean.put("id", "2");
            bean.put("name", "周二");
            weekOptions.add(bean);

            bean = new ArrayMap<>();
            bean.put("id", "3");
            bean.put("name", "周三");
            weekOptions.add(bean);

            bean = new ArrayMap<>();
            bean.put("id", "4");
            bean.put("name", "周四");
            weekOptions.add(bean);

            bean = new ArrayMap<>();
            bean.put("id", "5");
            bean.put("name", "周五");
            weekOptions.add(bean);

            bean = new ArrayMap<>();
            bean.put("id", "6");
            bean.put("name", "周六");
            weekOptions.add(bean);

            bean = new ArrayMap<>();
            bean.put("id", "7");
            bean.put("name", "周日");
            weekOptions.add(bean);
        }
        if (selectedWeeks.size() == 0) {
            weekOptions.get(0).put("flag", "1");
        }

        binding.idShowDateLayout.setVisibility(View.VISIBLE);
        binding.idDateText.setVisibility(View.VISIBLE);
        binding.idFaselineDate.setVisibility(View.VISIBLE);
        if (StringUtil.isBlank(selectedDate)) {
            binding.idOtherIv.setVisibility(View.GONE);
        } else {
            binding.idOtherIv.setVisibility(View.VISIBLE);
        }

        optionAdapter.setAction(11);
    }

    /**
     * The title appears at once, but the teacher list is only shown once the server responds.
     */
    private void showTeacherOptions() {
        showPanel("老师");
        loadTeachers();
    }

    /**
     * 综合排序 has id "0" and is never sent by collectParams; ids "2" and "1" sort by headcount, high
     * to low and low to high.
     */
    private void showSortOptions() {
        showPanel("排序");
        if (sortOptions.size() == 0) {
            Map<String, Object> bean = new ArrayMap<>();
            bean.put("id", "0");
            bean.put("flag", "1");
            bean.put("name", "综合排序");
            sortOptions.add(bean);

            bean = new ArrayMap<>();
            bean.put("id", "2");
            bean.put("name", "人数从多到少");
            sortOptions.add(bean);

            bean = new ArrayMap<>();
            bean.put("id", "1");
            bean.put("name", "人数从少到多");
            sortOptions.add(bean);
        } else if (selectedSorts.size() == 0) {
            sortOptions.get(0).put("flag", "1");
        }
        optionAdapter.setAction(13);
    }

    /**
     * The course list is fetched on every open and appears only after a successful response.
     */
    private void showClassOptions() {
        showPanel("课程");
        loadSequences();
    }

    private void loadTeachers() {
        String url = RequestUrl.B_USER_LIST_SPECIAL_ROLE.getFullUrl();

        ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
        params.put("rolename", "老师");

        PostRequestManager.post(support.getActivity(), url, params, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // A non-zero code shows the returned message and leaves the previous teacher list
                // and action in place.
                RespCodeAndMsg result = support.getActivity().handleResponse(response);
                if (result.getCode() == 0) {
                    teacherOptions.clear();
                    teacherOptions.addAll(JsonUtils.getDataList(response));
                    Map<String, Object> bean = new ArrayMap<>();
                    bean.put("id", "0");
                    // 全部 is flagged when no teacher is chosen, or when fewer than two are chosen
                    // and the first server row has id "0" and flag "1"; get(0) still reads the
                    // server's first row here because 全部 is inserted afterwards.
                    if (selectedTeachers.size() < 2 && (selectedTeachers.size() == 0 || "0".equals(teacherOptions.get(0).get("id")) && "1".equals(teacherOptions.get(0).get("flag")))) {
                        bean.put("flag", "1");
                    }
                    bean.put("name", "全部");
                    teacherOptions.add(0, bean);

                    // Setting the action only now keeps the adapter on its previous list until the
                    // fresh teacher data is in place.
                    optionAdapter.setAction(12);
                } else {
                    support.getActivity().showToast(result.getMsg());
                }
            }
        });
    }

    private void loadSequences() {
        String url = RequestUrl.CLASS_SEQUENCE_LIST_DETAIL.getFullUrl();
        ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
        params.put("name", "");
        params.put("filterbysequence", "");
        params.put("filterbyclass", "");
        PostRequestManager.postWithLoading(support.getActivity(), url, params, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                if (JsonUtils.isSuccess(response)) {
                    // The list is refilled in place because the course adapter holds this same
                    // object; the prepended 全部 row uses id "-2".
                    sequenceOptions.clear();
                    sequenceOptions.addAll(JsonUtils.getDataList(response));
                    Map<String, Object> bean = new ArrayMap<>();
                    bean.put("id", "-2");
                    bean.put("sequencename", "全部");
                    sequenceOptions.add(0, bean);

                    // The adapter receives the current selection, and making the list visible is
                    // what switches refreshSelectedLabels into its course branch.
                    classAdapter.setSelectData(selectedSequences);
                    binding.idIntentionClassListView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Flattens the classes of every given course and joins their classname with ","; courses with
     * null or empty classes add nothing. For example courses holding [A] and [B, C] give "A,B,C",
     * and no classes at all give "全部".
     */
    private String joinClassNames(List<Map<String, Object>> sequenceList) {
        List<Map<String, Object>> allClasses = new ArrayList<>();
        for (Map<String, Object> sequence : sequenceList) {
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> classes = (List<Map<String, Object>>) sequence.get("classes");
            if (CollectionUtils.isNotEmpty(classes)) {
                allClasses.addAll(classes);
            }
        }
        String joined = StringUtil.joinByKey(allClasses, "classname", ",");
        return StringUtil.isBlank(joined) ? "全部" : joined;
    }

    /**
     * A choice is sent only when its first entry's id is not "0", the id of each locally built 全部
     * row, so 全部 means the key is left out. Weekday, status, teacher and sort send that first id;
     * the chosen courses go whole as sequencelist, the date as yyyyMMdd under requestDate and
     * non-blank search text as searchName. With only the defaults, the map holds just gradestatus
     * "2".
     */
    @Override
    protected Map<String, Object> collectParams() {
        Map<String, Object> params = new ArrayMap<>();
        if (selectedWeeks.size() > 0 && !"0".equals(selectedWeeks.get(0).get("id"))) {
            params.put("week", selectedWeeks.get(0).get("id"));
        }
        if (gradeStatuses.size() > 0 && !"0".equals(gradeStatuses.get(0).get("id"))) {
            params.put("gradestatus", gradeStatuses.get(0).get("id"));
        }
        if (selectedTeachers.size() > 0 && !"0".equals(selectedTeachers.get(0).get("id"))) {
            params.put("teachid", selectedTeachers.get(0).get("id"));
        }
        if (selectedSorts.size() > 0 && !"0".equals(selectedSorts.get(0).get("id"))) {
            params.put("sorttype", selectedSorts.get(0).get("id"));
        }
        if (selectedSequences.size() > 0) {
            params.put("sequencelist", selectedSequences);
        }

        if (!StringUtil.isBlank(selectedDate)) {
            params.put("requestDate", selectedDate);
        }

        String studentname = binding.idSearchText.getText().toString();
        if (!StringUtil.isBlank(studentname)) {
            params.put("searchName", studentname);
        }

        return params;
    }

    /**
     * A back press first leaves an open sub-panel the same way the back button does; with none
     * open it closes the filter while the mask is visible. Returning false leaves the key to the
     * caller.
     */
    @Override
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        if (binding != null && binding.idBack.getVisibility() == View.VISIBLE) {
            optionAdapter.clearFlags();
            showFilterHome();
            return true;
        }
        if (support.getMaskView() != null && support.getMaskView().getVisibility() == View.VISIBLE) {
            dismissFilter();
            return true;
        }
        return false;
    }

    /**
     * Single-choice option list used by the status, time, teacher and sort sub-panels.
     */
    private class FilterOptionAdapter extends FilterSupportBaseAdapter {

        FilterOptionAdapter(Context context) {
            super(context);
        }

        /**
         * Registers the lists by action code (10 status, 11 weekday, 12 teacher, 13 sort), so the
         * adapter works on these fields directly.
         */
        @Override
        protected void initItems() {
            allItemsByAction.put(10, gradeOptions);
            allItemsByAction.put(11, weekOptions);
            allItemsByAction.put(12, teacherOptions);
            allItemsByAction.put(13, sortOptions);

            selectedItemsByAction.put(10, gradeStatuses);
            selectedItemsByAction.put(11, selectedWeeks);
            selectedItemsByAction.put(12, selectedTeachers);
            selectedItemsByAction.put(13, selectedSorts);
        }

        /**
         * Row 0 (全部) is checked when its flag is "1"; any other row is checked only when its own
         * flag is "1" and row 0's flag is null or "0", so a flagged 全部 hides every other check. In
         * the time panel, a chosen date (idOtherIv visible) makes the adapter clear its flags
         * before drawing.
         */
        @Override
        protected void bindSelectState(TextView textView, ImageView imageView, int position) {
            Map<String, Object> item = getItem(position);
            String name = (String) item.get(displayKey);
            String flag = (String) item.get("flag");
            textView.setText(name);
            if (action == 11 && binding.idOtherIv.getVisibility() == View.VISIBLE) {
                clearFlags();
            }
            if (position == 0) {
                if ("1".equals(flag)) {
                    imageView.setVisibility(View.VISIBLE);
                    textView.setTextColor(support.getActivity().getResources().getColor(R.color.color_f09125));
                } else {
                    imageView.setVisibility(View.GONE);
                    textView.setTextColor(support.getActivity().getResources().getColor(R.color.color_999999));
                }
            } else if (getItem(0).get("flag") == null || "0".equals(getItem(0).get("flag"))) {
                if ("1".equals(flag)) {
                    imageView.setVisibility(View.VISIBLE);
                    textView.setTextColor(support.getActivity().getResources().getColor(R.color.color_f09125));
                } else {
                    imageView.setVisibility(View.GONE);
                    textView.setTextColor(support.getActivity().getResources().getColor(R.color.color_999999));
                }
            } else {
                imageView.setVisibility(View.GONE);
                textView.setTextColor(support.getActivity().getResources().getColor(R.color.color_999999));
            }
        }

        /**
         * Every data refresh also shows the selection container, so a sub-panel's list appears as
         * soon as its data is set.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            binding.idSelectLayout.setVisibility(View.VISIBLE);
        }
    }

    private class IntentionClassFilterAdapter extends FilterSupportIntentionClassAdapter {

        IntentionClassFilterAdapter(Context context, List<Map<String, Object>> data) {
            super(context, data);
        }

        /**
         * Like the option adapter, a refresh reveals the selection container.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            binding.idSelectLayout.setVisibility(View.VISIBLE);
        }
    }
}
