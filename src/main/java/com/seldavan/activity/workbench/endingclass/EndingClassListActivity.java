/*
 * Hosts three tabs, each an EndingClassBaseFragment subclass swapped into one container:
 * not-ended, waiting and ended. Every tab switch goes through showFragment, which records
 * currentFragment and, shortly after the commit, calls refreshList to push the shared filter state
 * (selectedDate, studentId, filterType, listMode) into the new fragment. listMode decides whether
 * lists are limited to selectedDate, which is picked from a lazily built month calendar whose day
 * marks come from loadMarksForRange. loadWaitingCount keeps the count on the waiting tab label
 * current on resume and after date or mode changes.
 */
package com.seldavan.activity.workbench.endingclass;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.workbench.endingclass.archivesettig.ArachiveSetActivity;
import com.seldavan.databinding.ActivityEndingClassListBinding;
import com.seldavan.databinding.NotOpenTypePopwindowLayoutBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.component.calendarutil.MonthCalendarPopupWindow;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class EndingClassListActivity extends BaseActivity<ActivityEndingClassListBinding> {
    /**
     * Fragment last passed to showFragment. refreshList and loadMarksForRange choose their request
     * by its subclass, and it is null until setupViews shows the first tab.
     */
    private EndingClassBaseFragment currentFragment;
    private String studentId;
    /**
     * yyyyMMdd date used as the list filter in listMode. It defaults to today and is replaced by a
     * non-blank "today" extra.
     */
    private String selectedDate = DateFormatUtil.formatNow("yyyyMMdd");  //默认当前日期
    /**
     * True filters lists to selectedDate and shows the date bar. False passes an empty date and
     * binds the fragment's scroll listener instead.
     */
    public boolean listMode;
    private PopupWindow notOpenPopup;
    /**
     * Menu choice passed only to the not-ended fragment: 0 from notOpenTypeAll, 4 from
     * notOpenTypeNotExpire and 3 from notOpenTypeExpire. It is kept across tab switches.
     */
    private int filterType = 0;
    private String comeFrom;
    /**
     * Built on first use in showCalendar and then reused, so its callbacks and initial selection
     * are set only once.
     */
    private MonthCalendarPopupWindow calendarPopup;
    /**
     * Date-to-marker map handed to the calendar. It is rebuilt from scratch on each marks
     * response, with each returned date mapped to "5".
     */
    private final Map<String,Object> dateMarks = new ArrayMap<String,Object>();
    /**
     * Created with the activity on the main thread, so the delayed refreshList runs on the UI
     * thread.
     */
    private final Handler handler = new Handler();
    /**
     * Evaluated once when the activity is constructed, so a change of rights while the screen is
     * open is not picked up.
     */
    private final boolean canRuleRight = UserRightUtil.hasRight(FunctionCodeUtil.right_endclass_rule.getCode());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enableReconnect(new IReconnectListener.Reconnect());
        comeFrom = getIntent().getStringExtra("comefrom");

        studentId = getIntent().getStringExtra("studentid");
        String date = getIntent().getStringExtra("today");
        if(!StringUtil.isBlank(date)){
            selectedDate = date;
        }
        setupViews();
        bindTabClicks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so returning from another screen refreshes the waiting-tab
        // count.
        loadWaitingCount();
    }

    private void setupViews() {
        binding.idUserSearchLayout.setOnClickListener(v->onSearchClicked(v));

        // selectedDate is stored as yyyyMMdd and is only converted to the yyyy年MM月dd日 form for
        // display, along with its short weekday name.
        String selectStr = DateFormatUtil.convertDateFormat(selectedDate,"yyyyMMdd","yyyy年MM月dd日");
        final String greadWeek = DateFormatUtil.getWeekShortName(selectStr,"yyyy年MM月dd日");
        binding.idCustomDateTextview.setText(selectStr);
        binding.idDataClientAddWeek.setText(greadWeek);
        binding.idTopRightMoreView.setOnClickListener(v -> showMoreMenu(v));

        // Entry from WorkPlatformFragment starts in all-dates mode with the date bar hidden. Every
        // other entry starts filtered to selectedDate.
        if("WorkPlatformFragment".equals(comeFrom)){
            listMode =false;
            binding.idTopRightGradeImage.setBackgroundResource(R.mipmap.ic_date_white);
            binding.idUserSearchLayout.setVisibility(View.GONE);
            binding.idTopMiddleText.setText("待处理签到表");
        }else{
            listMode =true;
            binding.idTopRightGradeImage.setBackgroundResource(R.mipmap.ic_date_list);
            binding.idUserSearchLayout.setVisibility(View.VISIBLE);
            binding.idTopMiddleText.setText("签到");
        }

        if (canRuleRight) {
            binding.idTopRightView.setVisibility(View.VISIBLE);
        } else {
            binding.idTopRightView.setVisibility(View.GONE);
        }
        binding.idTopRightView.setOnClickListener(v->openArchiveSet(v));
        binding.idTopRightGradeView.setOnClickListener(v->toggleListMode(v));
        binding.idTopLeftView.setOnClickListener(v -> onBackClicked(v));

        // WorkPlatformFragment and student entries open on the waiting tab, with the rule button
        // shown if permitted. Any other entry opens the not-ended tab, which hides the rule button
        // regardless of the right and shows the filter menu button.
        if("WorkPlatformFragment".equals(comeFrom) ||"comefromstudent".equals(comeFrom)){
            binding.idTopRightMoreView.setVisibility(View.GONE);
            if (canRuleRight) {
                binding.idTopRightView.setVisibility(View.VISIBLE);
            }
            WaitEndingClassFragment waitEndingClassFragment = new WaitEndingClassFragment();
            showFragment(waitEndingClassFragment);
            selectTab(binding.idWaitendingTexview);
        }else {
            binding.idTopRightView.setVisibility(View.GONE);
            binding.idTopRightMoreView.setVisibility(View.VISIBLE);
            NoEndingClassFragment noEndingClassFragment = new NoEndingClassFragment();
            showFragment(noEndingClassFragment);
            selectTab(binding.idNoendingTexview);
        }
    }

    private void onSearchClicked(View v) {
        showCalendar();
    }

    private void openArchiveSet(View v) {
        Intent intent = new Intent(v.getContext(), ArachiveSetActivity.class);
        intent.putExtra("from", "GENERAL");
        startActivity(intent);
    }

    /**
     * Flipping the mode reloads both the waiting count, which sends filterdate only in listMode,
     * and the current list.
     */
    private void toggleListMode(View v) {
        if (listMode) {
            listMode = false;
            binding.idTopRightGradeImage.setBackgroundResource(R.mipmap.ic_date_white);
            binding.idUserSearchLayout.setVisibility(View.GONE);
        } else {
            listMode = true;
            binding.idTopRightGradeImage.setBackgroundResource(R.mipmap.ic_date_list);
            binding.idUserSearchLayout.setVisibility(View.VISIBLE);
        }
        loadWaitingCount();
        refreshList();
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void bindTabClicks() {
        binding.idNoendingTexview.setOnClickListener(v->onNoEndingTabClicked(v));
        binding.idEndingTexview.setOnClickListener(v->onEndingTabClicked(v));
        binding.idWaitendingTexview.setOnClickListener(v->onWaitingTabClicked(v));
    }

    private void onNoEndingTabClicked(View v) {
        binding.idTopRightMoreView.setVisibility(View.VISIBLE);
        binding.idTopRightView.setVisibility(View.GONE);
        NoEndingClassFragment noEndingClassFragment = new NoEndingClassFragment();
        showFragment(noEndingClassFragment);
        selectTab(v);
    }

    private void onEndingTabClicked(View v) {
        binding.idTopRightMoreView.setVisibility(View.GONE);
        if (canRuleRight) {
            binding.idTopRightView.setVisibility(View.VISIBLE);
        }
        EndingClassFragment endingClassFragment = new EndingClassFragment();
        showFragment(endingClassFragment);
        selectTab(v);
    }

    private void onWaitingTabClicked(View v) {
        binding.idTopRightMoreView.setVisibility(View.GONE);
        if (canRuleRight) {
            binding.idTopRightView.setVisibility(View.VISIBLE);
        }
        WaitEndingClassFragment waitEndingClassFragment = new WaitEndingClassFragment();
        showFragment(waitEndingClassFragment);
        selectTab(v);
    }

    /**
     * All three indicators and labels are reset first, and then only the one whose label is
     * curView is highlighted. A view matching none of them leaves every tab unhighlighted.
     */
    private void selectTab(View curView) {
        binding.idEndingView.setVisibility(View.INVISIBLE);
        binding.idNoendingView.setVisibility(View.INVISIBLE);
        binding.idWaitendingView.setVisibility(View.INVISIBLE);

        binding.idNoendingTexview.setTextColor(getResources().getColor(R.color.color_515567));
        binding.idEndingTexview.setTextColor(getResources().getColor(R.color.color_515567));
        binding.idWaitendingTexview.setTextColor(getResources().getColor(R.color.color_515567));

        if (curView == binding.idNoendingTexview) {
            binding.idNoendingView.setVisibility(View.VISIBLE);
            binding.idNoendingTexview.setTextColor(getResources().getColor(R.color.color_f26b3e));
        } else if (curView == binding.idEndingTexview) {
            binding.idEndingView.setVisibility(View.VISIBLE);
            binding.idEndingTexview.setTextColor(getResources().getColor(R.color.color_f26b3e));
        } else if (curView == binding.idWaitendingTexview) {
            binding.idWaitendingView.setVisibility(View.VISIBLE);
            binding.idWaitendingTexview.setTextColor(getResources().getColor(R.color.color_f26b3e));
        }
    }

    /**
     * commit() only schedules the replace, so refreshList is posted 20 ms later instead of being
     * called directly, giving the new fragment time to attach before its filter is applied. A new
     * fragment instance is created on every tab click.
     */
    private void showFragment(EndingClassBaseFragment curFragment) {
        currentFragment = curFragment;
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.replace(R.id.id_end_class_fragment, curFragment);
        transaction.commit();
        handler.postDelayed(()->refreshList(),20);
    }

    private void loadWaitingCount() {
        String url = RequestUrl.CALENDAR_CLASS_LIST_OPEN.getFullUrl();
        ArrayMap<String, Object> paramsMap = new ArrayMap<String, Object>(App.requestParams);
        paramsMap.putAll(App.requestParams);
        paramsMap.put("page", "1");
        paramsMap.put("rp", "20");

        /**
         * 固定数据
         */
        paramsMap.put("isclose", "1");


        // The count is limited to selectedDate only in listMode; otherwise it spans all dates. A
        // given studentId narrows it further.
        if(listMode){
            paramsMap.put("filterdate",selectedDate);
        }
        if (!StringUtil.isBlank(studentId)) {
            paramsMap.put("studentid", studentId);
        }
        PostRequestManager.post(context,url,paramsMap,false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                // Non-success responses leave the label unchanged. On success the label becomes
                // "签到中 " followed by signingcount, which is 0 when the field is missing.
                if(JsonUtils.isSuccess(jsonObject)){
                    int signingcount = jsonObject.optInt("signingcount");
                    binding.idWaitendingTexview.setText("签到中 "+signingcount);
                }
            }
        });
    }

    /**
     * Asks for the dates in the requested range that have classes with the current tab's isclose
     * value: 0 for not-ended, 1 for waiting and 2 for ended. No isclose is sent if currentFragment
     * is none of these.
     */
    private void loadMarksForRange(String startDate, String endDate) {
        String url = RequestUrl.CALENDAR_CLASS_LIST_OPEN_BY_DATE.getFullUrl();
        ArrayMap<String, Object> paramsMap = new ArrayMap<String, Object>(App.requestParams);
        paramsMap.putAll(App.requestParams);

        if(currentFragment instanceof NoEndingClassFragment){
            paramsMap.put("isclose","0");
        }else if(currentFragment instanceof WaitEndingClassFragment){
            paramsMap.put("isclose","1");
        }else if(currentFragment instanceof EndingClassFragment){
            paramsMap.put("isclose","2");
        }

        paramsMap.put("filterstartdate", startDate);
        paramsMap.put("filterenddate",  endDate);
        if (!StringUtil.isBlank(studentId)) {
            paramsMap.put("studentid", studentId);
        }
        PostRequestManager.post(context,url,paramsMap,false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                List<Map<String,Object>> resultList = JsonUtils.getDataList(jsonObject);
                // Marks from an earlier range are dropped, so the calendar only shows the dates
                // from this response.
                dateMarks.clear();
                for(Map<String,Object> map :resultList){
                    dateMarks.put((String)map.get("date"),"5");
                }
                calendarPopup.updateData(dateMarks);
            }
        });

    }

    private void showCalendar() {
        if (calendarPopup == null) {
            // The first callback receives a start and end date and loads marks for that range. The
            // second receives the picked day.
            calendarPopup = new MonthCalendarPopupWindow(this, null, (startDate, endDate) -> {
                loadMarksForRange(startDate,endDate);
            }, (view, date) -> {
                onDateSelected(view,date);
            });
            // The initial selection is only set when the popup is first built; later dates are
            // chosen inside the popup itself.
            calendarPopup.selectDate(selectedDate,true);
        }
        calendarPopup.show(binding.idUserSearchLayout);
    }

    /**
     * selectDate arrives as yyyyMMdd. It becomes the new filter, updates the header, reloads the
     * count and the list, and then closes the calendar.
     */
    private void onDateSelected(View v, String selectDate) {
        selectedDate = selectDate;
        Date date = DateFormatUtil.parseDate(selectDate,"yyyyMMdd");
        final String selectStr = DateFormatUtil.formatDate(date,"yyyy年MM月dd日");
        final String greadWeek = DateFormatUtil.getWeekShortName(date);
        binding.idCustomDateTextview.setText(selectStr);
        binding.idDataClientAddWeek.setText(greadWeek);
        loadWaitingCount();
        refreshList();
        calendarPopup.dismiss();
    }

    private void refreshList() {
        // Example: on the waiting tab with listMode false, this calls applyFilter("", studentId)
        // and binds the scroll listener. On the not-ended tab in listMode, it calls
        // applyFilterWithStatus(selectedDate, studentId, filterType) and unbinds it.
        if(currentFragment instanceof NoEndingClassFragment){
            if(listMode){
                currentFragment.applyFilterWithStatus(selectedDate,studentId,filterType);
                currentFragment.unbindScrollListener();
            }else{
                currentFragment.applyFilterWithStatus("",studentId,filterType);
                currentFragment.bindScrollListener();
            }
        }else{
            if(listMode){
                currentFragment.applyFilter(selectedDate,studentId);
                currentFragment.unbindScrollListener();
            }else{
                currentFragment.applyFilter("",studentId);
                currentFragment.bindScrollListener();
            }
        }

    }

    private void showMoreMenu(View view) {
        if (notOpenPopup == null) {
            NotOpenTypePopwindowLayoutBinding popViewBinding = NotOpenTypePopwindowLayoutBinding.inflate(LayoutInflater.from(context));
            // WRAP_CONTENT for both sizes; a transparent background lets the popup close on
            // an outside touch.
            notOpenPopup = new PopupWindow(popViewBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            notOpenPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popViewBinding.notOpenTypeAll.setOnClickListener(v -> filterAll(v));
            popViewBinding.notOpenTypeNotExpire.setOnClickListener(v -> filterNotExpire(v));
            popViewBinding.notOpenTypeExpire.setOnClickListener(v -> filterExpire(v));
        }
        // Shown below the anchor view with a 2-pixel vertical offset.
        notOpenPopup.showAsDropDown(view, 0, 2);
    }

    /**
     * Each menu choice closes the popup, stores its filterType and reapplies the filter to the
     * current tab. refreshList only passes filterType to the not-ended fragment.
     */
    private void filterAll(View v) {
        notOpenPopup.dismiss();
        filterType = 0;
        refreshList();
    }

    private void filterNotExpire(View v) {
        notOpenPopup.dismiss();
        filterType = 4;
        refreshList();
    }

    private void filterExpire(View v) {
        notOpenPopup.dismiss();
        filterType = 3;
        refreshList();
    }

    /**
     * Writes the same label that loadWaitingCount fills with the count, so a later count response
     * overwrites this text.
     */
    public void setWaitingTabText(String text) {
        binding.idWaitendingTexview.setText(text);
    }
}
