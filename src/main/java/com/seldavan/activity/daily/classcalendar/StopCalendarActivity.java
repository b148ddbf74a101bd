/*
 * Lets the user stop classes either for one class session or for a range of dates, with a required
 * reason and an optional notice. The mode comes from the "comefrom" extra: "calendaredit" means
 * one session identified by calendarClassId, and anything else means a date range held in
 * startDate and endDate. onCreate reads the extras, builds the views, loads the students on leave
 * for the chosen mode and loads the notice rule. The complete button is enabled only while the
 * reason box holds text. Tapping it posts to the endpoint for the current mode with the reason and
 * the notifyEnabled flag.
 */
package com.seldavan.activity.daily.classcalendar;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.util.ArrayMap;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityStopCalendarBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.calendarutil.CalendarStartAndEndUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 停课处理界面
 */
public class StopCalendarActivity extends BaseActivity<ActivityStopCalendarBinding> {
    /**
     * Date-range picker, created anew on each tap of the stop-time field outside session mode. It
     * stays null until then, so the date-selection and month-slide callbacks only run after it
     * exists.
     */
    private CalendarStartAndEndUtil calendarUtil;
    /**
     * Students on leave from the last successful load by class or by day; null until one succeeds,
     * and handed as-is to LeaveStudentListActivity.
     */
    private List<Map<String, Object>> leaveStudents;
    /**
     * comeFrom equal to "calendaredit" selects session mode; any other value, including null,
     * selects date-range mode.
     */
    private String calendarClassId,gradeId,stopTime, comeFrom;
    /**
     * Range bounds in yyyyMMdd form, the pattern refreshStopTimeText converts from; they are sent
     * as "date" and "filterenddate" when loading leave students and when submitting.
     */
    private String startDate, endDate;
    /**
     * Count shown in the warning line; refreshWarningText hides the warning when this is blank or
     * "0".
     */
    private String leaveCount;

    /**
     * Sent as remind "1" or "0" on submit; starts on and may be overwritten by the rule loaded in
     * loadNotifyRule.
     */
    private boolean notifyEnabled = true;

    /**
     * The extras must be read before initViews, because the warning and stop-time refreshes read
     * leaveCount, comeFrom, stopTime and the dates; the loaders then pick an endpoint from
     * comeFrom.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //从上一个页面传过来的值
        loadIntentExtras();
        //初始化我们所有的控件
        initViews();
        //加载数据
        if(!"calendaredit".equals(comeFrom)){
            // Date-range mode queries students on leave across startDate to endDate.
            loadLeaveStudentsByDay();
        }else{
            // Session mode queries students on leave for the one class session.
            loadLeaveStudentsByClass();
        }
        //加载规则数据
        loadNotifyRule();
    }


    /**
     * Any missing extra leaves its field null; later checks such as isBlank and
     * "calendaredit".equals decide how each null is handled.
     */
    private void loadIntentExtras() {
        Intent intent = getIntent();
        gradeId = intent.getStringExtra("gradeid");
        stopTime = intent.getStringExtra("stopTime");
        comeFrom = intent.getStringExtra("comefrom");
        calendarClassId = intent.getStringExtra("calendarclassid");

        //来自日历页面的停课
        startDate = intent.getStringExtra("startTime");
        endDate = intent.getStringExtra("startTime");
        //请假学员数量
        leaveCount = intent.getStringExtra("leavecount");
    }

