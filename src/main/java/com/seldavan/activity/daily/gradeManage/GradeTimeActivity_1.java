/*
 * Lets the user edit a class group's schedule: a start and end date plus a list of class-time
 * entries, each either repeating (any weekdate code except "8") or one-off (weekdate "8" with its
 * own date). Entries arrive as two intent extras and are merged into periodList, which the adapter
 * shows. Row callbacks first store selectedPosition, then open a dialog, a calendar popup or the
 * period picker activity, and the result is written back into the entry at that position. okClick
 * validates the entries, splits them into two lists again and posts them to the add endpoint or
 * the modify endpoint, depending on whether the "flag" extra was blank.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.adapter.GradeTimeAdapter;
import com.seldavan.activity.daily.classcalendar.ClassPeroidActivity;
import com.seldavan.activity.util.ChooseListDialog;
import com.seldavan.databinding.ActivityGradeTimeNew1Binding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.calendarutil.MonthCalendarPopupWindow;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Dates are held as yyyyMMdd strings and shown as yyyy-MM-dd. Each calendar popup is built lazily
 * on first use and then reused.
 */
public class GradeTimeActivity_1 extends BaseActivity<ActivityGradeTimeNew1Binding> {
    private MonthCalendarPopupWindow startCalendar;
    private MonthCalendarPopupWindow endCalendar;
    private MonthCalendarPopupWindow periodCalendar;

    private GradeTimeAdapter adapter;
    /**
     * Working list the adapter displays: repeating entries first, then one-off entries. Each map
     * may carry weekdate, date, starttime, endtime and periodid.
     */
    private List<Map<String, Object>> periodList;
    /**
     * True when the "flag" extra is blank. okClick then posts the whole class data map to the add
     * endpoint instead of the modify endpoint.
     */
    private boolean addMode;
    private String startDate;
    private String endDate;
    /**
     * Captured at the end of initDates after defaults are applied. restoreDates uses them, and
     * okClick falls back to them when it derives dates from one-off entries.
     */
    private String initialStartDate;
    private String initialEndDate;
    /**
     * Last date picked for any one-off row, shared by all rows. It seeds periodCalendar's
     * selection only when the popup is first created.
     */
    private String periodDate;
    private List<Map<String,Object>> cycleTimes;
    private List<Map<String,Object>> decycleTimes;
    /**
     * Row index the pending dialog, popup or picker result applies to. Every adapter callback
     * except delete sets it before opening anything.
     */
    private int selectedPosition=0;
    /**
     * Eight choices with week codes 1 to 8, built once for the weekday dialog.
     */
    private List<Map<String, Object>> weekChoices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A blank flag means add mode. The value "setting" also changes how okClick treats a
        // single incomplete entry.
        addMode = StringUtil.isBlank(getIntent().getStringExtra("flag"));
        startDate = getIntent().getStringExtra("startdate");
        endDate = getIntent().getStringExtra("enddate");

        // Missing extras become empty lists, so buildPeriodList can iterate both without null
        // checks.
        cycleTimes = (List<Map<String, Object>>) getIntent().getSerializableExtra("cycletime");
        if (cycleTimes == null) {
            cycleTimes = new ArrayList<>();
        }
        decycleTimes = (List<Map<String, Object>>) getIntent().getSerializableExtra("decycletime");
        if (decycleTimes == null) {
            decycleTimes = new ArrayList<>();
        }

        // Both lists must exist before initViews, because initViews may append a placeholder to
        // periodList and reads it to set the class-time layout's visibility.
        buildWeekChoices();
        buildPeriodList();

