/*
 * Shows the workbench screen: a list of task entries with live counts and a message icon whose
 * image shows whether unread messages exist. setupViews passes the entries to
 * UserRightUtil.applyVisibility with their right codes, shows the join/create button only for
 * company type "1", and binds each entry to the activity it opens. Between onStart and onStop a
 * Handler loop calls loadWorkbenchList about every 10 seconds, and a RetryBean event with retry
 * set adds an extra call. Each successful response goes to updateCounts, which writes counts into
 * the binding by item type. onResume then hides the divider of the last visible entry.
 */
package com.seldavan.activity.controller.slide;

import android.content.Intent;
import android.os.Handler;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.daily.sales.CustomSearchListNewActivity;
import com.seldavan.activity.login.SelectCompany2Activity;
import com.seldavan.activity.workbench.contracttip.ContractTipListActivity;
import com.seldavan.activity.workbench.endingclass.EndingClassListActivity;
import com.seldavan.activity.workbench.gradeEndRemind.GradeEndRemindActivity;
import com.seldavan.activity.workbench.gradeStudentEndRemind.GradeStudentEndRemindActivity;
import com.seldavan.activity.workbench.leavedeal.WorkLeaveActivity;
import com.seldavan.activity.workbench.message.MessageActivity;
import com.seldavan.activity.workbench.rowclass.RowClassToDealActivity;
import com.seldavan.activity.workbench.studentClassHourRemind.StudentClassHourRemindActivity;
import com.seldavan.activity.workbench.todayfollow.FollowActivity;
import com.seldavan.activity.workbench.todaytry.TodayTryListActivity;
import com.seldavan.databinding.SlidefragmentWorkPlatformNewBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.connect.RetryBean;
import com.seldavan.util.common.connect.TimeOutManager_1;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Relies on the TitleFragment base for binding and for the timeOutManager field that
 * loadWorkbenchList assigns.
 */
public class WorkPlatformFragment extends TitleFragment<SlidefragmentWorkPlatformNewBinding> {

    /**
     * Created with no Looper argument, so refreshTask runs on the looper of the thread that
     * constructed the fragment.
     */
    private final Handler handler = new Handler();

