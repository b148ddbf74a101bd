/*
 * Lets the user pick, add or delete class time periods and returns the choice to the activity that
 * started it. On create it checks the edit right, then loadPeriods fills the list from the server
 * and stores the server's default interval. A time picker fills the start and end fields, and
 * addPeriod posts them. A long press opens a delete popup, then a confirm dialog, then
 * deletePeriod. Every period deleted along the way builds up in deletedPeriods, and each exit path
 * puts that list in the result intent.
 */
package com.seldavan.activity.daily.classcalendar;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.ClassPeriodAdapter;
import com.seldavan.activity.util.SharedPreferenceUtil;
import com.seldavan.databinding.ActivityClassPeroidBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.DowmLoadChannelUtil;
import com.seldavan.util.component.UIUtil.WindowUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.component.wheel.TimePopupWindow;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ClassPeroidActivity extends BaseActivity<ActivityClassPeroidBinding> {
    /**
     * Set only when a period was chosen or added, so that finish does not replace that result.
     */
    private boolean resultOk = false;
    /**
     * Stored as "HHmm". It seeds the picker's initial time and is converted to "HH:mm" before
     * sending.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Items removed on the server during this visit. It is sent back as "deletetime" so the caller
     * can drop them.
     */
    private final List<Map> deletedPeriods = new java.util.ArrayList<>();
    private PopupWindow deletePopup;
    /**
     * Remembered here because the confirm dialog's callback needs it after the popup is gone.
     */
    private int selectedPosition;
    private ClassPeriodAdapter adapter;
    /**
     * Minutes added to a chosen start time to fill the end time. It stays 0 until loadPeriods
     * succeeds, and it is 0 if the response lacks "interval".
     */
    private int interval;
    private TimePopupWindow timePicker;
    /**
     * Either "start" or "end". It tells the shared picker's callback which field to fill.
     */
    private String pickerTarget;
    private boolean canEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Computed before initViews and the listeners, since both read it to decide visibility and
        // long-press behaviour.
        canEdit = UserRightUtil.hasRight(FunctionCodeUtil.right_arrange_class.getCode());

        initViews();
        initListeners();
        loadPeriods();
    }

    private void initViews() {
        setupTitleOnly("上课时间段");

        startTime = "1200";
        endTime = "1200";

        binding.delTipBinding.idTipTv.setText("长按可删除已有时间段");

        if (canEdit) {
            binding.idAddTimeLayout.setVisibility(View.VISIBLE);
            binding.delTipBinding.idDeleteTipLayout.setVisibility(View.VISIBLE);
        } else {
            binding.idAddTimeLayout.setVisibility(View.GONE);
            binding.delTipBinding.idDeleteTipLayout.setVisibility(View.GONE);
        }

        // The delete tip is shown once per app version
        String currentVercode = DowmLoadChannelUtil.getVersionCode(this);
        String vercode = SharedPreferenceUtil.getString("versionClassPeroid");
        if (currentVercode.equals(vercode)) {
            binding.delTipBinding.idDeleteTipLayout.setVisibility(View.GONE);
        } else {
            binding.delTipBinding.idDeleteTipLayout.setVisibility(View.VISIBLE);
        }

        binding.delTipBinding.idCloseTipIv.setOnClickListener(view ->hideDeleteTip(currentVercode,view));

        adapter = new ClassPeriodAdapter(context);
        binding.idTimeList.setAdapter(adapter);
        binding.idTimeList.setOnItemLongClickListener((parent, view, position, id) ->onItemLongClick(parent,view,position,id));
    }

    private void hideDeleteTip(String currentVercode,View view){
        binding.delTipBinding.idDeleteTipLayout.setVisibility(View.GONE);
        SharedPreferenceUtil.putString("versionClassPeroid", currentVercode);
    }

    private boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id){
        if (canEdit) {
            showDeletePopup(view,position);
        }
        // Returning true consumes the long press even without the edit right, so the item click
        // that would return a period does not also fire.
        return true;
    }

    private void showDeletePopup(View view,int position){
        selectedPosition = position;
        // The popup is built once and reused for every later long press. Only selectedPosition and
        // the offsets change.
        if (deletePopup == null) {
            View popupView = getLayoutInflater().inflate(R.layout.popwindow_delete, null, false);
            deletePopup = WindowUtil.createPopupWindow(popupView);
            deletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            deletePopup.setOutsideTouchable(true);
            popupView.setOnClickListener(v -> showDeleteConfirm(v));
        }

        // Height takes the adapter's touch Y and width its touch X, and the offsets below use them
        // in that way.
        int measureHeight = adapter.getTouchY();
        int measureWidth = adapter.getTouchX();
        // The popup is skipped when the touch is 30 px or less from the left edge or less than 32
        // px from the right edge. For example, on a 600 px row a touch at x=580 leaves 20 px, so
        // nothing appears.
        if (measureWidth > 30 && view.getWidth() - measureWidth >= 32) {
            // showAsDropDown anchors below the row, so -height lifts it to the row's top, +touchY
            // moves it to the finger, and -30dp places it above. For example, height 120, touchY
            // 60 and 30dp = 90 px give a y offset of -150.
            deletePopup.showAsDropDown(view, measureWidth - DensityUtil.dip2px(this,22.0F), -view.getHeight() + measureHeight - DensityUtil.dip2px(this,30.0F));
        }
    }

    private void showDeleteConfirm(View view){
        deletePopup.dismiss();
        new DeleteTipDialog(this,"是否删除该上课时间段？", v -> onDeleteConfirm(v)).showDialog();
    }

    private void onDeleteConfirm(View view){
        deletePeriod(selectedPosition);
    }

    private void deletePeriod(int position){
        // The period is identified to the server by its start and end strings, not its id.
        Map<String,Object> item = adapter.getItem(position);
        String starttime = (String) item.get("starttime");
        String endtime = (String) item.get("endtime");

        String url = RequestUrl.PERIOD_DEL.getFullUrl();
        // The shared request parameters are copied so the added keys do not leak into later
        // requests.
        ArrayMap<String,Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("starttime",starttime);
        paraMap.put("endtime",endtime);

        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    // The item is recorded only after the server reports code 0. The list is then
                    // reloaded rather than edited locally.
                    deletedPeriods.add(item);
                    loadPeriods();
                    showToast("删除成功!");
                } else {
                    showToast(resp.getMsg());
                }
            }
        });
    }

    private void initListeners() {
        binding.idAddTimeBtn.setOnClickListener(view -> onAddClick(view));
        binding.idAddTimeStartTextview.setOnClickListener(view -> onStartTimeClick(view));
        binding.idAddTimeEndTextview.setOnClickListener(view -> onEndTimeClick(view));
        binding.idTimeList.setOnItemClickListener((parent, view, position, id) -> onItemClick(parent,view,position,id));
    }

    private void onAddClick(View view){
        // Both fields start empty and are only filled by onTimeSelected, so these checks require a
        // pick for each.
        if (StringUtil.isBlank(binding.idAddTimeStartTextview.getText().toString().trim())){
            new SimpleWarningDialog((Activity) context).showWarning(null,"请选择上课开始时间!");
        } else if (StringUtil.isBlank(binding.idAddTimeEndTextview.getText().toString().trim())){
            new SimpleWarningDialog((Activity) context).showWarning(null, "请选择上课结束时间!");
        } else {
            addPeriod();
        }
    }

    private void onStartTimeClick(View view){
        pickerTarget = "start";
        if (timePicker == null) {
            initTimePicker();
        }
        timePicker.setTitle("开始时间");
        // The picker opens at the last chosen start time, or at 12:00 before any pick.
        timePicker.showAtLocation(binding.idAddTimeLayout, Gravity.BOTTOM, 0, 0, DateFormatUtil.parseDate(startTime, "HHmm"));
    }

    private void onEndTimeClick(View view){
        pickerTarget = "end";
        if (timePicker == null) {
            initTimePicker();
        }
        timePicker.setTitle("结束时间");
        timePicker.showAtLocation(binding.idAddTimeLayout, Gravity.BOTTOM, 0, 0, DateFormatUtil.parseDate(endTime, "HHmm"));
    }

    private void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Map<String,Object> item = adapter.getItem(position);
        String starttime = (String) item.get("starttime");
        String endtime = (String) item.get("endtime");
        String periodid = (String) item.get("id");

        Intent intent = new Intent();
        intent.putExtra("id", periodid);
        intent.putExtra("starttime", starttime);
        intent.putExtra("endtime", endtime);
        // The deleted periods go along with the chosen period, so the caller learns about both in
        // one result.
        intent.putExtra("deletetime", (Serializable) deletedPeriods);
        setResult(Activity.RESULT_OK, intent);
        resultOk = true;
        finish();
    }

    private void initTimePicker() {
        timePicker = new TimePopupWindow(this, TimePopupWindow.Type.HOURS_MINS);
        // Cyclic wheels let hours and minutes wrap from 23 to 00 and from 59 to 00.
        timePicker.setCyclic(true);
        timePicker.setOnTimeSelectListener(date -> onTimeSelected(date));
    }

    private void onTimeSelected(Date date){
        // The "HH:mm" text is shown to the user, and the "HHmm" value is kept in the fields.
        String timeText = DateFormatUtil.formatDate(date, "HH:mm");
        if ("start".equals(pickerTarget)) {
            startTime = DateFormatUtil.formatDate(date, "HHmm");
            binding.idAddTimeStartTextview.setText(timeText);

            // End time defaults to the start time plus the server's interval
            Date endDate = DateFormatUtil.parseDate(timeText, "HH:mm");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(endDate);
            calendar.add(Calendar.MINUTE, interval);
            endDate = calendar.getTime();
            endTime = DateFormatUtil.formatDate(endDate, "HHmm");
            String endstr = DateFormatUtil.formatDate(endDate, "HH:mm");
            binding.idAddTimeEndTextview.setText(endstr);
        } else if ("end".equals(pickerTarget)) {
            endTime = DateFormatUtil.formatDate(date, "HHmm");
            binding.idAddTimeEndTextview.setText(timeText);
        }
    }

    private void loadPeriods(){
        String url = RequestUrl.PERIOD_LIST.getFullUrl();
        ArrayMap<String,Object> paramsMap = new ArrayMap<>(App.requestParams);
        paramsMap.put("filter","");

        PostRequestManager.postWithLoading(context, url, paramsMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // optInt yields 0 when the key is absent, which makes the auto end time equal to
                // the start.
                interval = result.optInt("interval");

                List<Map<String,Object>> list = new java.util.ArrayList<>();
                List<Map<String, Object>> dataList = JsonUtils.getDataList(result);
                for (Map<String, Object> map : dataList) {
                    Map<String,Object> dataMap = new ArrayMap<>();
                    // "name" is the display label, the start and end joined by a hyphen. The raw
                    // fields are kept for click and delete.
                    dataMap.put("name",map.get("starttime") + "-" + map.get("endtime"));
                    dataMap.put("id", map.get("id"));
                    dataMap.put("starttime",map.get("starttime"));
                    dataMap.put("endtime",map.get("endtime"));
                    list.add(dataMap);
                }
                // The adapter's list is replaced wholesale, so positions from before a reload
                // refer to the new data.
                adapter.setData(list);
            }
        });
    }

    private void addPeriod(){
        // The stored "HHmm" values are converted to "HH:mm", the same format the picker shows.
        String start = DateFormatUtil.convertDateFormat(startTime, "HHmm", "HH:mm");
        String end = DateFormatUtil.convertDateFormat(endTime, "HHmm", "HH:mm");

        String url = RequestUrl.PERIOD_ADD.getFullUrl();
        ArrayMap<String,Object> paramsMap = new ArrayMap<>(App.requestParams);
        paramsMap.put("starttime",start);
        paramsMap.put("endtime",end);

        PostRequestManager.postWithLoading(context, url, paramsMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // On failure nothing happens in this callback and the screen stays open.
                if (JsonUtils.isSuccess(result)) {
                    // The new period's id comes from the "periodid" key of the add response.
                    String periodid = result.optString("periodid");
                    Intent intent = new Intent();
                    intent.putExtra("starttime", start);
                    intent.putExtra("endtime",end);
                    intent.putExtra("id", periodid);
                    intent.putExtra("deletetime", (Serializable) deletedPeriods);
                    setResult(Activity.RESULT_OK, intent);
                    resultOk = true;
                    finish();
                }
            }
        });
    }

    @Override
    public void finish() {
        // Report deleted periods even when no period was chosen
        if (!resultOk) {
            Intent intent = new Intent();
            intent.putExtra("deletetime", (Serializable) deletedPeriods);
            setResult(9854, intent);
        }
        super.finish();
    }
}
