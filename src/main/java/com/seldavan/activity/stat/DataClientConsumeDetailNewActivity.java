/*
 * Shows one day's class consumption for either a teacher or a course, picked by the isMarket flag
 * in the launching intent's "MAP" extra. A month/week calendar sets selectedDate and asks
 * loadMarkedDates to mark dates that have records in a range. Each date change, resume or pull
 * gesture calls loadData, which posts a paged request: the response's "summary" list goes to
 * bindSummary for the header cards, and its data list goes to the adapter rows. readIntent fills
 * teacherId, classId and isMarket in onCreate, and onResume makes the first load, so the filter is
 * set before any list request. Tapping a row opens the class detail screen with that row's
 * calendarclassid.
 */
package com.seldavan.activity.stat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.activity.daily.classcalendar.CalendarClassDetailActivity;
import com.seldavan.databinding.ActivityDataClientConsumeDetailNewBinding;
import com.seldavan.databinding.ItemDataClientClassConsumeDetailListviewBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.calendarutil.MonthWeekSwitchCalendarView;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DataClientConsumeDetailNewActivity extends BaseActivity<ActivityDataClientConsumeDetailNewBinding> {


    /**
     * Built in initViews with this activity's onDateSelected and loadMarkedDates as callbacks, so
     * the calendar drives both the list and the date marks.
     */
    private MonthWeekSwitchCalendarView switchCalendar;

    private ConsumeDetailAdapter adapter;

    /**
     * Starts as today in yyyyMMdd form. It is sent as both start and end of the list query and is
     * the date prefix when updateClassStatus parses HHmm times.
     */
    private String selectedDate = DateFormatUtil.formatNow("yyyyMMdd");
    /**
     * Set only when isMarket is true, and classId only when it is false, so the other stays null
     * and is never sent.
     */
    private String teacherId;
    private String classId;
    /**
     * Stays false when no "MAP" extra is given, which puts the screen in course mode with a null
     * classId.
     */
    private boolean isMarket;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views and the adapter must exist before any callback or load touches binding or adapter.
        initViews();
        readIntent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 on every resume, including the first one after onCreate, so the list is
        // refreshed after returning from the class detail screen.
        loadData(false);
        switchCalendar.notifyDateRangeChanged();
    }

    private void initViews() {
        switchCalendar = new MonthWeekSwitchCalendarView(
                binding.idCalendarClassCalendarViewpager,
                binding.idCalendarClassCalendarWeek,
                this::onDateSelected,
                this::loadMarkedDates
        );

        adapter = new ConsumeDetailAdapter(context);
        binding.idDataClientAddListview.setAdapter(adapter);
        binding.idDataClientAddListview.setOnItemClickListener(this::onItemClick);

        PullToRefreshUtil.applyRefreshLabels(binding.pullRefreshScrollview);
        // BOTH enables pull-down, which reloads page 1, and pull-up, which appends the next page.
        binding.pullRefreshScrollview.setMode(PullToRefreshBase.Mode.BOTH);
        binding.pullRefreshScrollview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadData(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadData(true);
            }
        });

    }

    private void onDateSelected(View view, String date) {
        // A new date always restarts paging at page 1 and replaces the list, because
        // loadData(false) resets pageNum.
        selectedDate = date;
        loadData(false);
    }

    private void onItemClick(AdapterView parent, View view, int position, long id) {
        Map<String, Object> item = adapter.getItem(position);
        Intent intent = new Intent(context, CalendarClassDetailActivity.class);
        // String.valueOf turns a missing id into the text "null" rather than a null extra.
        intent.putExtra("calendarclassid", String.valueOf(item.get("calendarclassid")));
        startActivity(intent);
    }

    /**
     * 读取传入参数并设置标题
     */
    private void readIntent() {
        // The extra is expected to be a serialized Map. When it is absent, the teacher and course
        // fields keep their defaults and no title is set.
        Map<String, Object> dataMap = (Map<String, Object>) getIntent().getSerializableExtra("MAP");
        if (dataMap != null) {
            // The map must carry isMarket as a Boolean, because the cast unboxes it directly.
            isMarket = (boolean) dataMap.get("isMarket");
            if (isMarket) {
                teacherId = (String) dataMap.get("teacherid");
                String teachername = (String) dataMap.get("teachername");
                // Teacher mode titles the screen with the teacher's name. Course mode titles it
                // with the course name and keeps the class id for the queries.
                setupTitleOnly("上课老师-" + teachername);
            } else {
                String classname = (String) dataMap.get("classname");
                setupTitleOnly("上课课程-" + classname);
                classId = (String) dataMap.get("classid");
            }
        }
    }

    /**
     * Fills at most two header cards. With one entry, teacher mode places it by role: role "主"
     * goes to card one, and any other role goes to card two with card one dashed. Course mode uses
     * card one only and hides card two. With two or more entries, entry 0 fills card one and each
     * later entry overwrites card two, so with three entries the last one wins. A null or empty
     * list dashes all four counts but leaves labels and visibility as they were.
     */
    private void bindSummary(List<Map<String, Object>> messageList) {
        if (messageList != null && messageList.size() > 0) {
            int size = messageList.size();
            if (size == 1) {
                Map lastMessageMap = messageList.get(0);
                String classfee = String.valueOf(lastMessageMap.get("classfee"));
                String classhour = String.valueOf(lastMessageMap.get("classhour"));
                // The attendance numbers are compared raw, while fee and hour are compared after
                // formatHourString.
                String demosign = String.valueOf(lastMessageMap.get("demosign"));
                String demonumber = String.valueOf(lastMessageMap.get("demonumber"));
                String classfeestr = StringUtil.formatHourString(classfee);
                String classhourstr = StringUtil.formatHourString(classhour);
                if (isMarket) {
                    binding.idItemTwo.setVisibility(View.VISIBLE);
                    binding.idDivider.setVisibility(View.VISIBLE);
                    if ("主".equals(lastMessageMap.get("role"))) {
                        String role = (String) lastMessageMap.get("role");
                        binding.idItemOneDescribe.setText("作为" + role + "教");
                        // Shows "--" only when both values are "0". For example, fee 0 and hour 2
                        // shows "0/2".
                        if ("0".equals(classfeestr) && "0".equals(classhourstr)) {
                            binding.idItemOneNormalCount.setText("--");
                        } else {
                            binding.idItemOneNormalCount.setText(classfeestr + "/" + classhourstr);
                        }
                        if ("0".equals(demosign) && "0".equals(demonumber)) {
                            binding.idItemOneTryListen.setText("--");
                        } else {
                            binding.idItemOneTryListen.setText(demosign + "/" + demonumber);
                        }
                        // Card two stays visible in teacher mode but only shows dashes when the
                        // single entry is the "主" role.
                        binding.idItemTwoNormalCount.setText("--");
                        binding.idItemTwoTryListen.setText("--");

                    } else {//如果卡片一不是主教则在卡片一显示--，卡片二显示实际内容

                        binding.idItemOneNormalCount.setText("--");
                        binding.idItemOneTryListen.setText("--");
                        if ("0".equals(classfeestr) && "0".equals(classhourstr)) {
                            binding.idItemTwoNormalCount.setText("--");
                        } else {
                            binding.idItemTwoNormalCount.setText(classfeestr + "/" + classhourstr);
                        }
                        if ("0".equals(demosign) && "0".equals(demonumber)) {
                            binding.idItemTwoTryListen.setText("--");
                        } else {
                            binding.idItemTwoTryListen.setText(demosign + "/" + demonumber);
                        }
                    }
                } else {
                    // Course mode labels card one as the course and hides card two and its
                    // divider.
                    binding.idItemOneDescribe.setText("课程");
                    binding.idItemTwo.setVisibility(View.GONE);
                    binding.idDivider.setVisibility(View.GONE);
                    if ("0".equals(classfeestr) && "0".equals(classhourstr)) {
                        binding.idItemOneNormalCount.setText("--");
                    } else {
                        binding.idItemOneNormalCount.setText(classfeestr + "/" + classhourstr);
                    }
                    if ("0".equals(demosign) && "0".equals(demonumber)) {
                        binding.idItemOneTryListen.setText("--");
                    } else {
                        binding.idItemOneTryListen.setText(demosign + "/" + demonumber);
                    }
                }


            } else {
                // Both cards are shown once two or more roles come back. Each card's label is
                // built from that entry's role.
                binding.idItemTwo.setVisibility(View.VISIBLE);
                binding.idDivider.setVisibility(View.VISIBLE);
                for (int i = 0; i < size; i++) {
                    Map lastMessageMap = messageList.get(i);
                    String role = (String) lastMessageMap.get("role");
                    String classfee = String.valueOf(lastMessageMap.get("classfee"));
                    String classhour = String.valueOf(lastMessageMap.get("classhour"));
                    String demosign = String.valueOf(lastMessageMap.get("demosign"));
                    String demonumber = String.valueOf(lastMessageMap.get("demonumber"));
                    String classfeestr = StringUtil.formatHourString(classfee);
                    String classhourstr = StringUtil.formatHourString(classhour);
                    if (i == 0) {
                        binding.idItemOneDescribe.setText("作为" + role + "教");
                        if ("0".equals(classfeestr) && "0".equals(classhourstr)) {
                            binding.idItemOneNormalCount.setText("--");
                        } else {
                            binding.idItemOneNormalCount.setText(classfeestr + "/" + classhourstr);
                        }
                        if ("0".equals(demosign) && "0".equals(demonumber)) {
                            binding.idItemOneTryListen.setText("--");
                        } else {
                            binding.idItemOneTryListen.setText(demosign + "/" + demonumber);
                        }
                    } else {
                        binding.idItemTwoDescribe.setText("作为" + role + "教");
                        if ("0".equals(classfeestr) && "0".equals(classhourstr)) {
                            binding.idItemTwoNormalCount.setText("--");
                        } else {
                            binding.idItemTwoNormalCount.setText(classfeestr + "/" + classhourstr);
                        }
                        if ("0".equals(demosign) && "0".equals(demonumber)) {
                            binding.idItemTwoTryListen.setText("--");
                        } else {
                            binding.idItemTwoTryListen.setText(demosign + "/" + demonumber);
                        }
                    }
                }
            }
        } else {
            // Only the counts are reset here. Labels and the visibility of card two keep whatever
            // an earlier response set.
            binding.idItemOneNormalCount.setText("--");
            binding.idItemOneTryListen.setText("--");
            binding.idItemTwoNormalCount.setText("--");
            binding.idItemTwoTryListen.setText("--");
        }
    }


    //设置课程的状态,根据开始结束上课时间判断
    private void updateClassStatus(String starttime, String endtime, TextView statusTextView) {
        // Combines selectedDate with an HHmm time into yyyyMMddHHmm, so the status is relative to
        // the day being viewed. For example, a class at "0930" on a past date always reads as
        // ended.
        Date currentTime = new Date();
        Date startdate = DateFormatUtil.parseDate(selectedDate + starttime, "yyyyMMddHHmm");
        Date enddate = DateFormatUtil.parseDate(selectedDate + endtime, "yyyyMMddHHmm");
        Calendar current = Calendar.getInstance();
        Calendar starttimeCalendar = Calendar.getInstance();
        Calendar endtimeCalendar = Calendar.getInstance();
        current.setTime(currentTime);
        starttimeCalendar.setTime(startdate);
        endtimeCalendar.setTime(enddate);
        // Both comparisons are strict, so a current time exactly equal to the start or end matches
        // no branch and leaves the TextView's text and colour unchanged.
        if (current.compareTo(starttimeCalendar) > 0 && current.compareTo(endtimeCalendar) < 0) {
            // 1.当前时间大于开始上课时间,小于结束上课时间则显示,上课中
            statusTextView.setText("上课中");
            statusTextView.setTextColor(context.getResources().getColor(R.color.color_70bf41));
        } else if (current.compareTo(starttimeCalendar) < 0) {
            // 2.当前时间小于开始上课时间则显示未开始
            statusTextView.setText("未开始");
            statusTextView.setTextColor(context.getResources().getColor(R.color.color_f39019));
        } else if (current.compareTo(endtimeCalendar) > 0) {
            // 3.当前时间大于结束上课时间则显示已结束
            statusTextView.setText("已结束");
            statusTextView.setTextColor(context.getResources().getColor(R.color.color_999999));
        }
    }


    /**
     * loadMore true asks for the next page of ten and appends; false resets to page 1 and replaces
     * the list. pager.pageNum is advanced before the request and stepped back if a load-more fails.
     */
    private void loadData(final boolean loadMore) {
        pager.pageNum = loadMore ? pager.pageNum + 1 : 1;
        String url = RequestUrl.STATISTICS_QUERY_CLASS_DETAIL_V01.getFullUrl();
        // Copies the shared App.requestParams into a new ArrayMap so the per-request keys below do
        // not change the shared map.
        Map<String, Object> requestMap = new ArrayMap<>(App.requestParams);
        // Using the same date for start and end limits the query to the selected day.
        requestMap.put("endtime", selectedDate);
        requestMap.put("starttime", selectedDate);
        requestMap.put("page", pager.pageNum);
        requestMap.put("rp", 10);
        // Only one filter key is sent, chosen by the mode read in readIntent.
        if (isMarket) {
            requestMap.put("teacherid", teacherId);
        } else {
            requestMap.put("classid", classId);
        }
        PostRequestManager.post(context, url, requestMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // The summary is rebound on every response, including load-more pages, so the
                // cards show the latest page's summary.
                List messageList = JsonUtils.getListByKey(response, "summary");
                bindSummary(messageList);
                // The empty check below calls tempList.isEmpty(), which relies on getDataList
                // returning a list rather than null.
                List<Map<String, Object>> tempList = JsonUtils.getDataList(response);
                if (loadMore) {
                    adapter.addData(tempList);
                } else {
                    adapter.setData(tempList);
                }
                // The empty view depends on the adapter's full contents. An empty load-more page
                // after earlier rows does not show it, but an empty refresh does.
                if (adapter.isEmpty()) {
                    binding.idDataClientAddDetailEmpty.setVisibility(View.VISIBLE);
                } else {
                    binding.idDataClientAddDetailEmpty.setVisibility(View.GONE);
                }
                binding.pullRefreshScrollview.onRefreshComplete();
                // Appears only when a pull-up returned no rows, and tells the user there is
                // nothing more.
                if (loadMore && tempList.isEmpty()) {
                    PullToRefreshUtil.showCustomToast(context);
                }
            }

            @Override
            public void onError(VolleyError error) {
                // The refresh spinner must be stopped on failure too. Only a load-more rolls
                // pageNum back, so a failed pull-up can be retried for the same page.
                binding.pullRefreshScrollview.onRefreshComplete();
                if (loadMore) {
                    pager.pageNum--;
                }
            }
        });
    }

    /**
     * Called by the calendar with a date range. It uses the same teacher or class filter as
     * loadData, so the marks match the list.
     */
    private void loadMarkedDates(String startDate, String endDate) {
        String url = RequestUrl.STATISTICS_QUERY_CLASS_BY_DATE_V01.getFullUrl();
        Map<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("filterstartdate", startDate);
        paraMap.put("filterenddate", endDate);
        if (isMarket) {
            paraMap.put("teacherid", teacherId);
        } else {
            paraMap.put("classid", classId);
        }
        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // Every returned date is mapped to the same value "5". Duplicate dates collapse
                // into one key, and the map replaces the calendar's data for this range.
                Map<String, Object> mapList = new ArrayMap<>();
                for (Map<String, Object> stringObjectMap : JsonUtils.getDataList(response)) {
                    String date = (String) stringObjectMap.get("date");
                    mapList.put(date, "5");
                }
                switchCalendar.updateData(mapList);
            }
        });
    }

    /**
     * Binds one class session per row and reads isMarket and selectedDate from the enclosing
     * activity, so rows follow the current mode and day.
     */
    private class ConsumeDetailAdapter extends SeldaVanBaseAdapter<ItemDataClientClassConsumeDetailListviewBinding> {

        ConsumeDetailAdapter(Context context) {
            super(context);
        }

        @Override
        public void bindItem(int position, ItemDataClientClassConsumeDetailListviewBinding itemViewBinding, Map<String, Object> item) {
            // The base binding runs first, and the fields below then set or override this row's
            // views.
            super.bindItem(position, itemViewBinding, item);
            // Teacher mode shows the teacher-style badge and course name. Course mode keeps the
            // badge's space (INVISIBLE) but removes the course name and its icon (GONE).
            if (isMarket) {
                itemViewBinding.idTeacherStyle.setVisibility(View.VISIBLE);
                itemViewBinding.idClassNameIv.setVisibility(View.VISIBLE);
                itemViewBinding.idClassName.setVisibility(View.VISIBLE);
            } else {
                itemViewBinding.idTeacherStyle.setVisibility(View.INVISIBLE);
                itemViewBinding.idClassNameIv.setVisibility(View.GONE);
                itemViewBinding.idClassName.setVisibility(View.GONE);
            }
            String gradename = String.valueOf(item.get("gradename"));
            String role = String.valueOf(item.get("role"));
            String classfee = String.valueOf(item.get("classfee"));
            String classhour = String.valueOf(item.get("classhour"));
            String demosign = String.valueOf(item.get("demosign"));
            String demonumber = String.valueOf(item.get("demonumber"));
            String formalnumber = String.valueOf(item.get("formalnumber"));
            String formalleave = String.valueOf(item.get("formalleave"));
            String formalsign = String.valueOf(item.get("formalsign"));
            String starttime = String.valueOf(item.get("starttime"));
            String endtime = String.valueOf(item.get("endtime"));
            String classroom = String.valueOf(item.get("classroom"));
            String classname = String.valueOf(item.get("classname"));
            // Only teachers gets a null guard, so a missing value becomes empty and later shows
            // "--". The other fields turn a missing key into the text "null".
            String teachers = item.get("teachers") == null ? "" : String.valueOf(item.get("teachers"));
            itemViewBinding.idGradeName.setText(gradename);
            updateClassStatus(starttime, endtime, itemViewBinding.idClassStatus);
            // The role label is written only when role is non-blank and is shown with the suffix
            // "教".
            if (!StringUtil.isBlank(role)) {
                itemViewBinding.idTeacherText.setText(role + "教");
            }
            itemViewBinding.idAlreadyConsume.setText(StringUtil.formatHourString(classfee));
            itemViewBinding.idNeedConsume.setText(StringUtil.formatHourString(classhour));
            // Each attendance block is hidden when its headcount is blank or "0". The matching
            // text below is written only in the same case that shows the block.
            itemViewBinding.idNormalLayout.setVisibility(StringUtil.isBlank(formalnumber) || "0".equals(formalnumber) ? View.GONE : View.VISIBLE);
            itemViewBinding.idTryLayout.setVisibility(StringUtil.isBlank(demonumber) || "0".equals(demonumber) ? View.GONE : View.VISIBLE);
            if (!StringUtil.isBlank(formalnumber) && !"0".equals(formalnumber)) {
                // Absence is derived as formal minus signed minus leave. For example, 10 formal, 7
                // signed and 2 on leave gives 1 absent. All three values must parse as integers.
                int unabsent = Integer.parseInt(formalnumber) - Integer.parseInt(formalsign) - Integer.parseInt(formalleave);
                itemViewBinding.idNormalMessage.setText("正式: " + formalnumber + "/" + "签到: " + formalsign + "/" + "请假: " + formalleave + "/" + "缺席: " + unabsent);
            }
            if (!StringUtil.isBlank(demonumber) && !"0".equals(demonumber)) {
                itemViewBinding.idTryMessage.setText("试听: " + demonumber + "/" + "签到: " + demosign);
            }
            // Converts the HHmm times to display form. For example, "0930" and "1100" become
            // "09:30-11:00".
            itemViewBinding.idDate.setText("时间: " + DateFormatUtil.convertDateFormat(starttime, "HHmm", "HH:mm") + "-" + DateFormatUtil.convertDateFormat(endtime, "HHmm", "HH:mm"));
            itemViewBinding.idClassRoom.setText("教室: " + classroom);
            itemViewBinding.idClassName.setText("课程: " + classname);
            // Comma-separated teacher names are shown slash-separated, so "A,B" becomes "A/B".
            teachers = teachers.replace(",", "/");
            // In teacher mode the list holds the other teachers of the session, and in course mode
            // it holds all of its teachers. An empty list shows "--".
            if (isMarket) {
                itemViewBinding.idOtherTeacher.setText("其他老师: " + (!StringUtil.isBlank(teachers) ? teachers : "--"));
            } else {
                itemViewBinding.idOtherTeacher.setText("老师: " + (!StringUtil.isBlank(teachers) ? teachers : "--"));
            }

        }
    }

}
