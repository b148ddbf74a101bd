/*
 * Shows a paged, filterable list of class-schedule entries for one grade, identified by the
 * "gradeid" intent extra, and lets the user set a teacher, a classroom or a theme on many selected
 * entries at once. loadClassList posts the grade id, page number and status filter, then replaces
 * or extends the adapter data and stores four status counts; updateViewState then picks the empty,
 * filtered-empty or list layout. An edit toggle attaches a bottom bar to the window's decor view,
 * and while that bar is visible a list tap toggles the item's "selectstate" instead of opening the
 * entry's detail. The theme sheet, the add-theme and delete-theme dialogs and the confirm dialog
 * share themeList, themeName and selectedPosition, and a successful batch theme update reloads the
 * first page. needsReload decides whether onResume fetches the list again, while loadGradeDetail
 * runs on every resume and supplies className and the extras for the time-setting screen.
 */
package com.seldavan.activity.daily.gradeManage;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.CalendarListAdapter;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.activity.daily.basedata.ClassRoomActivity;
import com.seldavan.activity.daily.classcalendar.CalendarClassDetailActivity;
import com.seldavan.databinding.ActivityCalendarListBinding;
import com.seldavan.databinding.DialogCalendarListTipBinding;
import com.seldavan.databinding.ItemCalendarListLayoutBinding;
import com.seldavan.databinding.ItemCalendarListThemeBinding;
import com.seldavan.databinding.PopuwindowCalendarListBinding;
import com.seldavan.databinding.PopwindowCalendarListBottomBinding;
import com.seldavan.databinding.PopwindowCalendarListThemeBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.UIUtil.WindowUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.component.pulltorefresh.PullToRefreshBase;
import com.seldavan.util.component.pulltorefresh.PullToRefreshUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class CalendarListActivity extends BaseActivity<ActivityCalendarListBinding> {

    /**
     * Backs the list view: a fresh load replaces its data and a load-more appends to it, and its
     * getSelectedItems feeds the teacher, classroom and theme batch actions.
     */
    private final CalendarListAdapter classAdapter = new CalendarListAdapter(context);
    /**
     * Starts true so the first onResume loads the list. Set to true before opening screens whose
     * changes should show on return (time setting, entry detail), and to false before the teacher
     * and classroom screens, whose results reload the list through onActivityResult instead.
     */
    private boolean needsReload = true; // 避免返回该页面重复请求

    /**
     * Distinct request codes; only these two, returned with RESULT_OK, make onActivityResult
     * reload the list.
     */
    private final static int REQUEST_TEACH_SET = 39553;
    private final static int REQUEST_CLASS_ROOM_SET = 43473;

    private String gradeId;
    private String className;
    /**
     * Sent as "status" with every list request: 0 all, 1 ended, 2 in class, 3 not started, set by
     * the four filter handlers.
     */
    private int statusFilter = 0;

    private PopuwindowCalendarListBinding filterBinding;
    private PopupWindow filterPopup;
    /**
     * Counts from the latest successful list response, refreshed on every page load including
     * load-more, and shown only in the filter popup labels.
     */
    private int totalCount = 0;
    private int endedCount = 0;
    private int inClassCount = 0;
    private int notStartedCount = 0;

    /**
     * Built lazily by showBottomBar and kept afterwards; null until the first edit toggle. Its
     * visibility is the edit-mode switch read by onListItemClick and isBottomBarShowing.
     */
    private RelativeLayout bottomBar;
    private boolean hasManageRight;
    private boolean hasEditRight;

    /**
     * Whole grade-detail response as a map; null until loadGradeDetail first succeeds, which
     * openTimeSetting checks before use.
     */
    private Map<String, Object> gradeDetail;

    /**
     * Full-screen overlay that holds the theme sheet; built once in showThemePopup and afterwards
     * only shown or hidden.
     */
    private RelativeLayout themePopupLayout;
    private PopwindowCalendarListThemeBinding themePopupBinding;
    /**
     * The same list instance is handed to ThemeAdapter, so loadThemeList refills it in place
     * rather than replacing it.
     */
    private final List<Map<String, Object>> themeList = new ArrayList<>();
    private ThemeAdapter themeAdapter;

    private PopupWindow deletePopup;
    /**
     * Position of the long-pressed theme row, kept until the delete confirmation calls
     * confirmDeleteTheme.
     */
    private int selectedPosition;

    private AlertDialog themeTipDialog;
    private DialogCalendarListTipBinding themeTipBinding;

    /**
     * Theme name sent by updateThemeBatch: onThemeItemClick sets it to the chosen theme,
     * onConfirmCancelTheme to "" to remove themes, and onThemeTipCancel to null.
     */
    private String themeName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        gradeId = getIntent().getStringExtra("gradeid");
        // Must be set before initViews, which reads it to show or hide the time-setting button.
        hasManageRight = UserRightUtil.hasRight(FunctionCodeUtil.right_grade_manage.getCode());
        // The title's right icon starts as the gray filter; updateViewState later switches it to
        // the add icon or the orange filter icon.
        setupTitleWithRightImage("课日程列表", R.mipmap.ic_custom_filter_gray, this::onTitleRightClick);

        initViews();
        setupListView();
    }

    private void onTitleRightClick(View view) {
        // An empty list with no filter means the grade has no schedule yet, so the title button
        // opens the time-setting screen to create one instead of showing the filter popup.
        if (classAdapter.isEmpty() && statusFilter == 0) {
            needsReload = true;
            Intent intent = new Intent(context, GradeTimeActivity_1.class);
            intent.putExtra("gradeid", gradeId);
            intent.putExtra("flag", "setting");
            startActivity(intent);
            return;
        }
        showFilterPopup();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // True on the first resume; on later resumes it depends on which screen was opened last,
        // as set before each launch.
        if (needsReload) {
            loadClassList(false);
        }

        // Runs on every resume whatever needsReload holds, refreshing gradeDetail and className.
        loadGradeDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Leaves unless the result is RESULT_OK for one of the two batch screens; a matching
        // result reloads page one with the current filter.
        if (Activity.RESULT_OK != resultCode || (requestCode != REQUEST_TEACH_SET && requestCode != REQUEST_CLASS_ROOM_SET)) {
            return;
        }
        loadClassList(false);
    }

    private void initViews() {
        // 初始化下拉刷新
        this.binding.idCalendarPullToRefresh.setMode(PullToRefreshBase.Mode.BOTH);
        // In BOTH mode, pulling down reloads page one and pulling up fetches the next page, as
        // wired in the listener below.
        PullToRefreshUtil.applyRefreshLabels(this.binding.idCalendarPullToRefresh);

        // 根据权限显示“时间设置”按钮
        if (hasManageRight) {
            this.binding.idCalendarListClassTimeSetting.setVisibility(View.VISIBLE);
        } else {
            this.binding.idCalendarListClassTimeSetting.setVisibility(View.GONE);
        }

        // 设置下拉刷新监听器
        this.binding.idCalendarPullToRefresh.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadClassList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadClassList(true);
            }
        });

        this.binding.idCalendarListClassTimeSetting.setOnClickListener(this::openTimeSetting);

        // Checks the same right as hasManageRight; it gates the empty "add" state in
        // updateViewState.
        hasEditRight = UserRightUtil.hasRight(FunctionCodeUtil.right_grade_manage.getCode());
        this.binding.idTopBianjiView.setOnClickListener(this::onEditToggle);
    }

    private void openTimeSetting(View view) {
        Intent intent = new Intent(context, GradeTimeActivity_1.class);
        // gradeDetail stays null until loadGradeDetail has answered, so a tap before then does
        // nothing.
        if (gradeDetail == null) {
            return;
        }
        // These extras are read from gradeDetail; "data" also carries the whole map, and
        // needsReload makes the list reload on return.
        intent.putExtra("startdate", (String) gradeDetail.get("startdate"));
        intent.putExtra("enddate", (String) gradeDetail.get("enddate"));
        intent.putExtra("gradeid", gradeId);
        intent.putExtra("flag", "setting");
        intent.putExtra("cycletime", (Serializable) gradeDetail.get("cyclingtimes"));
        intent.putExtra("decycletime", (Serializable) gradeDetail.get("decyclingtimes"));
        intent.putExtra("data", (Serializable) gradeDetail);
        needsReload = true;
        startActivity(intent);
    }

    private void onEditToggle(View view) {
        // The image's tag is the edit-mode flag: null means off and 1 means on. updateViewState
        // also clears it when a filtered result comes back empty.
        if (this.binding.idTopBianjiImage.getTag() == null) {
            this.binding.idTopBianjiImage.setImageResource(R.mipmap.ic_bianji_finish);
            this.binding.idTopBianjiImage.setTag(1);
            showBottomBar();
        } else {
            this.binding.idTopBianjiImage.setImageResource(R.mipmap.ic_top_bianji);
            this.binding.idTopBianjiImage.setTag(null);
            hideBottomBar();
        }
    }

    private void setupListView() {
        // 列表数据绑定
        this.binding.idCalendarListListview.setAdapter(classAdapter);
        this.binding.idCalendarListListview.setOnItemClickListener(this::onListItemClick);
    }

    private void onListItemClick(
            AdapterView<?> parent,
            View view,
            int position,
            long id) {
        Map<String, Object> item = classAdapter.getItem(position);

        // Outside edit mode, a tap opens the entry's detail screen and marks the list for reload
        // on return.
        if (bottomBar == null || bottomBar.getVisibility() != View.VISIBLE) {
            Intent intent = new Intent(view.getContext(), CalendarClassDetailActivity.class);
            intent.putExtra("calendarclassid", (String) item.get("id"));
            needsReload = true;
            startActivity(intent);
            return;
        }

        // The row's tag is cast to its item binding so only the tick icon is swapped, without
        // rebinding the row.
        ItemCalendarListLayoutBinding itemViewBinding = (ItemCalendarListLayoutBinding) view.getTag();

        // 底部栏操作
        if (item.containsKey("selectstate") && ((int) item.get("selectstate") == 1)) {
            item.put("selectstate", 0);
            itemViewBinding.idSelectImageview.setImageResource(R.mipmap.ic_gray_right);
        } else {
            item.put("selectstate", 1);
            itemViewBinding.idSelectImageview.setImageResource(R.mipmap.ic_green_right);
        }
    }

    private void loadClassList(boolean isLoadMore) {
        final String url = RequestUrl.CALENDAR_CLASS_LIST_DETAIL_BY_GRADE.getFullUrl();

        // A fresh load resets to page 1 and load-more advances by one; after pages 1 and 2 are
        // loaded, a pull-up sends page 3.
        pager.pageNum = isLoadMore ? pager.pageNum + 1 : 1;

        // Copies the shared base parameters so the per-call keys below are added to the copy and
        // not to App.requestParams.
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("gradeid", gradeId);
        paramMap.put("page", pager.pageNum);
        paramMap.put("status", statusFilter);

        PostRequestManager.post(
                context,
                url,
                paramMap,
                false,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        RespCodeAndMsg resp = handleResponse(response);
                        // A non-zero code only shows its message; data and counts stay as they
                        // were.
                        if (resp.getCode() != 0) {
                            showToast(resp.getMsg());
                        } else {
                            // A missing count key reads as 0.
                            totalCount = response.optInt("total", 0);
                            endedCount = response.optInt("classovercount", 0);
                            inClassCount = response.optInt("inclasscount", 0);
                            notStartedCount = response.optInt("unclasscount", 0);

                            List<Map<String, Object>> datalist = JsonUtils.getListByKey(response, "datalist");

                            // A fresh load replaces the rows, so a filter change or pull-down
                            // drops rows from older pages.
                            if (!isLoadMore) {
                                classAdapter.setData(datalist);
                            } else {
                                classAdapter.addData(datalist);
                            }

                            // Layout state depends on adapter emptiness and statusFilter, so it is
                            // recomputed after every data change.
                            updateViewState();

                            // 上拉加载更多且返回的数据为空时给出提示
                            if (isLoadMore && datalist.size() == 0) {
                                PullToRefreshUtil.showCustomToast(context);
                            }
                        }
                        // 完成下拉刷新操作，恢复初始状态
                        binding.idCalendarPullToRefresh.onRefreshComplete();
                    }
                }
        );
    }

    private void loadThemeList() {
        final String url = RequestUrl.CALENDAR_CLASS_THEME_LIST.getFullUrl();

        ArrayMap<String, Object> map = new ArrayMap<>(App.requestParams);
        // className comes from loadGradeDetail and is still null if the grade detail has not
        // answered yet.
        map.put("classname", className);

        PostRequestManager.postWithLoading(
                context,
                url,
                map,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // On a failed response the sheet is neither opened nor updated.
                        if (!JsonUtils.isSuccess(response)) {
                            return;
                        }

                        // Refilled in place so ThemeAdapter, which holds this same list, sees the
                        // new rows once notified in showThemePopup.
                        themeList.clear();
                        themeList.addAll(JsonUtils.getDataList(response));
                        // The binding is null before the sheet is first built; in that case the
                        // count is written when showThemePopup builds it.
                        if (themePopupBinding != null) {
                            themePopupBinding.idPopwindowCount.setText(" (" + themeList.size() + ")");
                        }

                        // Each successful fetch opens the sheet or refreshes it, including the
                        // fetches that follow adding or deleting a theme.
                        showThemePopup();
                    }
                }
        );
    }

    private void updateThemeBatch() {
        // Builds one single-key map per selected entry; with entries whose ids are a and b, the
        // payload becomes [{calendarclassid: a}, {calendarclassid: b}].
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> item : classAdapter.getSelectedItems()) {
            list.add(Collections.singletonMap("calendarclassid", item.get("id")));
        }

        final String url = RequestUrl.CALENDAR_CLASS_THEME_UPDATE_BATCH.getFullUrl();

        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("name", themeName);
        argMap.put("calendarclassids", list);

        PostRequestManager.postWithLoading(
                context,
                url,
                argMap,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        if (!JsonUtils.isSuccess(response)) {
                            return;
                        }

                        // A blank name means themes were removed, and the message is chosen with
                        // the same test.
                        if (StringUtil.isBlank(themeName)) {
                            showToast("成功取消所选课日程主题");
                        } else {
                            showToast("成功将所选课程设置为该主题");
                        }

                        // The confirm dialog closes only after the server accepts the update.
                        if (themeTipDialog != null && themeTipDialog.isShowing()) {
                            themeTipDialog.dismiss();
                        }

                        // Reloads page one with the current filter so the new themes show.
                        loadClassList(false);
                    }
                }
        );
    }

    /**
     * 根据统计结果更新视图变化
     */
    private void updateViewState() {
        //size == 0 ， status == 0:无课日程，可添加
        if (classAdapter.isEmpty() && statusFilter == 0 && hasEditRight) {
            topRightImage.setImageResource(R.mipmap.ic_title_add);
            this.binding.idCalendarListNoDataLayout.setVisibility(View.VISIBLE);
            this.binding.idTopBianjiView.setVisibility(View.GONE);

            this.binding.idCalendarListNoDataImage.setImageResource(R.mipmap.ic_load_empty_no_calendar);
            this.binding.idCalendarPullToRefresh.setVisibility(View.GONE);
            this.binding.idCalendarListClassTimeSetting.setVisibility(View.GONE);
        } else if (!classAdapter.isEmpty() && statusFilter == 0) {
            topRightImage.setImageResource(R.mipmap.ic_custom_filter_gray);

            this.binding.idCalendarListNoDataLayout.setVisibility(View.GONE);
            this.binding.idTopBianjiView.setVisibility(View.VISIBLE);

            this.binding.idCalendarPullToRefresh.setVisibility(View.VISIBLE);
            this.binding.idCalendarListClassTimeSetting.setVisibility(View.VISIBLE);
        } else {
            // Reached for any filtered result, and for an empty unfiltered list without edit
            // right; it only keeps the icon visible and leaves the other views as they were.
            topRightImage.setVisibility(View.VISIBLE);
        }

        if (classAdapter.isEmpty() && statusFilter != 0) {
            topRightImage.setImageResource(R.mipmap.ic_custom_filter_orange);

            this.binding.idCalendarListNoDataLayout.setVisibility(View.VISIBLE);
            // 编辑状态下，完成
            if (this.binding.idTopBianjiImage.getTag() != null) {
                this.binding.idTopBianjiImage.setImageResource(R.mipmap.ic_top_bianji);
                this.binding.idTopBianjiImage.setTag(null);
                hideBottomBar();
            }

            this.binding.idTopBianjiView.setVisibility(View.GONE);
            this.binding.idCalendarListNoDataImage.setImageResource(R.mipmap.ic_load_empty_condition_no_calendar);
            this.binding.idCalendarPullToRefresh.setVisibility(View.GONE);
            this.binding.idCalendarListClassTimeSetting.setVisibility(View.GONE);
        } else if (!classAdapter.isEmpty() && statusFilter != 0) {
            topRightImage.setImageResource(R.mipmap.ic_custom_filter_orange);
            this.binding.idCalendarListNoDataLayout.setVisibility(View.GONE);
            this.binding.idTopBianjiView.setVisibility(View.VISIBLE);
            this.binding.idCalendarPullToRefresh.setVisibility(View.VISIBLE);
            this.binding.idCalendarListClassTimeSetting.setVisibility(View.VISIBLE);
        }
    }

    private void loadGradeDetail() {
        String url = RequestUrl.GRADE_LIST_DETAIL.getFullUrl();

        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("gradeid", gradeId);

        PostRequestManager.postWithLoading(
                context,
                url,
                argMap,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // The whole response is stored as the grade map, and className is read
                        // from its "classname" key.
                        gradeDetail = JsonUtils.toMap(response);
                        className = (String) gradeDetail.get("classname");
                    }
                }
        );
    }

    private void showFilterPopup() {
        // The popup is built once and reused; only the count labels are rewritten on each show.
        if (filterPopup == null || filterBinding == null) {
            filterBinding = PopuwindowCalendarListBinding.inflate(LayoutInflater.from(context));
            filterBinding.idCalendarListAll.setOnClickListener(this::onFilterAll);
            filterBinding.idCalendarListEnded.setOnClickListener(this::onFilterEnded);
            filterBinding.idCalendarListInClass.setOnClickListener(this::onFilterInClass);
            filterBinding.idCalendarListNoStart.setOnClickListener(this::onFilterNotStarted);

            filterPopup = new PopupWindow(filterBinding.getRoot(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            filterPopup.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.color_20242c)));
        }

        // Uses the counts from the last list load; a totalCount of 12 gives "全部 ( 12 ) ".
        filterBinding.idCalendarListAllTv.setText(String.format(Locale.getDefault(), "全部 ( %d ) ", totalCount));
        filterBinding.idCalendarListEndedTv.setText(String.format(Locale.getDefault(), "已结束 ( %d ) ", endedCount));
        filterBinding.idCalendarListInClassTv.setText(String.format(Locale.getDefault(), "上课中 ( %d ) ", inClassCount));
        filterBinding.idCalendarListNoStartTv.setText(String.format(Locale.getDefault(), "未开始 ( %d ) ", notStartedCount));

        //全部(xx) 已结束(xx) 上课中(xx) 未开始(xx)
        filterPopup.showAsDropDown(topRightView, -DensityUtil.dip2px(this, 110f), DensityUtil.dip2px(this, 1f));
    }

    //全部
    private void onFilterAll(View view) {
        // Each filter handler sets statusFilter, reloads page one and closes the popup; the others
        // use 1, 2 and 3.
        statusFilter = 0;
        loadClassList(false);
        filterPopup.dismiss();
    }

    //已结束
    private void onFilterEnded(View view) {
        statusFilter = 1;
        loadClassList(false);
        filterPopup.dismiss();
    }

    //上课中
    private void onFilterInClass(View view) {
        statusFilter = 2;
        loadClassList(false);
        filterPopup.dismiss();
    }

    //未开始
    private void onFilterNotStarted(View view) {
        statusFilter = 3;
        loadClassList(false);
        filterPopup.dismiss();
    }

    private void showBottomBar() {
        // Built once: the bar's layout is wrapped in a full-screen RelativeLayout added to the
        // decor view, so it sits at the bottom over the activity content.
        if (bottomBar == null) {
            PopwindowCalendarListBottomBinding bottomViewBinding = PopwindowCalendarListBottomBinding.inflate(getLayoutInflater());
            bottomViewBinding.idPopwindowThemeSetting.setOnClickListener(this::onThemeSettingClick);
            bottomViewBinding.idPopwindowTeachModi.setOnClickListener(this::onTeacherSetClick);
            bottomViewBinding.idPopwindowClassroomModi.setOnClickListener(this::onClassroomSetClick);

            bottomBar = new RelativeLayout(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            bottomBar.addView(bottomViewBinding.getRoot(), layoutParams);
            ((ViewGroup) this.getWindow().getDecorView()).addView(bottomBar,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // Rows are redrawn on entering edit mode.
        classAdapter.notifyDataSetChanged();
        bottomBar.setVisibility(View.VISIBLE);
    }

    private void onThemeSettingClick(View view) {
        // The sheet opens only from loadThemeList's success handler, after the theme list has been
        // fetched.
        loadThemeList();
    }

    private void onTeacherSetClick(View view) {
        final List<Map<String, Object>> list = classAdapter.getSelectedItems();
        // At least one selected entry is needed, otherwise a warning is shown and nothing is
        // launched.
        if (list.size() < 1) {
            new SimpleWarningDialog((Activity) view.getContext()).showWarning(null, "请选择课日程");
            return;
        }

        // Set to false so the return from this screen does not reload the list through onResume;
        // onActivityResult reloads it on RESULT_OK instead.
        needsReload = false;
        Intent intent = new Intent(view.getContext(), TeacherListActivity.class);
        intent.putExtra("calendarclassidList", (Serializable) list);
        startActivityForResult(intent, REQUEST_TEACH_SET);
    }

    private void onClassroomSetClick(View view) {
        final List<Map<String, Object>> list = classAdapter.getSelectedItems();
        if (list.size() < 1) {
            new SimpleWarningDialog((Activity) view.getContext()).showWarning(null, "请选择课日程");
            return;
        }

        needsReload = false;
        Intent intent = new Intent(view.getContext(), ClassRoomActivity.class);
        // Tells the classroom screen which screen opened it, using this class's simple name.
        intent.putExtra("comefrom", this.getClass().getSimpleName());
        intent.putExtra("calendarclassidList", (Serializable) list);
        startActivityForResult(intent, REQUEST_CLASS_ROOM_SET);
    }

    private void hideBottomBar() {
        if (bottomBar != null) {
            // Leaving edit mode clears every selection and redraws the rows; the bar is hidden,
            // not removed.
            classAdapter.clearSelection();
            classAdapter.notifyDataSetChanged();
            bottomBar.setVisibility(View.GONE);
        }
    }

    private void showThemePopup() {
        if (themePopupBinding == null || themePopupLayout == null) {
            // Half of the decor view height at the moment the sheet is first built, used as its
            // height cap.
            final int maxHieght = this.getWindow().getDecorView().getHeight() / 2;

            // After each draw, a sheet taller than the cap has its height set to the cap and is
            // laid out again; with a decor height of 1920px the cap is 960px, so a 1200px sheet is
            // clamped to 960px.
            themePopupLayout = new RelativeLayout(this) {
                @Override
                protected void onDraw(Canvas canvas) {
                    super.onDraw(canvas);
                    // 强制调整，限制高度
                    if (themePopupBinding.getRoot().getHeight() > maxHieght) {
                        themePopupBinding.getRoot().getLayoutParams().height = maxHieght;
                        themePopupLayout.requestLayout();
                    }
                }
            };
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.BOTTOM;
            themePopupLayout.setLayoutParams(layoutParams);
            // The backdrop covers the screen behind the sheet, and a tap on it hides the whole
            // overlay.
            themePopupLayout.setBackground(new ColorDrawable(0x55000000));
            themePopupLayout.setOnClickListener(this::onThemeOverlayClick);

            themePopupBinding = PopwindowCalendarListThemeBinding.inflate(getLayoutInflater());
            themePopupBinding.idPopwindowThemeCencelTheme.setOnClickListener(this::onThemeCancelTheme);
            themePopupBinding.idPopwindowThemeCencel.setText("取消");
            themePopupBinding.idPopwindowThemeCencel.setOnClickListener(this::onThemeCancelClick);
            themePopupBinding.idPopwindowThemeAdd.setOnClickListener(this::showAddThemeDialog);

            // The adapter wraps themeList itself, so a refill plus notifyDataSetChanged updates
            // the rows.
            themeAdapter = new ThemeAdapter(context, themeList);
            themePopupBinding.idPopwindowThemeListview.setAdapter(themeAdapter);
            themePopupBinding.idPopwindowThemeListview.setSelector(new ColorDrawable(Color.TRANSPARENT));
            themePopupBinding.idPopwindowThemeListview.setOnItemClickListener(this::onThemeItemClick);
            themePopupBinding.idPopwindowThemeListview.setOnItemLongClickListener(this::onThemeItemLongClick);
            themePopupBinding.idPopwindowCount.setText("(" + themeAdapter.getCount() + ")");

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            themePopupLayout.addView(themePopupBinding.getRoot(), params);
            ((ViewGroup) this.getWindow().getDecorView()).addView(themePopupLayout);
        }
        // 调整高度
        if (themeList.size() == 0) {
            themePopupBinding.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
            themePopupBinding.idNoDataLayout.setVisibility(View.VISIBLE);
        } else {
            themePopupBinding.getRoot().getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
            themePopupBinding.idNoDataLayout.setVisibility(View.GONE);
        }
        themeAdapter.notifyDataSetChanged();
        themePopupBinding.getRoot().requestLayout();
        themePopupLayout.setVisibility(View.VISIBLE);
    }

    private void onThemeOverlayClick(View view) {
        // Only hides the overlay; its views and the theme list are kept for the next show.
        themePopupLayout.setVisibility(View.GONE);
    }

    private void onThemeCancelTheme(View view) {
        // The sheet hides first; with no selection a warning appears, otherwise a confirm dialog
        // whose OK clears the theme.
        themePopupLayout.setVisibility(View.GONE);

        if (classAdapter.getSelectedItems().size() == 0) {
            new SimpleWarningDialog(this).showWarning(null, "请选择课日程");
        } else {
            new DeleteTipDialog(context, "确定取消所选课日程主题？", this::onConfirmCancelTheme).showDialog();
        }

    }

    private void onConfirmCancelTheme(View view) {
        // An empty name makes updateThemeBatch send a blank theme and show the removal message.
        themeName = "";
        updateThemeBatch();
    }

    private void onThemeCancelClick(View view) {
        // Hides the sheet only while the button carries no tag.
        if (view.getTag() == null) themePopupLayout.setVisibility(View.GONE);
    }

    private void showAddThemeDialog(View anchor) {
        final Dialog builder = new Dialog(anchor.getContext());
        // The dialog's layout is inflated by hand, and its ensure button stays disabled until the
        // text is not blank.
        ViewGroup view = (ViewGroup) getLayoutInflater().inflate(R.layout.dialog_calendar_list_add_theme, null, false);

        final EditText id_dialog_gather_edit_add_temp = view.findViewById(R.id.id_dialog_gather_edit_add_temp);

        final View id_dialog_theme_cancel = view.findViewById(R.id.id_dialog_theme_cancel);
        final View id_dialog_theme_ensure = view.findViewById(R.id.id_dialog_theme_ensure);

        id_dialog_gather_edit_add_temp.setFocusable(true);
        id_dialog_gather_edit_add_temp.setFocusableInTouchMode(true);
        id_dialog_gather_edit_add_temp.requestFocus();

        // 延迟弹出小键盘
        anchor.postDelayed(() -> KeyboardUtils.showKeyboard(id_dialog_gather_edit_add_temp), 300);

        // Starts disabled because the field starts empty.
        id_dialog_theme_ensure.setEnabled(false);

        id_dialog_theme_cancel.setOnClickListener(cancelView -> builder.dismiss());

        id_dialog_gather_edit_add_temp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit re-checks the text; input of only spaces keeps the button disabled
                // with the pale background.
                if (!StringUtil.isBlank(s.toString())) {
                    id_dialog_theme_ensure.setBackgroundResource(R.drawable.shape_bg_cricle_green);
                    id_dialog_theme_ensure.setEnabled(true);
                } else {
                    id_dialog_theme_ensure.setBackgroundResource(R.drawable.shape_bg_b2dc9a);
                    id_dialog_theme_ensure.setEnabled(false);
                }
            }
        });

        id_dialog_theme_ensure.setOnClickListener(v -> submitNewTheme(id_dialog_gather_edit_add_temp, id_dialog_theme_ensure, builder, v));

        // The dialog is shown before its content is set; after that the window background is
        // cleared and the width is adjusted.
        builder.show();
        builder.setContentView(view);
        FrameLayout layout = (FrameLayout) builder.getWindow().getDecorView();
        layout.setBackground(new ColorDrawable(Color.TRANSPARENT));
        DialogUtil.setDialogWidth((Activity) view.getContext(), view);
    }

    private void submitNewTheme(EditText id_dialog_gather_edit_add_temp, View id_dialog_theme_ensure, Dialog builder, View view) {
        final String url = RequestUrl.CALENDAR_CLASS_THEME_ADD.getFullUrl();

        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        // The theme is added under the grade's className, which is null if the grade detail has
        // not loaded.
        argMap.put("classname", className);
        argMap.put("name", id_dialog_gather_edit_add_temp.getText().toString());
        PostRequestManager.postWithLoading(
                view.getContext(),
                url,
                argMap,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        // On success the theme list is fetched again, which refreshes the open
                        // sheet; the two known error codes map to their messages, and other
                        // failures show nothing here.
                        if (JsonUtils.isSuccess(response)) {
                            showToast("添加主题成功");
                            loadThemeList();
                        } else if (handleResponse(response).getCode() == 138001001) {
                            showToast("该主题已存在！");
                        } else if (handleResponse(response).getCode() == 138001003) {
                            showToast("主题不能为空！");
                        }

                        // The dialog closes whatever the outcome.
                        id_dialog_theme_ensure.setEnabled(false);
                        builder.dismiss();

                    }
                }
        );
    }

    private void onThemeItemClick(
            AdapterView<?> parent,
            View view,
            int position,
            long id) {
        // A theme can only be applied to selected entries; otherwise its name is stored, the
        // confirm dialog opens and the sheet is hidden.
        if (classAdapter.getSelectedItems().size() == 0) {
            new SimpleWarningDialog((Activity) parent.getContext()).showWarning(null, "请选择课日程");
        } else {
            // The name is read from the adapter's data at the clicked position, which is
            // themeList.
            themeName = (String) themeAdapter.getData().get(position).get("name");
            showThemeTipDialog();
            themePopupLayout.setVisibility(View.GONE);
        }
    }

    private boolean onThemeItemLongClick(
            AdapterView<?> parent,
            View view,
            int position,
            long id) {
        showDeleteMenu(view, position);
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    private void showDeleteMenu(final View view, int position) {
        // Saved here because the deletion runs later, after the confirm dialog.
        selectedPosition = position;
        // The menu popup is built once, and its whole view is the delete button.
        if (deletePopup == null) {
            View menuView = getLayoutInflater().inflate(R.layout.popwindow_delete, null, false);
            deletePopup = WindowUtil.createPopupWindow(menuView);
            deletePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            deletePopup.setOutsideTouchable(true);
            menuView.setOnClickListener(this::onDeleteMenuClick);
        }

        // 在按下位置附近弹出删除菜单
        int x = themeAdapter.touchX;
        int y = themeAdapter.touchY;
        // Horizontally 22dp left of the touch point; vertically, minus the row height plus touchY
        // moves the menu to the touch point, and minus 30dp lifts it above that point.
        deletePopup.showAsDropDown(view, x - DensityUtil.dip2px(this, 22), -view.getHeight() + y - DensityUtil.dip2px(this, 30));
    }

    private void onDeleteMenuClick(View view) {
        // The menu closes before the confirm dialog opens.
        deletePopup.dismiss();
        new DeleteTipDialog(view.getContext(), "确定删除该主题？", this::confirmDeleteTheme).showDialog();
    }

    private void confirmDeleteTheme(View view) {
        deleteTheme(selectedPosition);
    }

    private void deleteTheme(int position) {
        // The theme is looked up by the saved position in the current list, and only its "id" is
        // sent.
        Map<String, Object> map = themeAdapter.getData().get(position);
        String url = RequestUrl.CALENDAR_CLASS_THEME_DEL.getFullUrl();

        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("id", map.get("id"));
        PostRequestManager.postWithLoading(
                context,
                url,
                argMap,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        if (JsonUtils.isSuccess(response)) {
                            // A successful delete refetches the themes, which refreshes the open
                            // sheet.
                            loadThemeList();
                            showToast("删除主题成功");
                        } else {
                            showToast("删除主题失败");
                        }
                    }
                }
        );
    }

    /**
     * Renders theme names and records where each row was last pressed, so showDeleteMenu can place
     * its popup near the finger.
     */
    private static class ThemeAdapter extends SeldaVanBaseAdapter<ItemCalendarListThemeBinding> implements View.OnTouchListener {

        /**
         * Coordinates of the latest ACTION_DOWN, relative to the touched row; one pair is shared
         * by every row.
         */
        int touchX;
        int touchY;

        ThemeAdapter(Context context, List<Map<String, Object>> data) {
            super(context, data);
        }

        @Override
        public void bindItem(int position, ItemCalendarListThemeBinding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);
            itemViewBinding.idItemThemeName.setText((String) item.get("name"));
            // The same listener is attached to every row.
            itemViewBinding.getRoot().setOnTouchListener(this);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchX = (int) event.getX();
                touchY = (int) event.getY();
            }
            // Returns false so the list still receives the touch and fires its item click and
            // long-click callbacks.
            return false;
        }
    }

    public boolean isBottomBarShowing() {
        return bottomBar != null && bottomBar.getVisibility() == View.VISIBLE;
    }

    /**
     * Acts only in edit mode with at least one selection; otherwise the tip keeps whatever
     * visibility it had.
     */
    private void updateTipVisibility(TextView tipView) {
        final List<Map<String, Object>> list = classAdapter.getSelectedItems();

        // 判断日程末端时间与当前时间间隔大于2个月，显示提示
        if (isBottomBarShowing() && list != null && list.size() >= 1) {
            boolean isShow = false;
            int count = list.size();
            int[] dates = new int[list.size()];
            for (int i = 0; i < count; i++) {
                // Each "date" is parsed as a yyyyMMdd integer, so numeric order matches date order
                // and the last element after sorting is the latest date.
                dates[i] = Integer.parseInt((String) list.get(i).get("date"));
            }
            Arrays.sort(dates);
            int date = dates[count - 1];

            Calendar thisToday = Calendar.getInstance();
            // Today plus two months is the threshold.
            thisToday.add(Calendar.MONTH, 2);
            Calendar maxDay = Calendar.getInstance();
            maxDay.setTime(DateFormatUtil.parseDate(date + "", "yyyyMMdd"));
            // A negative difference means the latest selected date is after the threshold; a date
            // three months ahead gives a negative result and shows the tip.
            isShow = thisToday.getTimeInMillis() - maxDay.getTimeInMillis() < 0;

            if (isShow) {
                tipView.setVisibility(View.VISIBLE);
            } else {
                tipView.setVisibility(View.GONE);
            }
        }
    }

    private void showThemeTipDialog() {
        // %s receives the theme name, shown in a highlighted font.
        final String THEME_SET_TIP = "确定将所选课程主题设置为<font color='#f09125'>\"%s\"</font>?";
        // The dialog is built once; later calls only rewrite the content text and show it again.
        if (themeTipBinding == null || themeTipDialog == null) {
            themeTipDialog = new AlertDialog.Builder(context).create();
            themeTipDialog.setOnDismissListener(this::onThemeTipDismiss);
            themeTipBinding = DialogCalendarListTipBinding.inflate(getLayoutInflater());
            themeTipBinding.idDialogThemeTipContent.setText(Html.fromHtml(String.format(THEME_SET_TIP, themeName)));
            // 设置时间大于2个月提示
            final Spanned text = Html.fromHtml("<font color=#ff0000><b>*</b></font> 所选课日程间隔大于两个月，请谨慎设置。");
            themeTipBinding.idSetDateTipTv.setText(text);
            // Starts hidden; updateTipVisibility below decides after the dialog is shown.
            themeTipBinding.idSetDateTipTv.setVisibility(View.GONE);
            themeTipBinding.idDialogThemeTipCancel.setOnClickListener(view -> onThemeTipCancel(view));
            themeTipBinding.idDialogThemeTipEnsure.setOnClickListener(view -> onThemeTipConfirm(view));
            themeTipDialog.setCanceledOnTouchOutside(true);
            // Shown before setContentView, the same order used for the add-theme dialog.
            themeTipDialog.show();
            themeTipDialog.setContentView(themeTipBinding.getRoot());
            DialogUtil.setDialogWidth(this, themeTipBinding.getRoot());
        } else {
            themeTipBinding.idDialogThemeTipContent.setText(Html.fromHtml(String.format(THEME_SET_TIP, themeName)));
            themeTipDialog.show();
        }

        // Runs on every show, with the current selection.
        updateTipVisibility(themeTipBinding.idSetDateTipTv);
    }

    private void onThemeTipDismiss(DialogInterface dialog) {
        // Hides the tip on every dismiss, so each show starts with it hidden.
        if (themeTipBinding != null) {
            themeTipBinding.idSetDateTipTv.setVisibility(View.GONE);
        }
    }

    private void onThemeTipCancel(View view) {
        themeTipDialog.dismiss();
        // Cancelling drops the chosen theme name.
        themeName = null;
    }

    private void onThemeTipConfirm(View view) {
        // Checks the selection again before sending the batch update.
        if (classAdapter.getSelectedItems().size() == 0) {
            showToast("请选择修改的课日程");
            return;
        }

        updateThemeBatch();
    }


}