        setupTitleOnly("上课时间设置");
        initViews();
        initDates();
        // Pushes the list again after initDates. The adapter only exists once initViews has run.
        adapter.setData(periodList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 101 is used by both editPeriod and choosePeriod. The picker's "id" extra
        // becomes the entry's periodid.
        if(requestCode==101&&resultCode==RESULT_OK){
            // selectedPosition was stored by the callback that launched the picker.
            Map<String, Object> timeMap = periodList.get(selectedPosition);
            timeMap.put("starttime",data.getStringExtra("starttime"));
            timeMap.put("endtime",data.getStringExtra("endtime"));
            timeMap.put("periodid",data.getStringExtra("id"));
            adapter.setData(periodList);
        }
    }

    private void initViews() {
        setupAdapter();


        // When the callback reports visibility 0, both dates are reset to the values captured by
        // initDates.
        binding.idClassTimeLayout.setOnSystemUiVisibilityChangeListener(i -> {
            restoreDates(i);
        });


        TextViewUtil.makeBold(binding.idGradeTimeTopTv);
        TextViewUtil.makeBold(binding.idGradeTimeAddTopTv);
        updateClassTimeVisibility();

        binding.icGreadRumeAddLayout.setOnClickListener(this::addPeriod);
        binding.idGradeTimeStarttimeLayout.setOnClickListener(this::showStartPicker);
        binding.idGradeTimeEndtimeLayout.setOnClickListener(this::showEndPicker);

        // In add mode with no incoming entries, a blank one-off placeholder row is added so the
        // user starts with one editable entry.
        if (cycleTimes == null || cycleTimes.size() == 0) {
            cycleTimes = new ArrayList<>();
            if (addMode && (decycleTimes == null || decycleTimes.size() == 0)) {
                Map<String, Object> map = new ArrayMap<>();
                map.put("weekdate", "8");
                map.put("date", null);
                map.put("starttime", "");
                map.put("endtime", "");
                periodList.add(map);
            }
            adapter.setData(periodList);
        }
    }

    private void restoreDates(int i) {
        if(i == 0){
            startDate = initialStartDate;
            endDate = initialEndDate;
            binding.idGradeTimeStarttime
                    .setText(DateFormatUtil.convertDateFormat(this.startDate, "yyyyMMdd", "yyyy-MM-dd"));
            binding.idGradeTimeEndtime.setText(DateFormatUtil.convertDateFormat(this.endDate, "yyyyMMdd", "yyyy-MM-dd"));
        }
    }

    /**
     * New rows always start as one-off entries with blank fields. Because only non-"8" rows make
     * the class-time layout visible, adding a row alone never shows it.
     */
    private void addPeriod(View view) {
        Map<String, Object> map = new ArrayMap<>();
        map.put("weekdate", "8");
        map.put("date", "");
        map.put("starttime", "");
        map.put("endtime", "");
        periodList.add(map);
        adapter.setData(periodList);
        updateClassTimeVisibility();
    }

    private void setupAdapter() {
        adapter = new GradeTimeAdapter(context);
        adapter.setOnClickDelListener(this::confirmDelete);
        adapter.setOnCycleTypeListener(this::chooseWeekday);
        adapter.setOnCycleTimeListener(this::editPeriod);
        adapter.setOnDeCycTimeListener(this::pickPeriodDate);
        adapter.setOnDeCycPeriodListener(this::choosePeriod);
        binding.idGradeTimeListview.setAdapter(adapter);
    }

    private void confirmDelete(int pos) {
        // Removal runs only from the dialog's confirm callback.
        new DeleteTipDialog(context, "确定删除此上课时间吗？", view -> removePeriod(pos, view)).showDialog();
    }

