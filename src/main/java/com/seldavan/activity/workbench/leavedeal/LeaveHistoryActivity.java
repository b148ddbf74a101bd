/*
 * Lists leave records that have already been approved, fetching them again from the server on
 * every resume and showing an empty-state layout when none come back. handleLeaveList copies
 * eleven named fields of each returned record into the adapter. The adapter's bindItem formats the
 * fee, the times and a countdown to class start, and hides the date header on rows that share the
 * previous row's day. Tapping a row opens StudentLeaveActivity for that student. Each row's cancel
 * button goes through a confirm dialog to cancelLeave, which posts the student and class pair and
 * reloads the list on a zero response code.
 */
package com.seldavan.activity.workbench.leavedeal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.activity.daily.leave.StudentLeaveActivity;
import com.seldavan.databinding.ActivityLeaveHistoryBinding;
import com.seldavan.databinding.ItemStudentLeaveHistoryBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Collections;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LeaveHistoryActivity extends BaseActivity<ActivityLeaveHistoryBinding> {
    private LeaveHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the list is fetched again whenever the screen
        // comes back into view, including on return from StudentLeaveActivity.
        loadLeaveList();
    }

    private void initView() {
        setupTitleOnly("已请假");
        binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_leave_apply);
        binding.idItemLeaveMoreTv.setOnClickListener(v -> {

        });
        adapter = new LeaveHistoryAdapter(context);
        binding.idLeaveHistoryListview.setAdapter(adapter);
        // The adapter is created and attached here, before the first load in onResume calls
        // setData on it.
        binding.idLeaveHistoryListview.setOnItemClickListener((parent, view, position, id) -> openStudentLeave(parent, view, position, id));
    }

    private void openStudentLeave(AdapterView<?> parent, View view, int position, long id) {
        // Items are the field maps built in handleLeaveList, so the student's name is read under
        // the key name here; both values are passed on as string extras.
        String studentid = (String) adapter.getItem(position).get("studentid");
        String studentname = (String) adapter.getItem(position).get("name");
        Intent intent = new Intent(this, StudentLeaveActivity.class);
        intent.putExtra("studentid", studentid);
        intent.putExtra("studentname", studentname);
        startActivity(intent);
    }

    private void loadLeaveList() {
        String url = RequestUrl.LEAVE_LIST_APPROVED_LEAVE.getFullUrl();
        // The base parameters in App.requestParams are copied into a new map for this request.
        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        PostRequestManager.post(context, url, argMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                // Only a response that JsonUtils reports as successful replaces the adapter data;
                // otherwise the list and the empty-state layout keep their previous state.
                if (JsonUtils.isSuccess(result)) {
                    handleLeaveList(result);
                }
            }
        });
    }

    private void handleLeaveList(JSONObject result) throws JSONException {
        Map<String, Object> datas = new ArrayMap<>();
        // Each key maps to itself, so the fields are copied from the JSON under their own names.
        datas.put("studentid", "studentid");
        datas.put("name", "name");
        datas.put("operator", "operator");
        datas.put("gradename", "gradename");
        datas.put("datetime", "datetime");
        datas.put("classfee", "classfee");
        datas.put("leavetime", "leavetime");
        datas.put("periodstarttime", "periodstarttime");
        datas.put("periodendtime", "periodendtime");
        datas.put("calendarclassid", "calendarclassid");
        datas.put("status", "status");
        // The extracted list becomes the adapter data, and the empty-state layout is then toggled
        // from the adapter's state, so both follow the latest response.
        adapter.setData(JsonUtils.extractList(result, datas));
        if (adapter.isEmpty()) {
            binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.VISIBLE);
        } else {
            binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.GONE);
        }
    }

    private void cancelLeave(int position) {
        String url = RequestUrl.LEAVE_CANCEL.getFullUrl();
        // The cancel request identifies the leave by the row's studentid and calendarclassid, read
        // at the position captured when the row was bound.
        Map<String, Object> item = adapter.getItem(position);
        String studentid = (String) item.get("studentid");
        String calendarid = (String) item.get("calendarclassid");
        ArrayMap<String, Object> calendarclassstudentMap = new ArrayMap<>();
        calendarclassstudentMap.put("studentid", studentid);
        calendarclassstudentMap.put("calendarclassid", calendarid);
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        // The pair is sent as a one-element list under calendarclassstudents, alongside a copy of
        // the base parameters.
        paramMap.put("calendarclassstudents", Collections.singletonList(calendarclassstudentMap));
        PostRequestManager.postWithLoading(context, url, paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                RespCodeAndMsg resp = handleResponse(jsonObject);
                // Code 0 shows a success toast and fetches the list again from the server; code
                // 125005002 only shows a toast; any other code falls through with nothing done
                // here.
                switch (resp.getCode()) {
                    case 0:
                        showToast("撤销成功!");
                        loadLeaveList();
                        break;
                    case 125005002:
                        showToast("课日程已确认");
                        break;
                }
            }
        });
    }

    private class LeaveHistoryAdapter extends SeldaVanBaseAdapter<ItemStudentLeaveHistoryBinding> {
        LeaveHistoryAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(int position, ItemStudentLeaveHistoryBinding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);
            TextViewUtil.makeBold(itemViewBinding.idItemStudentLeaveTime);
            // classfee arrives as a numeric string and is divided by 100 before display, so 1250
            // shows as 12.5; a missing or non-numeric value makes parseDouble throw.
            double classfee = Double.parseDouble((String) item.get("classfee")) / 100;
            itemViewBinding.idItemStudentLeaveClassfee.setText("" + classfee);
            itemViewBinding.idItemLeaveCheckPeopleTv.setText((String) item.get("operator"));
            itemViewBinding.idGradeItemClassroomName.setText((String) item.get("gradename"));
            String leavetime = (String) item.get("leavetime");
            String datatime = (String) item.get("datetime"); //上课时间
            String periodstarttime = (String) item.get("periodstarttime");//开始时间
            String periodendtime = (String) item.get("periodendtime");//结束时间
            // leavetime must hold at least twelve digits in yyyyMMddHHmm order. They are sliced
            // into a yyyy-MM-dd date and an HH:mm time joined by a space.
            String Lyear = leavetime.substring(0, 4) + "-" + leavetime.substring(4, 6) + "-" + leavetime.substring(6, 8);//年月日
            String Lhours = leavetime.substring(8, 10) + ":" + leavetime.substring(10, 12);//小时,分钟
            itemViewBinding.idItemLeaveCheckTimeTv.setText(Lyear + " " + Lhours);
            String year = DateFormatUtil.convertDateFormat(datatime, "yyyyMMddHHmmss", "yyyy-MM-dd");  //转换格式后的日期
            itemViewBinding.idItemStudentLeaveStatusTv.setText((String) item.get("name"));
            // periodstarttime and periodendtime are four-digit HHmm values, so 0830 and 1000 give
            // 08:30-10:00.
            itemViewBinding.idItemStudentLeaveTime.setText(periodstarttime.substring(0, 2) + ":" + periodstarttime.substring(2, 4) + "-" + periodendtime.substring(0, 2) + ":" + periodendtime.substring(2, 4));
            itemViewBinding.idItemStudentLeaveDate.setText(year);
            // The weekday short name is derived from the already reformatted yyyy-MM-dd string and
            // shown in parentheses.
            String week = DateFormatUtil.getWeekShortName(year, "yyyy-MM-dd");
            itemViewBinding.idItemStudentLeaveWeek.setText("(" + week + ")");
            int surplusday = DateFormatUtil.daysUntil(datatime, "yyyyMMddHHmmss");
            int surplushour = DateFormatUtil.hoursRemainder(datatime, "yyyyMMddHHmmss");
            surplusday = Math.max(surplusday, 0);
            surplushour = Math.max(surplushour, 0);
            itemViewBinding.idItemStudentLeaveSurplustime.setText("距离开课时间: " + surplusday + "天" + (surplushour+1) + "小时");
            // The position is captured in the listener, so a confirmed cancel acts on whatever
            // item is at that index when the dialog is confirmed.
            itemViewBinding.idCancleBtn.setOnClickListener(v -> showCancelDialog(position, v));
            int daysLeft = DateFormatUtil.daysUntil((String) item.get("datetime"), "yyyyMMddHHmmss");//天数
            int hoursLeft = DateFormatUtil.hoursRemainder((String) item.get("datetime"), "yyyyMMddHHmmss");//小时
            // Day and hour counts are clamped to zero, so a start time in the past never shows
            // negative numbers.
            daysLeft = Math.max(daysLeft, 0);
            hoursLeft = Math.max(hoursLeft,0);
            long millisLeft = DateFormatUtil.parseDate((String) item.get("datetime"), "yyyyMMddHHmmss").getTime() - System.currentTimeMillis();
            String minStr = "0";
            // Minutes are shown as the remainder after whole hours, padded to two digits. For
            // example, 3,900,000 ms left is 65 minutes, giving 05分. With a minute or less left the
            // text stays 0.
            if (millisLeft > 60000) {
                long minute = millisLeft / 60000;
                long min = minute % 60;
                if (min < 10) {
                    minStr = "0" + minute % 60 + "分";
                } else {
                    minStr = minute % 60 + "分";
                }
            }
            itemViewBinding.idItemStudentLeaveSurplustime.setText("距离开课时间: " + daysLeft + "天" + hoursLeft + "小时" + minStr);
            // When both counts are zero and the start time has already passed, the countdown text
            // is replaced by the finished label.
            if(daysLeft == 0 && hoursLeft == 0 && millisLeft < 0){
                itemViewBinding.idItemStudentLeaveSurplustime.setText("已结束");
            }
            //日期显示
            if (position > 0) {
                Map<String, Object> preMap = data.get(position - 1);
                String preDate = (String) preMap.get("datetime");
                if (preDate != null) {
                    String preDay = DateFormatUtil.convertDateFormat(preDate, "yyyyMMddHHmmss", "yyyy-MM-dd");
                    String day = DateFormatUtil.convertDateFormat(datatime, "yyyyMMddHHmmss", "yyyy-MM-dd");
                    if (preDay.equals(day)) {
                        itemViewBinding.idStudentLeaveTimeLayout.setVisibility(View.GONE);
                    } else {
                        itemViewBinding.idStudentLeaveTimeLayout.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                itemViewBinding.idStudentLeaveTimeLayout.setVisibility(View.VISIBLE);
            }
            // Only a status equal to the string 2 shows the course-state marker on the row.
            if ("2".equals(item.get("status"))) {
                itemViewBinding.idItemStudentCourseState.setVisibility(View.VISIBLE);
            } else {
                itemViewBinding.idItemStudentCourseState.setVisibility(View.GONE);
            }

        }


        /**
         * A confirm dialog stands between the button and the request; cancelLeave runs only from
         * the dialog's confirm callback.
         */
        private void showCancelDialog(int position, View v) {
            DeleteTipDialog dialog = new DeleteTipDialog(LeaveHistoryActivity.this, "确定撤销该请假操作？",
                    view -> onCancelConfirmed(position, view));
            dialog.showDialog();
        }

        private void onCancelConfirmed(int position, View v) {
            cancelLeave(position);
        }
    }
}