    /**
     * The complete button starts disabled with grey text, matching the empty reason box; the text
     * watcher below switches it on and off afterwards.
     */
    private void initViews() {
        //设置标题
        setupTitleOnly("\u505c\u8bfe\u5904\u7406");
        //开始的时候停课按钮不可以点击
        binding.idCompliteBtn.setTextColor(getResources().getColor(R.color.color_999999));
        binding.idCompliteBtn.setBackgroundResource(R.drawable.shape_ok_enable_click_btn);
        binding.idCompliteBtn.setEnabled(false);
        //提示数量
        refreshWarningText();
        //刷新时间
        refreshStopTimeText();
        //停课原因的输入值改变的时候
        binding.idAdjustReason.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the raw length, so typing "abc" shows "3/100". The button state
                // follows the same isBlank check that both submit methods apply to the trimmed
                // reason.
                String text = binding.idAdjustReason.getText().toString();
                binding.idCurrentNum.setText(text.length() + "/100");
                //如果输入框无值无法点击提交
                if (StringUtil.isBlank(text)) {
                    binding.idCompliteBtn.setTextColor(getResources().getColor(R.color.color_999999));
                    binding.idCompliteBtn.setBackgroundResource(R.drawable.shape_ok_enable_click_btn);
                    binding.idCompliteBtn.setEnabled(false);
                } else {
                    binding.idCompliteBtn.setTextColor(getResources().getColor(R.color.white));
                    binding.idCompliteBtn.setBackgroundResource(R.drawable.shape_normal_btn_bg);
                    binding.idCompliteBtn.setEnabled(true);
                }
            }
        });
        //停课
        binding.idCompliteBtn.setOnClickListener(this::onCompleteClick);
        //日期选择
        binding.idStopTime.setOnClickListener(view->{
        });
        //点击查看请假学员
        binding.idWarningLayout.setOnClickListener(this::onWarningClick);
        // Tapping the notice row flips notifyEnabled; loadNotifyRule removes this listener when
        // the rule turns notices off.
        binding.idNotifyLayout.setOnClickListener(this::onNotifyClick);
        //日期点击
        binding.idStopTime.setOnClickListener(this::onStopTimeClick);
    }

    //点击完成的时候：这个停课是针对哪里
    private void onCompleteClick(View v) {
        // The same mode test as onCreate sends the request to the per-session or the per-date
        // endpoint.
        if("calendaredit".equals(comeFrom)){
            submitStopByClass();
        }else{
            submitStopByDate();
        }
    }
    //跳转到学员列表
    private void onWarningClick(View v) {
        // Passes the last loaded leave list, which is null if no leave query has succeeded yet.
        Intent intent=new Intent(context, LeaveStudentListActivity.class);
        intent.putExtra("resultList", (Serializable) leaveStudents);
        startActivity(intent);
    }
    //通知点击事件
    private void onNotifyClick(View v) {
        // Only the local flag and icon change here; the value reaches the server only when the
        // stop is submitted.
        setNotifyState(!notifyEnabled);
    }
    //停课时间点击事件
    private void onStopTimeClick(View v) {
        //课节过来的停课，不能点击
        if("calendaredit".equals(comeFrom)){
            // In session mode the time is fixed by stopTime, so the picker never opens.
            return;
        }
        // 创建日期范围选择器
        calendarUtil = new CalendarStartAndEndUtil(binding.idStopTime, (start, end) -> onDateRangeSelected(start, end),new CalendarStartAndEndUtil.OnCallBack() {
            @Override
            public void onShow(PopupWindow window) {
                setWindowAlpha(0.5f);
            }
            @Override
            public void onDismiss(PopupWindow window) {
                setWindowAlpha(1.0f);
            }
        });
        // When the user slides to another period, the per-day status for the newly visible range
        // is fetched and pushed into the picker.
        calendarUtil.setSlideChangeListener((start, end) -> loadCalendarDays(start, end));
        //调用这个方法把时间显示出来
        calendarUtil.showRange(startDate, endDate);
    }
    //停课时间确定的时候
    private void onDateRangeSelected(String startDate, String endDate) {
        // The new range is stored before refreshing the label and reloading leave students, since
        // both read these fields; the popup is closed last.
        this.startDate = startDate;
        this.endDate = endDate;
        refreshStopTimeText();
        loadLeaveStudentsByDay();
        // 时间确定的时候关闭窗体
        calendarUtil.getPopupWindow().dismiss();
    }

    /**
     * Session mode expects stopTime as 16 characters: date, start time, end time. For example
     * "2024031509001030" shows "2024-03-15  09:00-10:30". A shorter or null value makes substring
     * throw.
     */
    private void refreshStopTimeText() {
        //课节过来的
        if("calendaredit".equals(comeFrom)){
            //格式: yyyyMMdd HHmm HHmm
            String stopyear=DateFormatUtil.convertDateFormat(stopTime.substring(0,8),"yyyyMMdd","yyyy-MM-dd");
            String stopperiodstart=DateFormatUtil.convertDateFormat(stopTime.substring(8,12),"HHmm","HH:mm");
            String stopperiodend=DateFormatUtil.convertDateFormat(stopTime.substring(12,16),"HHmm","HH:mm");
            binding.idStopTime.setText( stopyear+"  "+stopperiodstart+"-"+ stopperiodend);
        }else{//日历过来的
            // When either bound is blank, only today's date is shown, while startDate and endDate
            // themselves stay blank.
            if (StringUtil.isBlank(startDate) || StringUtil.isBlank(endDate)) {
                binding.idStopTime.setText(DateFormatUtil.formatNow("yyyy-MM-dd"));
            } else {
                binding.idStopTime.setText(DateFormatUtil.convertDateFormat(startDate, "yyyyMMdd", "yyyy-MM-dd")
                        + "  \u81f3  " + DateFormatUtil.convertDateFormat(endDate, "yyyyMMdd", "yyyy-MM-dd"));
            }
        }
    }

    /**
     * Builds the warning from three appended pieces, with the count styled by text_style2 through
     * a span covering exactly its characters.
     */
    private void refreshWarningText() {
        if (!StringUtil.isBlank(leaveCount) && !"0".equals(leaveCount)) {
            binding.idWarningLayout.setVisibility(View.VISIBLE);
            // Clearing first lets repeated calls after each date change replace the text instead
            // of adding to it.
            binding.idWarningCount.setText("");
            SpannableString leavecountSpan = new SpannableString(leaveCount);
            leavecountSpan.setSpan(new TextAppearanceSpan(context, R.style.text_style2), 0, leaveCount.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            binding.idWarningCount.append("\u6709");
            binding.idWarningCount.append(leavecountSpan);
            binding.idWarningCount.append("\u4f4d\u5b66\u5458\u5728\u8be5\u65f6\u95f4\u6bb5\u5df2\u8bf7\u5047\uff0c\u505c\u8bfe\u5c06\u53d6\u6d88\u8bf7\u5047");
        } else {
            binding.idWarningLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Changes the opacity of the whole activity window through its layout params, which must be
     * set back for the change to apply.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * The field and the icon are updated together, so the picture always matches the value that
     * will be sent as remind.
     */
    private void setNotifyState(boolean notify) {
        notifyEnabled=notify;
        if (notifyEnabled) {
            binding.idNotifyIv.setBackgroundResource(R.mipmap.ic_rule_open);
        } else {
            binding.idNotifyIv.setBackgroundResource(R.mipmap.ic_rule_close);
        }
    }

    // 加载日历中每天的排课状态
    private void loadCalendarDays(String startDate, String endDate) {
        // The shared base request params are copied into a new map, so the date filters put here
        // go only into this request.
        ArrayMap<String, Object> params = new ArrayMap<>(App.requestParams);
        params.put("filterstartdate", startDate);
        params.put("filterenddate", endDate);
        PostRequestManager.post(context, RequestUrl.CALENDAR_CLASS_LIST_BY_DAY.getFullUrl(), params, false,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        Map<String,Object> timeModeMap = new ArrayMap<>();
                        List<Map<String,Object>> dayDatas = JsonUtils.getDataList(result);
                        // Each returned day is marked "3" when its isfull value is the string "1"
                        // and "5" otherwise, keyed by its date string. A non-string isfull value
                        // also gets "5".
                        for(Map<String, Object> map : dayDatas){
                            //是否满
                            if("1".equals(map.get("isfull"))) {
                                timeModeMap.put(((String) map.get("date")), "3");
                            }else{
                                timeModeMap.put(((String) map.get("date")), "5");
                            }
                        }
                        // calendarUtil is set here, because this loader is only reached through
                        // the slide listener registered after the picker is built.
                        calendarUtil.updateData(timeModeMap);
                    }
                });
    }
    // 根据课节去加载学员
    private void loadLeaveStudentsByClass() {
        // The count shown here comes from the response's datacount field rather than from the size
        // of the list.
        String url = RequestUrl.CALENDAR_CLASS_LIST_LEAVE_STUDENTS.getFullUrl();
        ArrayMap<String, Object> parmMap = new ArrayMap<>(App.requestParams);
        parmMap.put("calendarclassid", calendarClassId);
        PostRequestManager.post(context, url, parmMap, true,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // A failed response leaves leaveStudents and the warning as they were.
                        if(JsonUtils.isSuccess(result)){
                            leaveStudents = JsonUtils.getDataList(result);
                            int datacount = result.optInt("datacount");
                            if(datacount != 0){
                                binding.idWarningLayout.setVisibility(View.VISIBLE);
                                SpannableString datacountSpan = new SpannableString(""+datacount);
                                datacountSpan.setSpan(new TextAppearanceSpan(context, R.style.text_style2)
                                        ,0
                                        , datacountSpan.length()
                                        , Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                binding.idWarningCount.append("\u6709");
                                binding.idWarningCount.append(datacountSpan);
                                // This text is appended to whatever the warning view already
                                // holds; nothing clears it first on this path.
                                binding.idWarningCount.append("\u4f4d\u5b66\u5458\u5728\u8be5\u8282\u8bfe\u8bf7\u5047\uff0c\u505c\u8bfe\u5c06\u53d6\u6d88\u8bf7\u5047");
                            }else{
                                binding.idWarningLayout.setVisibility(View.GONE);
                            }

                        }
                    }
                });
    }
    // 根据日历去加载学员
    private void loadLeaveStudentsByDay() {
        // startDate is sent as "date" and endDate as "filterenddate"; both may be null if the
        // extras were missing.
        String url = RequestUrl.CALENDAR_CLASS_LIST_LEAVE_STUDENTS_BY_DAY.getFullUrl();
        ArrayMap<String, Object> parmMap = new ArrayMap<>(App.requestParams);
        parmMap.put("date", startDate);
        parmMap.put("filterenddate", endDate);
        PostRequestManager.post(context, url, parmMap, true,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        if (JsonUtils.isSuccess(result)) {
                            leaveStudents = JsonUtils.getDataList(result);
                            // The count is taken from the list size, so three returned students
                            // give "3", and refreshWarningText rebuilds the warning from it.
                            leaveCount = "" + leaveStudents.size();
                            refreshWarningText();
                        }
                    }
                });
    }
    //按照课节提交
    private void submitStopByClass() {
        // The reason is trimmed before the blank check and before sending, so leading and trailing
        // spaces never reach the server.
        String reason = binding.idAdjustReason.getText().toString().trim();
        if(StringUtil.isBlank(reason)){
            showToast("\u8bf7\u8f93\u5165\u505c\u8bfe\u539f\u56e0!");
            return;
        }
        String url = RequestUrl.CALENDAR_CLASS_DEL_BY_ID.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("calendarclassid", calendarClassId);
        paraMap.put("remind", notifyEnabled?"1":"0");
        paraMap.put("content", reason);

        PostRequestManager.post(this, url, paraMap, true,new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // Code 0 returns RESULT_OK with status "1" so the calling screen can react before
                // this one closes. Code 123018001 shows a fixed message, and any other code shows
                // the server's message.
                RespCodeAndMsg resp = handleResponse(result);
                switch (resp.getCode()){
                    case 0:
                        showToast("\u505c\u8bfe\u6210\u529f!");
                        Intent intent = new Intent();
                        intent.putExtra("status","1");
                        setResult(RESULT_OK,intent);
                        finish();
                        break;
                    case 123018001:
                        showToast("\u5b58\u5728\u9000\u8d39\u5b66\u5458\uff0c\u4e0d\u5141\u8bb8\u505c\u8bfe");
                        break;
                    default:
                        showToast(resp.getMsg());
                }
            }
        });
    }
    //按照日历
    private void submitStopByDate(){
        // Same checks and codes as the session path, but on success the activity closes without
        // setting a result.
        String reason = binding.idAdjustReason.getText().toString().trim();
        if(StringUtil.isBlank(reason)){
            showToast("\u8bf7\u8f93\u5165\u505c\u8bfe\u539f\u56e0!");
            return;
        }
        String url = RequestUrl.CALENDAR_CLASS_DEL_BY_DATE.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        // The range sent is the one last chosen in the picker, or whatever came in with the extras
        // if the picker was never used.
        paraMap.put("date", startDate);
        paraMap.put("filterenddate", endDate);
        paraMap.put("remind", notifyEnabled?"1":"0");
        paraMap.put("content", reason);

        PostRequestManager.post(context, url, paraMap, true,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        RespCodeAndMsg resp = handleResponse(result);
                        switch (resp.getCode()){
                            case 0:
                                showToast("\u505c\u8bfe\u6210\u529f!");
                                finish();
                                break;
                            case 123018001:
                                showToast("\u5b58\u5728\u9000\u8d39\u5b66\u5458\uff0c\u4e0d\u5141\u8bb8\u505c\u8bfe");
                                break;
                            default:
                                showToast(resp.getMsg());
                        }
                    }
                });
    }

    //---------------加载规则信息---------------------------------
    private void loadNotifyRule() {
        // gradeid is added only when present, otherwise the base params go out unchanged.
        String url = RequestUrl.GRADE_LIST_MESSAGE_RULE.getFullUrl();
        ArrayMap<String, Object> parmMap = new ArrayMap<>(App.requestParams);
        if(!StringUtil.isBlank(gradeId)){
            parmMap.put("gradeid", gradeId);
        }
        PostRequestManager.post(context, url, parmMap, false,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        if(JsonUtils.isSuccess(result)){
                            // A stopclassremind value of 1 turns notices on. Any other value turns
                            // them off and removes the row's listener, so the user cannot switch
                            // them back on. If this request fails, the default of on stays and the
                            // toggle keeps working.
                            boolean enable = result.optInt("stopclassremind") == 1;
                            setNotifyState(enable);
                            if (!enable) {
                                binding.idNotifyLayout.setOnClickListener(null);
                            }
                        }
                    }
                });
    }
}