    private void removePeriod(int pos, View view) {
        // Removes the element whose running index equals pos. A pos outside the list removes
        // nothing.
        Iterator<Map<String, Object>> iterator = periodList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            iterator.next();
            if (index == pos) {
                iterator.remove();
            }
            index++;
        }
        adapter.setData(periodList);
        updateClassTimeVisibility();
    }

    private void chooseWeekday(int position) {
        ChooseListDialog dialog = new ChooseListDialog(context, weekChoices);
        dialog.show();
        dialog.setOnItemClickListener(pos -> applyWeekday(position, dialog, pos));
    }

    private void applyWeekday(int position, ChooseListDialog dialog, int pos) {
        Map<String, Object> map = periodList.get(position);
        dialog.dismiss();
        map.put("date", "");
        // Dialog index 0..7 maps to codes 1..8, matching buildWeekChoices. Picking the last choice
        // turns the row into a one-off entry. The date is cleared on every weekday change.
        map.put("weekdate", String.valueOf(pos + 1));
        // The map is changed in place, so a refresh is enough here rather than setData.
        adapter.notifyDataSetChanged();
        updateClassTimeVisibility();
    }

    private void editPeriod(int pos) {
        selectedPosition = pos;
        Map<String, Object> map = periodList.get(pos);
        String starttime = (String) map.get("starttime");
        String endtime = (String) map.get("endtime");
        // Converts "HH:mm" to "HHmm" for the picker, for example "08:30" becomes "0830". This
        // happens only when both times are present, and each must be at least five characters.
        if(!StringUtil.isBlank(endtime)&&!StringUtil.isBlank(starttime)) {
            starttime = starttime.substring(0, 2)+starttime.substring(3,5);
            endtime = endtime.substring(0, 2)+endtime.substring(3,5);
        }

        Intent intent = new Intent(context,ClassPeroidActivity.class);
        intent.putExtra("comefrom", "GradeTimeActivity");
        intent.putExtra("startTime",starttime);
        intent.putExtra("endTime",endtime);
        startActivityForResult(intent,101);
    }

    /**
     * The chosen date is applied to this row in onPeriodDateSelected.
     */
    private void pickPeriodDate(int pos) {
        selectedPosition = pos;
        showPeriodCalendar();
    }

    /**
     * Opens the same picker as editPeriod, but without passing the row's current times.
     */
    private void choosePeriod(int pos) {
        selectedPosition = pos;
        Intent intent = new Intent(context, ClassPeroidActivity.class);
        intent.putExtra("comefrom", "GradeTimeActivity");
        startActivityForResult(intent, 101);
    }
    /**
     * The new list copies only references, so the maps are shared with cycleTimes and
     * decycleTimes. Forcing weekdate "8" therefore also changes the maps inside decycleTimes.
     */
    private void buildPeriodList(){
        periodList = new ArrayList<>(cycleTimes);
        Iterator<Map<String, Object>> iterator = decycleTimes.iterator();
        while (iterator.hasNext()){
            Map<String, Object> next = iterator.next();
            next.put("weekdate", "8");
            periodList.add(next);
        }
    }
    
    /**
     * A missing start date defaults to today. A missing end date defaults to two years after
     * today.
     */
    private void initDates() {
        if (startDate == null || startDate.length() == 0) {
            startDate = DateFormatUtil.formatNow("yyyyMMdd");
            binding.idGradeTimeStarttime
                    .setText(DateFormatUtil.convertDateFormat(startDate, "yyyyMMdd", "yyyy-MM-dd"));
        }else{
            binding.idGradeTimeStarttime
                    .setText(DateFormatUtil.convertDateFormat(this.startDate, "yyyyMMdd", "yyyy-MM-dd"));
        }
        if (endDate == null || endDate.length() == 0) {
            // Today is formatted and parsed back so the end default starts from midnight, not the
            // current time.
            String today = DateFormatUtil.formatNow("yyyyMMdd");
            Date todayDate = DateFormatUtil.parseDate(today, "yyyyMMdd");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(todayDate);
            calendar.add(Calendar.YEAR, 2);
            Date time = calendar.getTime();
            endDate = DateFormatUtil.formatDate(time, "yyyyMMdd");
            binding.idGradeTimeEndtime.setText(DateFormatUtil.formatDate(time, "yyyy-MM-dd"));
        }else{
            binding.idGradeTimeEndtime
                    .setText(DateFormatUtil.convertDateFormat(this.endDate, "yyyyMMdd", "yyyy-MM-dd"));
        }
        // Saved after the defaults so a later reset restores what was first shown.
        initialStartDate = startDate;
        initialEndDate = endDate;
    }

    /**
     * Shows the warning icon only when the start date is before today. A blank start date leaves
     * the icon unchanged.
     */
    private void updateStartWarning() {
        if (!StringUtil.isBlank(startDate)) {
            String thisDate = DateFormatUtil.formatNow("yyyyMMdd");
            if (startDate.equals(thisDate)) {
                binding.idGradeTimeWarningIv.setVisibility(View.GONE);
            } else {
                // A negative millisecond difference between the two midnights means the start date
                // is earlier than today.
                boolean startBeforeToday = DateFormatUtil.parseDate(startDate, "yyyyMMdd").getTime()
                        - DateFormatUtil.parseDate(thisDate, "yyyyMMdd").getTime() < 0;
                if (startBeforeToday) {
                    binding.idGradeTimeWarningIv.setVisibility(View.VISIBLE);
                } else {
                    binding.idGradeTimeWarningIv.setVisibility(View.GONE);
                }
            }
        }
    }
    
    /**
     * The limit is now plus two years, including the current time of day, while the parsed date is
     * at midnight. So a date exactly two years ahead passes, and any later date is replaced by the
     * limit and a toast is shown.
     */
    private void clampEndDate() {
        if (!StringUtil.isBlank(endDate)) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 2);
            Date limitDate = calendar.getTime();
            Date parsedDate = DateFormatUtil.parseDate(endDate, "yyyyMMdd");
            if (parsedDate.after(limitDate)) {
                endDate = DateFormatUtil.formatDate(limitDate, "yyyyMMdd");
                binding.idGradeTimeEndtime.setText(DateFormatUtil.formatDate(limitDate, "yyyy-MM-dd"));
                Toast.makeText(context, "班级允许的最大时间为2年", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Same rule as clampEndDate, applied to the start date. The start is not compared with the end
     * here; validateDates does that.
     */
    private void clampStartDate() {
        if (!StringUtil.isBlank(startDate)) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 2);
            Date limitDate = calendar.getTime();
            Date parsedDate = DateFormatUtil.parseDate(startDate, "yyyyMMdd");
            if (parsedDate.after(limitDate)) {
                startDate = DateFormatUtil.formatDate(limitDate, "yyyyMMdd");
                binding.idGradeTimeStarttime.setText(DateFormatUtil.formatDate(limitDate, "yyyy-MM-dd"));
                Toast.makeText(context, "班级允许的最大时间为2年", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns true for a blank periodDate. Otherwise it returns false, after a toast, only when
     * the date lies past now plus two years.
     */
    private boolean isDateWithinLimit() {
        if (!StringUtil.isBlank(periodDate)) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 2);
            Date limitDate = calendar.getTime();
            Date parsedDate = DateFormatUtil.parseDate(periodDate, "yyyyMMdd");
            if (parsedDate.after(limitDate)) {
                Toast.makeText(context, "班级允许的最大时间为2年", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        return true;
    }
    /**
     * The popup's initial selection is set only when it is created, so later openings keep
     * whatever the popup last held.
     */
    private void showPeriodCalendar() {
        if (periodCalendar == null) {
            periodCalendar = new MonthCalendarPopupWindow(context, null, null, (view, s) -> onPeriodDateSelected(view, s));
            if(StringUtil.isBlank(periodDate)){
                periodCalendar.selectDate(DateFormatUtil.formatNow("yyyyMMdd"), true);
            }else {
                periodCalendar.selectDate(this.periodDate, true);
            }
        }
        periodCalendar.show(binding.idGradeTimeListview);
    }

    private void onPeriodDateSelected(View view, String selectDate) {
        this.periodDate = selectDate;
        // The entry at selectedPosition, which pickPeriodDate set before opening the popup.
        Map<String, Object> timeMap = periodList.get(selectedPosition);
        if(isDateWithinLimit()){
            timeMap.put("date", this.periodDate);
        }else {
            // A date past the limit is replaced by two years from now. periodDate is updated too,
            // so shared state matches what the row stores.
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, 2);
            periodDate = DateFormatUtil.formatDate(calendar.getTime(), "yyyyMMdd");
            timeMap.put("date",periodDate);
        }
        adapter.setData(periodList);
        periodCalendar.dismiss();
    }
    
    /**
     * The popup is anchored to the tapped layout, unlike the period popup, which anchors to the
     * list.
     */
    private void showStartPicker(View view) {
        if (startCalendar == null) {
            startCalendar = new MonthCalendarPopupWindow(context, null, null,
                    (v, dateText) -> onStartDateSelected(v, dateText));
            if (StringUtil.isBlank(startDate)) {
                startCalendar.selectDate(DateFormatUtil.formatNow("yyyyMMdd"), true);
            } else {
                startCalendar.selectDate(this.startDate, true);
            }
        }
        startCalendar.show(view);
    }

    private void onStartDateSelected(View view, String selectDate) {
        this.startDate = selectDate;
        String showstr = DateFormatUtil.convertDateFormat(selectDate, "yyyyMMdd", "yyyy-MM-dd");
        binding.idGradeTimeStarttime.setText(showstr);
        // The warning is computed before clamping. Clamping only moves dates that are far in the
        // future, so it never changes whether the start is before today.
        updateStartWarning();
        clampStartDate();
        startCalendar.dismiss();
    }

    private void showEndPicker(View view) {
        if (endCalendar == null) {
            endCalendar = new MonthCalendarPopupWindow(context, null, null,
                    (v, dateText) -> onEndDateSelected(v, dateText));
            if (StringUtil.isBlank(endDate)) {
                endCalendar.selectDate(DateFormatUtil.formatNow("yyyyMMdd"), true);
            } else {
                endCalendar.selectDate(this.endDate, true);
            }
        }
        endCalendar.show(view);
    }

    private void onEndDateSelected(View view, String selectDate) {
        this.endDate = selectDate;
        String showstr = DateFormatUtil.convertDateFormat(selectDate, "yyyyMMdd", "yyyy-MM-dd");
        binding.idGradeTimeEndtime.setText(showstr);
        clampEndDate();
        endCalendar.dismiss();
    }

    /**
     * Re-enables the OK button first, since submitAdd may have disabled it. Only null dates are
     * rejected; blank strings pass these checks.
     */
    private boolean validateDates() {
        binding.idBottomOkBtn.setEnabled(true);
        if (startDate == null) {
            showToast("请选择开始日期");
            return false;
        }
        if (endDate == null) {
            showToast("请选择结束日期");
            return false;
        }
        // Fixed-width yyyyMMdd strings sort as text in the same order as the dates, so a negative
        // compareTo means the end comes before the start.
        if(this.endDate.compareTo(this.startDate) < 0){
            showToast("结束时间不能小于开始时间");
            return false;
        }
        return true;
    }

    /**
     * Codes 1 to 8 with display names from DateFormatUtil. The dialog's index plus one gives the
     * stored weekdate.
     */
    private void buildWeekChoices() {
        weekChoices = new ArrayList<>();
        for (int i = 1; i < 9; i++) {
            Map<String, Object> map = new ArrayMap<>();
            map.put("week", i);
            map.put("name", DateFormatUtil.getCourseCycleName(i));
            weekChoices.add(map);
        }
    }

    /**
     * The class-time layout is visible only when at least one entry has a weekdate other than "8".
     * okClick reads this visibility later.
     */
    private void updateClassTimeVisibility() {
        if(periodList!=null){
            boolean hasWeekly = false;
            Iterator<Map<String, Object>> iterator =  periodList.iterator();
            while (iterator.hasNext()){
                if(!"8".equals(iterator.next().get("weekdate"))){
                    hasWeekly = true;
                    binding.idClassTimeLayout.setVisibility(View.VISIBLE);
                    break;
                }
            }
            if(!hasWeekly){
                binding.idClassTimeLayout.setVisibility(View.GONE);
            }
        }else{
            binding.idClassTimeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Validates the dates, then handles a lone incomplete entry, checks that every entry is
     * complete, and derives dates from one-off entries when needed. It then submits.
     */
    public void okClick(final View view) {
        if(validateDates()) {
            Intent intent = GradeTimeActivity_1.this.getIntent();
            String flag = intent.getStringExtra("flag");

            // set when the only entry is incomplete outside "setting" mode; then it is submitted without periods
            boolean skipPeriods = false;
            List<Map<String, Object>> decycletime = new ArrayList<Map<String, Object>>();
            List<Map<String, Object>> cycletime = new ArrayList<Map<String, Object>>();
            Iterator<Map<String, Object>> iterator = periodList.iterator();
            // A single incomplete entry blocks submission in "setting" mode. In other modes the
            // schedule is submitted without any periods.
            if(periodList.size() == 1){
                Map<String, Object> m = periodList.get(0);
                if("8".equals(m.get("weekdate"))){
                    if(StringUtil.isBlank((String) m.get("date")) || StringUtil.isBlank((String) m.get("periodid"))){
                        if ("setting".equals(flag)) {
                            SimpleWarningDialog quickCenterDialog = new SimpleWarningDialog(GradeTimeActivity_1.this);
                            quickCenterDialog.showWarning(value -> {
                            }, "请选择上课时间段");
                            return;
                        } else {
                            skipPeriods = true;
                        }
                    }
                }else{
                    if (StringUtil.isBlank((String) m.get("periodid"))) {
                        if ("setting".equals(flag)) {
                            SimpleWarningDialog quickCenterDialog = new SimpleWarningDialog(GradeTimeActivity_1.this);
                            quickCenterDialog.showWarning(value -> {
                            }, "请选择上课时间段");
                            return;
                        } else {
                            skipPeriods = true;
                        }
                    }
                }
            }
            // Skip path: add mode posts the intent's data map unchanged, and modify mode blanks
            // both dates and sends two empty lists.
            if (skipPeriods || periodList == null || periodList.size() == 0) {
                if (addMode) {
                    Map<String, Object> classData = (Map<String, Object>) getIntent()
                            .getSerializableExtra("data");
                    submitAdd(classData);
                } else {
                    startDate = "";
                    endDate = "";
                    submitModify(decycletime, cycletime);
                }
                view.setEnabled(true);
                return;
            }
            // Every entry must be complete. The first incomplete one shows a warning and aborts,
            // so nothing is submitted.
            while (iterator.hasNext()) {
                Map<String, Object> object = iterator.next();
                // Calls toString on weekdate, so every entry must carry one. Rows built in this
                // class always set it.
                if ("8".equals(object.get("weekdate").toString())) {
                    if (!StringUtil.isBlank((String) object.get("date")) && !StringUtil.isBlank((String) object.get("periodid"))) {
                        decycletime.add(object);
                    } else {
                        SimpleWarningDialog quickCenterDialog = new SimpleWarningDialog(GradeTimeActivity_1.this);
                        quickCenterDialog.showWarning(value -> {
                        }, "请选择上课时间段");
                        return;
                    }
                } else {
                    if (!StringUtil.isBlank((String) object.get("periodid"))) {
                        cycletime.add(object);
                    } else {
                        SimpleWarningDialog quickCenterDialog = new SimpleWarningDialog(GradeTimeActivity_1.this);
                        quickCenterDialog.showWarning(value -> {
                        }, "请选择上课时间段");
                        return;
                    }
                }
            }

            // When only one-off entries exist, the date range becomes the earliest and latest of
            // their dates instead of the picked range.
            if (!(binding.idClassTimeLayout.getVisibility() == View.VISIBLE) && CollectionUtils.isEmpty(cycletime) && CollectionUtils.isNotEmpty(decycletime)) {
                String tempDate = null;
                String endtempDate = null;
                for (Map<String, Object> m : decycletime) {
                    String date = (String) m.get("date");
                    if (StringUtil.isBlank((String) m.get("periodid")) || StringUtil.isBlank(date)) {
                        break;
                    }
                    if (tempDate == null && endtempDate == null) {
                        tempDate = date;
                        endtempDate = date;
                    } else {
                        // yyyyMMdd values compare as integers in date order, so a smaller number
                        // is an earlier day. Three dates give the smallest as start and the
                        // largest as end.
                        if (Integer.parseInt(tempDate) - Integer.parseInt(date) > 0) {
                            tempDate = date;
                        }
                        if (Integer.parseInt(endtempDate) - Integer.parseInt(date) < 0) {
                            endtempDate = date;
                        }
                    }
                }
                // Falls back to the initial dates if no one-off date was recorded.
                if (tempDate != null) {
                    startDate = tempDate;
                } else {
                    startDate = initialStartDate;
                }
                if (endtempDate != null) {
                    endDate = endtempDate;
                } else {
                    endDate = initialEndDate;
                }
            }

            // In add mode, the intent's class data map is filled with both lists and the final
            // dates before posting.
            Intent in = GradeTimeActivity_1.this.getIntent();
            Map<String, Object> classData = (Map<String, Object>) in.getSerializableExtra("data");
            if (GradeTimeActivity_1.this.addMode) {
                classData.put("cyclingtimes", cycletime);
                classData.put("decyclingtimes", decycletime);
                classData.put("startdate", startDate);
                classData.put("enddate", endDate);
                submitAdd(classData);
            } else {
                submitModify(decycletime, cycletime);
            }
        }
    }

    /**
     * Parameters start from a copy of App.requestParams, then add both lists, the current dates
     * and the "gradeid" extra.
     */
    private void submitModify(List decycletime,List cycletime) {
        String url = RequestUrl.GRADE_MODI_CALENDAR_CLASS.getFullUrl();
        ArrayMap<String,Object> paremeter = new ArrayMap<String,Object>(App.requestParams);
        paremeter.put("cyclingtimes",cycletime);
        paremeter.put("decyclingtimes",decycletime);
        paremeter.put("startdate", this.startDate);
        paremeter.put("enddate", this.endDate);
        paremeter.put("gradeid", getIntent().getStringExtra("gradeid"));

        PostRequestManager.postWithLoading(context, url, paremeter, new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject result) {
                // On failure the screen stays open with a generic toast.
                if (JsonUtils.isSuccess(result)) {
                    showToast("修改成功");
                    setResult(RESULT_OK);
                    finish();
                }else{
                    showToast("输入信息不正确");
                }
            }
        });
    }
    /**
     * Disables the OK button while the request runs. onError re-enables it, and validateDates does
     * the same on the next tap.
     */
    private void submitAdd(Map<String, Object> argMap) {
        binding.idBottomOkBtn.setEnabled(false);
        String url = RequestUrl.GRADE_ADD.getFullUrl();

        PostRequestManager.postWithLoading(context, url, argMap, new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject result) {
               // A response code of 0 counts as success and finishes the screen with RESULT_OK.
               // Any other code shows the server's message.
               RespCodeAndMsg respCodeAndMsg = handleResponse(result);
               if(respCodeAndMsg.getCode()==0){
                   setResult(RESULT_OK);
                   finish();
               }else{
                    showToast(respCodeAndMsg.getMsg());
               }
            }
            @Override
            public void onError(VolleyError error) {
                binding.idBottomOkBtn.setEnabled(true);
            }
        });
    }
}