    /**
     * Reposts itself after each load, so once posted it repeats until a removeCallbacks call drops
     * the pending post.
     */
    private final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            loadWorkbenchList();
            // The delay is in milliseconds, so a new request goes out 10 seconds after the
            // previous one was sent, whether or not that one has answered.
            handler.postDelayed(this, 10000);
        }
    };

    @Override
    public void setupViews() {
        // The base setup runs first, so binding and topBinding exist before the title bar is
        // changed.
        super.setupViews();
        binding.topBinding.idFragmentListTitleTextview.setText("工作台");
        binding.topBinding.idFragmentListAddLl.setVisibility(View.VISIBLE);
        // 初始设置为无消息图标
        binding.topBinding.idFragmentListAddView.setImageResource(R.mipmap.ic_no_message);
        binding.topBinding.idFragmentListAddView.setOnClickListener(this::openMessage);
        binding.idJoinCreate.setOnClickListener(this::openSelectCompany);
        // Pairs each entry layout with the right code that decides its visibility.
        List<UserRightUtil.ViewHolder> viewHolderList = new ArrayList<>();

        viewHolderList.add(new UserRightUtil.ViewHolder(binding.idWorkplatformTodaySalesLayout, FunctionCodeUtil.right_arrange_sales.getCode()));
        viewHolderList.add(new UserRightUtil.ViewHolder(binding.idWorkplatformFollowLayout, FunctionCodeUtil.right_parent_follow.getCode()));
        viewHolderList.add(new UserRightUtil.ViewHolder(binding.idWorkplatformTodayTryLayout, FunctionCodeUtil.right_appointment.getCode()));
        viewHolderList.add(new UserRightUtil.ViewHolder(binding.idWorkplatformRowClassLayout, FunctionCodeUtil.right_arrange_class.getCode()));
        viewHolderList.add(new UserRightUtil.ViewHolder(binding.idWorkplatformEndingclassLayout, FunctionCodeUtil.right_calendarclass_sign_student.getCode()));
        viewHolderList.add(new UserRightUtil.ViewHolder(binding.idWorkplatformTodayLeaveLayout, FunctionCodeUtil.right_calendarclass_leave.getCode()));
        // Contract renewal is checked against the same right code as today's sales, so the two
        // entries share one permission.
        viewHolderList.add(new UserRightUtil.ViewHolder(binding.idWorkplatformContractContinueLayout, FunctionCodeUtil.right_arrange_sales.getCode()));
        // When one of these three App flags is off, its layout is left out of the list and keeps
        // the visibility it already has.
        if (App.gradeEndRemind) {
            viewHolderList.add(new UserRightUtil.ViewHolder(binding.idWorkplatformGradeEndRemindLayout, FunctionCodeUtil.right_grade_manage.getCode()));
        }
        if (App.gradeStudentEndRemind) {
            viewHolderList.add(new UserRightUtil.ViewHolder(binding.idWorkplatformGradeStudentEndRemindLayout, FunctionCodeUtil.right_arrange_class.getCode()));
        }
        if (App.balanceLimitedRemind) {
            viewHolderList.add(new UserRightUtil.ViewHolder(binding.idWorkplatformStudentClassHourRemindLayout, FunctionCodeUtil.right_arrange_class.getCode()));
        }
        UserRightUtil.applyVisibility(viewHolderList);

        // Written as a constant compare, so a null App.companyType hides the button instead of
        // throwing.
        if ("1".equals(App.companyType)) {
            binding.idJoinCreate.setVisibility(View.VISIBLE);
        } else {
            binding.idJoinCreate.setVisibility(View.GONE);
        }

        bindClickListeners();
        // Puts the scroll view back at the top every time the views are set up.
        binding.idScrollView.smoothScrollTo(0, 0);
    }

    private void openMessage(View view) {
        Intent intent = new Intent(getActivity(), MessageActivity.class);
        startActivity(intent);
    }

    private void openSelectCompany(View view) {
        Intent intent = new Intent(getActivity(), SelectCompany2Activity.class);
        startActivity(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // post with no delay starts the loop on the next handler turn, so the first load comes
        // right after start and not after 10 seconds.
        handler.post(refreshTask); // 启动轮询
        // Registration here is paired with unregister in onStop, so a fragment that is stopped and
        // started again is never registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs after setupViews has applied right-based visibility, so it sees the final shown
        // set. The array lists every item layout, including the three that are only
        // permission-checked under the App flags.
        updateDividers(
                R.id.id_platform_list,
                new int[]{
                        R.id.id_workplatform_today_sales_layout,
                        R.id.id_workplatform_follow_layout,
                        R.id.id_workplatform_today_try_layout,
                        R.id.id_workplatform_row_class_layout,
                        R.id.id_workplatform_endingclass_layout,
                        R.id.id_workplatform_today_leave_layout,
                        R.id.id_workplatform_contract_continue_layout,
                        R.id.id_workplatform_grade_end_remind_layout,
                        R.id.id_workplatform_grade_student_end_remind_layout,
                        R.id.id_workplatform_student_class_hour_remind_layout
                }
        );

    }

    private boolean pollingActive = true;

    @Override
    public void onPause() {
        super.onPause();
        if (!pollingActive) {
            handler.removeCallbacks(refreshTask);
            pollingActive = false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the pending repost and ends the loop, but a request already sent can still
        // return and update the views.
        handler.removeCallbacks(refreshTask); // 停止轮询
        // After this no RetryBean event reaches the fragment until onStart registers it again.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        // A pending post would otherwise hold the Runnable, and through it the fragment, after
        // destruction.
        super.onDestroy();
        // 彻底清理资源
        handler.removeCallbacks(refreshTask);
    }

    /**
     * Uses EventBus's default thread mode, so it runs on the thread that posted the event. Events
     * with retry false are ignored.
     */
    @Subscribe
    public void onEventMainThread(RetryBean event) {
        if (event.retry) {
            // This extra load does not move the 10-second schedule, so the next polled load still
            // comes on time.
            loadWorkbenchList();
        }
    }

    /**
     * Called at the end of setupViews. Every entry gets a listener, including any that are hidden,
     * and a hidden view gets no clicks.
     */
    private void bindClickListeners() {
        binding.idWorkplatformEndingclassLayout.setOnClickListener(this::openEndingClass);
        binding.idWorkplatformFollowLayout.setOnClickListener(this::openFollow);
        binding.idWorkplatformTodayTryLayout.setOnClickListener(this::openTodayTry);
        binding.idWorkplatformTodaySalesLayout.setOnClickListener(this::openTodaySales);
        binding.idWorkplatformTodayLeaveLayout.setOnClickListener(this::openTodayLeave);
        binding.idWorkplatformRowClassLayout.setOnClickListener(this::openRowClass);
        binding.idWorkplatformContractContinueLayout.setOnClickListener(this::openContractTip);
        binding.idWorkplatformGradeEndRemindLayout.setOnClickListener(this::openGradeEndRemind);
        binding.idWorkplatformGradeStudentEndRemindLayout.setOnClickListener(this::openGradeStudentEndRemind);
        binding.idWorkplatformStudentClassHourRemindLayout.setOnClickListener(this::openStudentClassHourRemind);
        // This replaces the listener set in setupViews. Both open SelectCompany2Activity.
        binding.idJoinCreate.setOnClickListener(this::openSelectCompanyJoin);
    }

    private void openEndingClass(View view) {
        Intent intent = new Intent(getActivity(), EndingClassListActivity.class);
        // Only this entry tells the opened activity where it was started from.
        intent.putExtra("comefrom", "WorkPlatformFragment");
        startActivity(intent);
    }

    private void openFollow(View view) {
        startActivity(new Intent(getActivity(), FollowActivity.class));
    }

    private void openTodayTry(View view) {
        startActivity(new Intent(getActivity(), TodayTryListActivity.class));
    }

    private void openTodaySales(View view) {
        startActivity(new Intent(getActivity(), CustomSearchListNewActivity.class));
    }

    private void openTodayLeave(View view) {
        startActivity(new Intent(getActivity(), WorkLeaveActivity.class));
    }

    private void openRowClass(View view) {
        startActivity(new Intent(getActivity(), RowClassToDealActivity.class));
    }


    private void openContractTip(View view) {
        startActivity(new Intent(getActivity(), ContractTipListActivity.class));
    }

    private void openGradeEndRemind(View view) {
        startActivity(new Intent(getActivity(), GradeEndRemindActivity.class));
    }

    private void openGradeStudentEndRemind(View view) {
        startActivity(new Intent(getActivity(), GradeStudentEndRemindActivity.class));
    }

    private void openStudentClassHourRemind(View view) {
        startActivity(new Intent(getActivity(), StudentClassHourRemindActivity.class));
    }

    private void openSelectCompanyJoin(View view) {
        startActivity(new Intent(getActivity(), SelectCompany2Activity.class));
    }

    private void loadWorkbenchList() {
        // A new manager is made on each call and stored in the shared field. The callbacks read
        // that field when they run, so a late response marks whichever manager is current by then.
        timeOutManager = new TimeOutManager_1(getActivity());
        timeOutManager.setTimeOutCallBack(() -> {

        });

        String url = RequestUrl.WORKBENCH_LIST.getFullUrl();
        // Copies the shared request parameters into a new map, so adding "theversion" does not
        // change App.requestParams for other requests.
        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("theversion", "1");

        PostRequestManager.post(getActivity(), url, argMap,
                false,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject result) {
                        // Marked on both success and error, so a reply of any kind counts as an
                        // answer for the timeout manager.
                        timeOutManager.markSuccess(true);
                        // A response that JsonUtils does not accept leaves all counts and the icon
                        // as they were.
                        if (JsonUtils.isSuccess(result)) {
                            updateCounts(result);
                        }
                    }

                    @Override
                    public void onError(VolleyError error) {
                        timeOutManager.markSuccess(true);
                    }
                });
    }

    /**
     * Walks the "data" array. An item is used only when it has all of type, count and extracount,
     * and a type with no case is skipped. For {"type":2,"count":5,"extracount":3} the ending-class
     * entry shows "3", while {"type":4,"count":5,"extracount":3} shows "5" on the follow entry.
     */
    private void updateCounts(JSONObject result) {
        if (result.has("data")) {
            JSONArray jsonArr = result.optJSONArray("data");
            int length = jsonArr.length();

            for (int i = 0; i < length; i++) {
                JSONObject jsonObj = jsonArr.optJSONObject(i);
                if (jsonObj.has("type") && jsonObj.has("count") && jsonObj.has("extracount")) {
                    // optInt defaults to 0 when a value cannot be read as an int, so such a count
                    // shows as "0".
                    int type = jsonObj.optInt("type", 0);
                    int count = jsonObj.optInt("count", 0);
                    int extracount = jsonObj.optInt("extracount", 0);

                    // 界面已销毁则不再更新
                    if (binding == null) return;

                    // The binding check just above returns from the whole method, not just the
                    // loop, once the views are gone.
                    switch (type) {
                        case 4: // 跟进客户
                            binding.idWorkplatformFollowTimeTextview.setText(count + "");
                            break;
                        case 9: // 合同到期
                            binding.idWorkplatformContractContinueTextview.setText(count + "");
                            break;
                        case 5: // 约课
                            binding.idWorkplatformTodayTryTimeTextview.setText(count + "");
                            break;
                        case 6: // 销售业务办理
                            binding.idWorkplatformTodaySalesTimeTextview.setText(count + "");
                            break;
                        case 3: // 今日请假
                            binding.idWorkplatformTodayLeaveTimeTextview.setText(count + "");
                            break;
                        case 7: // 预排班未处理
                            binding.idWorkplatformRowClassTextview.setText(count + "");
                            break;
                        case 2: // 待结束课程
                            // Only type 2 shows extracount; every other type shows count.
                            binding.idWorkplatformEndingclassTimeTextview.setText(extracount + "");
                            break;
                        case 10: // 年级结束提醒
                            binding.idWorkplatformGradeEndRemindTextview.setText(count + "");
                            break;
                        case 11: // 年级学员结束提醒
                            binding.idWorkplatformGradeStudentEndRemindTextview.setText(count + "");
                            break;
                        case 12: // 学员课时消耗提醒
                            binding.idWorkplatformStudentClassHourRemindTextview.setText(count + "");
                            break;
                        // Type 8 changes no count text. It sets the message icon, and a count of 0
                        // restores the no-message image, so the icon follows each poll.
                        case 8:
                            // 根据是否有未读消息设置图标
                            if (count > 0) {
                                binding.topBinding.idFragmentListAddView.setImageResource(R.mipmap.ic_have_message);
                            } else {
                                binding.topBinding.idFragmentListAddView.setImageResource(R.mipmap.ic_no_message);
                            }
                            break;
                    }
                }
            }
        }
    }


    // 隐藏最后一个可见项的分隔线；全部不可见时隐藏整个列表
    private void updateDividers(int parentView, int[] ids) {

        // Keeps the last visible layout in array order. If only the first seven entries are
        // visible, this ends on the contract renewal layout.
        LinearLayout lastShowLinearLayout = null;
        for (int id : ids) {
            // Looks the view up in the activity's whole view tree rather than the binding, and a
            // missing id gives null, which counts as not visible.
            LinearLayout linearLayout = getActivity().findViewById(id);
            if (linearLayout != null && linearLayout.getVisibility() == View.VISIBLE) {
                lastShowLinearLayout = linearLayout;
            }
        }
        if (lastShowLinearLayout != null) {
            // 隐藏最后一个可见项的分隔线
            View trueline = lastShowLinearLayout.findViewWithTag("trueline");
            trueline.setVisibility(View.GONE);
        } else {
            // When no entry is visible, the whole list container is hidden. The method only ever
            // sets views to GONE and never makes them visible again.
            getActivity().findViewById(parentView).setVisibility(View.GONE);
        }
    }


}
