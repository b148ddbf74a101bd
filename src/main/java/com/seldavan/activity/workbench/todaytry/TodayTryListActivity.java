/*
 * Shows the trial-lesson students for one day in two tabs, unsigned and signed, for a day picked
 * from a month calendar. A tab click, a return to the screen or a date change posts a request with
 * the current filterDate. On success the rows replace that tab's list, a new fragment is built
 * around the list and swapped into the container, and both tab labels are rewritten with the
 * returned counts. A timeout manager for each tab switches between the loading, timeout and
 * content views. Users with the arrange right also get an add menu and a clickable empty view,
 * both of which open TryRowClassActivity.
 */
package com.seldavan.activity.workbench.todaytry;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.daily.rowclass.TryRowClassActivity;
import com.seldavan.databinding.ActivityTodayTryListBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.common.connect.TimeOutManager_2;
import com.seldavan.util.component.calendarutil.MonthCalendarPopupWindow;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TodayTryListActivity extends BaseActivity<ActivityTodayTryListBinding> {

    /**
     * Replaced by a new instance on every unsigned-tab load; signTimeOut does the same for the
     * signed tab.
     */
    private TimeOutManager_2 unsignTimeOut;
    private TimeOutManager_2 signTimeOut;
    /**
     * The day being shown, as yyyyMMdd. It starts as today, is changed only by onDateSelected, and
     * is sent as filterdate by both list requests.
     */
    private String filterDate;
    /**
     * Starts as a fragment that is never attached, so the first onResume and any retry choose the
     * unsigned tab. After that it holds the fragment last passed to switchFragment.
     */
    private Fragment currentFragment=new TodayTryNoSingnatrueFragment();
    private MonthCalendarPopupWindow calendarPopup;
    /**
     * Replaced as a whole by each successful load, not changed in place; the new list is handed to
     * the fragment built right after.
     */
    private List<Map<String, Object> > unsignedList=new ArrayList<Map<String, Object> >();
    private List<Map<String, Object> > signedList=new ArrayList<Map<String, Object> >();
    private PopupWindow addPopupWindow;
    /**
     * Read once in onCreate. It decides the title's right-hand button and the empty view's image
     * and click behaviour.
     */
    private boolean canArrange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be set before setupEmptyView and the title setup, because both branch on it.
        canArrange = UserRightUtil.hasRight(FunctionCodeUtil.right_arrange_class_demo.getCode());
        enableReconnect(new IReconnectListener.Reconnect());
        filterDate = DateFormatUtil.formatNow("yyyyMMdd");

        setupEmptyView();

        if (canArrange) {
            setupTitleWithRightImage("今日试听", R.mipmap.ic_house_motify, this::showAddMenu);
        } else {
            setupTitleOnly("今日试听");
        }

        String selectStr = DateFormatUtil.formatDate(new Date(),"yyyy年MM月dd日");
        String greadWeek = DateFormatUtil.getWeekShortName(new Date());
        binding.idCustomDateTextview.setText(selectStr);
        binding.idDataClientAddWeek.setText(greadWeek);
        // Only the text colour is set here, to match the unsigned tab that currentFragment stands
        // for at start.
        binding.idTodayTryNosignatrueTextview.setTextColor(getResources().getColor(R.color.color_f26b3e));
        bindClickListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the screen, including the first one after onCreate, reloads the tab that
        // currentFragment stands for; onCreate itself sends no request.
        reloadCurrentList();
    }

    private void showAddMenu(View view) {
        // The popup is built on the first tap and reused after that; both branches show it 2 px
        // below the anchor.
        if(addPopupWindow == null){
            View popView = LayoutInflater.from(TodayTryListActivity.this).inflate(R.layout.today_try_popwindow, null);
            // Focusable, with a transparent background so only the inflated layout is drawn.
            addPopupWindow = new PopupWindow(popView,WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,true);
            addPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            addPopupWindow.showAsDropDown(view, 0, 2);
            LinearLayout ic_custom_record_add_event_layout = (LinearLayout) popView.findViewById(R.id.ic_custom_record_add_event_layout);
            ic_custom_record_add_event_layout.setOnClickListener(v -> {
                openTryRowClass(v);
            });
        }else{
            addPopupWindow.showAsDropDown(view, 0, 2);
        }
    }

    private void openTryRowClass(View v) {
        Intent intent = new Intent(TodayTryListActivity.this, TryRowClassActivity.class);
        // This path adds the source extra; the empty-view path opens the same activity without it.
        intent.putExtra("source","workplatform");
        startActivity(intent);
        addPopupWindow.dismiss();
    }

    private void reloadCurrentList() {
        // The type of currentFragment is the only record of which tab is active.
        if(currentFragment instanceof TodayTryNoSingnatrueFragment){
            loadUnsignedList();
        }else{
            loadSignedList();
        }
    }

    private void bindClickListeners(){
        binding.idTodayTryNosignatrueTextview.setOnClickListener(this::onUnsignedTabClick);
        binding.idTodayTrySignatrueTextview.setOnClickListener(this::onSignedTabClick);
        binding.idDataClientSelectDate.setOnClickListener(this::onSelectDateClick);
        binding.timeOutBinding.idLoadTimeoutBtn.setOnClickListener(this::onRetryClick);
    }

    private void onUnsignedTabClick(View v) {
        updateTabStyle(v);
        loadUnsignedList();
    }

    private void onSignedTabClick(View v) {
        updateTabStyle(v);
        loadSignedList();
    }

    private void onSelectDateClick(View v) {
        showMonthCalendar();
    }

    /**
     * Called from the retry button in the timeout layout; repeats the load for the active tab.
     */
    private void onRetryClick(View v) {
        if (currentFragment instanceof TodayTryNoSingnatrueFragment) {
            loadUnsignedList();
        } else if (currentFragment instanceof TodayTrySingnatrueFragment) {
            loadSignedList();
        }
    }

    private void showSignedFragment(View v) {
        // A new fragment each time. setData runs before the swap so that onCreateView finds the
        // list.
        TodayTrySingnatrueFragment todayTrySingnatrueFragment=new TodayTrySingnatrueFragment();
        todayTrySingnatrueFragment.setData(signedList);
        switchFragment(todayTrySingnatrueFragment);
    }
    private void showUnsignedFragment(View v) {
        TodayTryNoSingnatrueFragment todayTryNoSingnatrueFragment =new TodayTryNoSingnatrueFragment();
        todayTryNoSingnatrueFragment.setData(unsignedList);
        switchFragment(todayTryNoSingnatrueFragment);
    }

    /**
     * Both tabs are reset to unselected first, then the matching one is highlighted. A view that
     * is neither tab leaves both unselected.
     */
    private void updateTabStyle(View curView){

        binding.idTodayTryNosignatrueView.setVisibility(View.INVISIBLE);
        binding.idTodayTrySignatrueView.setVisibility(View.INVISIBLE);
        binding.idTodayTryNosignatrueTextview.setTextColor(getResources().getColor(R.color.color_333333));
        binding.idTodayTrySignatrueTextview.setTextColor(getResources().getColor(R.color.color_333333));

        if (curView == binding.idTodayTryNosignatrueTextview){
            binding.idTodayTryNosignatrueView.setVisibility(View.VISIBLE);
            binding.idTodayTryNosignatrueTextview.setTextColor(getResources().getColor(R.color.color_f26b3e));
        }else if (curView == binding.idTodayTrySignatrueTextview) {
            binding.idTodayTrySignatrueView.setVisibility(View.VISIBLE);
            binding.idTodayTrySignatrueTextview.setTextColor(getResources().getColor(R.color.color_f26b3e));
        }
    }

    /**
     * Shows the loading view and hides the timeout view before the timer starts. onTimeOut also
     * hides the content container, and onFinished shows it again.
     */
    private void runWithTimeout(TimeOutManager_2 timeOutManager) {
        binding.loadingLayout.setVisibility(View.VISIBLE);
        binding.idLoadeTimelayout.setVisibility(View.GONE);
        timeOutManager.setTimeOutCallBack(new TimeOutManager_2.TimeOutCallBack() {
            @Override
            public void onTimeOut() {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.idLoadeTimelayout.setVisibility(View.VISIBLE);
                binding.idTodayTryFragment.setVisibility(View.GONE);
            }

            @Override
            public void onFinished() {
                binding.loadingLayout.setVisibility(View.GONE);
                binding.idLoadeTimelayout.setVisibility(View.GONE);
                binding.idTodayTryFragment.setVisibility(View.VISIBLE);
            }
        });
        timeOutManager.startTimer();
    }

    private void loadUnsignedList() {
        // The previous manager is marked finished before the field is pointed at a new one.
        if (unsignTimeOut != null) {
            unsignTimeOut.setFinished(true);
        }
        // The assignment happens inside the call, so the field already holds the new manager when
        // the response callbacks read it.
        runWithTimeout(unsignTimeOut = new TimeOutManager_2(this));
        String url = RequestUrl.STUDENT_LIST_DEMO_BY_UNSIGN.getFullUrl();
        // filterdate is added to a new map built from App.requestParams, so the shared map gets no
        // extra key.
        ArrayMap<String, Object> paramsMap = new ArrayMap(App.requestParams);
        paramsMap.put("filterdate", filterDate);
        PostRequestManager.post(context, url, paramsMap, false, new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject result) {
                unsignTimeOut.setFinished(true);
                unsignedList =  JsonUtils.getDataList(result);
                updateUnsignedEmptyTip();
                showUnsignedFragment(binding.idTodayTryNosignatrueTextview);
                // Either tab's response rewrites both labels. optInt gives 0 when a count is
                // missing, so such a label shows 0.
                binding.idTodayTrySignatrueTextview.setText("已签到  " + result.optInt("signcount"));
                binding.idTodayTryNosignatrueTextview.setText("未签到 " + result.optInt("unsigncount"));
            }

            @Override
            public void onError(VolleyError error) {
                // On error, the list, the fragment and the empty tip keep their previous state.
                unsignTimeOut.setFinished(true);
            }
        });
    }

    private void loadSignedList() {
        if (signTimeOut != null) {
            signTimeOut.setFinished(true);
        }
        // Same sequence as loadUnsignedList, using the signed-tab manager, URL and list.
        runWithTimeout(signTimeOut = new TimeOutManager_2(this));
        String url = RequestUrl.STUDENT_LIST_DEMO_BY_SIGN.getFullUrl();
        ArrayMap<String, Object> paramsMap = new ArrayMap(App.requestParams);
        paramsMap.put("filterdate", filterDate);
        PostRequestManager.post(context, url, paramsMap, false, new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject result) {
                signTimeOut.setFinished(true);
                signedList = JsonUtils.getDataList(result);
                updateSignedEmptyTip();
                showSignedFragment(binding.idTodayTrySignatrueTextview);
                binding.idTodayTrySignatrueTextview.setText("已签到  " + result.optInt("signcount"));
                binding.idTodayTryNosignatrueTextview.setText("未签到 " + result.optInt("unsigncount"));
            }

            @Override
            public void onError(VolleyError error) {
                signTimeOut.setFinished(true);
            }
        });
    }
    /*
     * 切换Fragment
     * */
    private void switchFragment(Fragment curFragment) {
        // currentFragment is set before the commit, so later reloads and retries follow the new
        // tab.
        currentFragment = curFragment;
        FragmentManager fm = getFragmentManager();
        FragmentTransaction transaction=fm.beginTransaction();
        transaction.replace(R.id.id_today_try_fragment,curFragment);
        // Responses can arrive after the activity has saved its state, where commit() would throw;
        // commitAllowingStateLoss does not.
        transaction.commitAllowingStateLoss();
    }

    private void showMonthCalendar(){
        // Built once, with two callbacks: a date range goes to loadDateRangeDemos, and a single
        // day goes to onDateSelected.
        if (calendarPopup == null) {
            calendarPopup = new MonthCalendarPopupWindow(this, null, (startDate, endDate) -> {
                loadDateRangeDemos(startDate, endDate);
            }, (view, date) -> {
                onDateSelected(view, date);
            });
        }
        // Runs on every opening, so the calendar marks the day currently shown.
        calendarPopup.selectDate(filterDate, true);
        calendarPopup.show(binding.idDataClientSelectDate);
    }

    /**
     * selectDate is expected as yyyyMMdd. It is parsed once, and the parsed date drives the label,
     * the weekday and the stored filterDate.
     */
    private void onDateSelected(View v, String selectDate) {
        Date date = DateFormatUtil.parseDate(selectDate, "yyyyMMdd");
        String selectStr = DateFormatUtil.formatDate(date,"yyyy年MM月dd日");
        String greadWeek = DateFormatUtil.getWeekShortName(date);
        binding.idCustomDateTextview.setText(selectStr);
        binding.idDataClientAddWeek.setText(greadWeek);
        filterDate = DateFormatUtil.formatDate(date,"yyyyMMdd");
        reloadCurrentList();
        // Dismissed only after the reload for the new day has been requested.
        calendarPopup.dismiss();
    }

    /**更新错误提示*/
    private void updateUnsignedEmptyTip(){
        // Both tabs share this tip layout. It is shown whenever the list just loaded is empty;
        // timeouts and errors leave it as it was.
        if(unsignedList.size()>0){
            binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.GONE);
        }else{
            binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.VISIBLE);
        }
    }
    private void updateSignedEmptyTip(){
        if(signedList.size()>0){
            binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.GONE);
        }else{
            binding.loadEmptyBinding.idNoConnectTipLayout.setVisibility(View.VISIBLE);
        }
    }

    private void setupEmptyView() {
        // The listener is cleared first and set again only when canArrange is true, so users
        // without the right get an image that does nothing on click.
        binding.loadEmptyBinding.idNoConnectTipIv.setOnClickListener(null);
        if (canArrange) {
            binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_trylist);
            binding.loadEmptyBinding.idNoConnectTipIv.setOnClickListener(this::onEmptyViewClick);
        } else {
            binding.loadEmptyBinding.idNoConnectTipIv.setImageResource(R.mipmap.ic_load_empty_no_trylist);
        }
    }

    private void onEmptyViewClick(View v) {
        startActivity(new Intent(v.getContext(), TryRowClassActivity.class));
    }

    /**
     * Fetches the days between startDate and endDate that have trials and passes them to the
     * calendar popup as marks.
     */
    private void loadDateRangeDemos(String startDate, String endDate){
        String url = RequestUrl.STUDENT_LIST_DATE_OF_DEMO.getFullUrl();
        ArrayMap<String,Object> map = new ArrayMap(App.requestParams);
        map.put("filterstartdate", startDate);
        map.put("filterenddate", endDate);
        PostRequestManager.post(context, url, map, false, new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject result) {
                // When the request returns but reports failure, the calendar keeps its current
                // marks and a toast is shown.
                if (JsonUtils.isSuccess(result)) {
                    List<Map<String, Object>> datas = JsonUtils.getDataList(result);
                    Map<String, Object> newData = new ArrayMap<>();
                    for (Map<String, Object> map : datas) {
                        // Every returned row maps its date to the same value "5". Two rows with
                        // the same date give one key, so each day is marked once.
                        newData.put((String) map.get("date"), "5");
                    }
                    // calendarPopup is already set here, because this request is only sent from
                    // its range callback.
                    calendarPopup.updateData(newData);
                } else {
                    showToast("获取数据失败！");
                }
            }
        });
    }
}
