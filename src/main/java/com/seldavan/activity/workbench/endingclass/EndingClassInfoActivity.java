/*
 * Shows the sign-in sheet of one class session and lets staff sign students in, undo a sign-in,
 * and apply for or approve leave. Every load posts the session id and the current search text.
 * renderDetail then replaces detailMap and both student lists, fills the header card and rebinds
 * the adapter of whichever tab is visible, and onResume starts such a load each time the screen
 * returns. Regular and trial students share one swipe-menu list. A menu tap first copies the row's
 * student id, status and close flag into fields that the sign, leave-dialog and leave-request
 * methods read later, so those fields describe the last row tapped. A successful sign patches that
 * row in place, while unsign and leave requests reload the whole sheet.
 */
package com.seldavan.activity.workbench.endingclass;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.EndClassAdapter;
import com.seldavan.activity.adapter.EndClassTryAdapter;
import com.seldavan.activity.daily.classcalendar.CalendarClassDetailActivity;
import com.seldavan.activity.util.SharedPreferenceUtil;
import com.seldavan.databinding.ActivityEndingClassInfoBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.DowmLoadChannelUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.LeaveDialogManager;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.component.swipemenulistview.SwipeMenu;
import com.seldavan.util.component.swipemenulistview.SwipeMenuAdapter;
import com.seldavan.util.component.swipemenulistview.SwipeMenuCreator;
import com.seldavan.util.component.swipemenulistview.SwipeMenuLayout;
import com.seldavan.util.component.swipemenulistview.SwipeMenuUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing LeaveDialogManager.IDetermine lets the leave dialog hand its confirmation back
 * through onDetermine, which routes it either to an approval or to a new leave request.
 */
public class EndingClassInfoActivity extends BaseActivity<ActivityEndingClassInfoBinding> implements LeaveDialogManager.IDetermine {

    private EditText searchEdit;
    private ImageView clearIcon;
    private View dividerView;
    /**
     * Search text sent as "filter" on each load. It stays null until the first edit and becomes an
     * empty string once the box is cleared.
     */
    private String searchFilter;
    /**
     * Session id read from the launch extras; every request made by this screen carries it.
     */
    private String calendarClassId;
    /**
     * Only the value "tadaytry" is checked. When both tabs are available, it opens the trial tab
     * first.
     */
    private String actionType;
    /**
     * Null until the first successful load, which is why both bind methods check it before passing
     * the class name and start status to the adapters.
     */
    private Map<String, Object> detailMap;
    /**
     * Starts as an empty list so the regular tab can be bound before any data arrives.
     * renderDetail then swaps in the list from the response, which is null when the response has
     * none.
     */
    private List<Map<String, Object>> standardStudents = new ArrayList<>();
    /**
     * Null until the first load, unlike the regular list, which starts empty.
     */
    private List<Map<String, Object>> demoStudents;
    /**
     * Set only by pull-to-refresh and cleared by the next load that returns code 0, which also
     * ends the refresh animation.
     */
    private boolean refreshing = false;
    /**
     * Built while the activity is constructed, so its delayed posts run on the UI thread.
     */
    private final Handler handler = new Handler();

    /**
     * Captured in onDetermine so that a successful approve or apply request can dismiss the dialog
     * that asked for it.
     */
    private Dialog leaveDialog;
    /**
     * The confirm button from the same callback. submitLeave re-enables it when the request fails
     * while the dialog is still open.
     */
    private View confirmView;

    /**
     * Student of the last swiped row. The sign confirmations, loadLeaveInfo, approveLeave and
     * submitLeave all read this field instead of taking the student as an argument.
     */
    private String studentId;
    /**
     * Close flag of the last swiped row. The value "1" makes onLeaveRequest skip the dialog and
     * apply for leave straight away.
     */
    private String isClose;
    private String versionCode;
    /**
     * Replaced on every showLeaveDialog call. applyLeaveInfo configures this instance when the
     * leave-info response arrives, after the dialog is already shown.
     */
    private LeaveDialogManager leaveDialogManager;

    /**
     * The three rights are read once in onCreate, and initViews uses them to decide which tabs
     * appear.
     */
    private boolean hasSignRight;
    private boolean hasModifyRight;
    private boolean hasLeaveRight;
    /**
     * Status of the last swiped row. "2" marks a leave that was already submitted; it puts the
     * dialog in review mode and sends its confirmation to approveLeave.
     */
    private String studentStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Rights must be known before initViews runs, because it hides the regular tab for users
        // without them.
        hasSignRight = UserRightUtil.hasRight(FunctionCodeUtil.right_calendarclass_sign_student.getCode());
        hasModifyRight = UserRightUtil.hasRight(FunctionCodeUtil.right_super_modi.getCode());
        hasLeaveRight = UserRightUtil.hasRight(FunctionCodeUtil.right_calendarclass_leave.getCode());
        // getExtras() is dereferenced directly, so the launching intent must carry extras holding
        // the session id.
        calendarClassId = getIntent().getExtras().getString("calendarclassid");
        actionType = getIntent().getStringExtra("action");
        setupActionBar();
        // initViews may call switchTab, which binds an adapter before any data has loaded.
        initViews();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first load of the sheet also happens here, right after onCreate. The sheet is
        // reloaded whenever the user comes back from a screen opened from it.
        loadCalendarClassDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the request code used by onCardHeadClick to open the session detail screen.
        if(requestCode==100){
            if(resultCode==RESULT_OK){
                String isend = data.getStringExtra("isclose");
                // When the detail screen reports the session as closed ("1"), this screen is
                // replaced by WaitEndingClassInfoActivity for the same session and finished, so
                // Back does not return here.
                if("1".equals(isend)){
                    Intent intent = new Intent(context,WaitEndingClassInfoActivity.class);
                    intent.putExtra("calendarclassid", calendarClassId);
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    /**
     * Focus changes fire on both gain and loss, so the guide cover is re-placed and re-checked
     * each time. The 50 ms post runs that work after this callback has returned rather than inside
     * it.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // onWindowFocusChanged回调之后手动设置引导页topMargin
        handler.postDelayed(() -> refreshGuideCover(), 50);
    }

    /**
     * 根据cardHead高度动态定位引导页
     */
    private void refreshGuideCover(){
        // The header height is turned into dp, 74 dp are added, and the sum goes back to px as the
        // guide item's top margin. If DensityUtil scales by a density of 2, a 300 px header gives
        // 150 + 74 = 224 dp, so the margin is 448 px.
        int headHeightPx = binding.idCardHeadLayout.getHeight();
        int headHeightDp = DensityUtil.px2dip(context,headHeightPx);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.idLeftItem.getLayoutParams();

        layoutParams.topMargin = DensityUtil.dip2px(context,headHeightDp + 74);
        // requestLayout is needed because changing a LayoutParams field alone does not run a new
        // layout pass.
        binding.idLeftItem.requestLayout();

        versionCode = DowmLoadChannelUtil.getVersionCode(context);
        // 读取老版本号
        String vercode = SharedPreferenceUtil.getString("VERSIONGUIDE");

        // The cover shows whenever the saved guide version is missing or differs from the
        // installed one. onCoverClick saves the current value, so the cover stays hidden until the
        // version changes.
        if(!versionCode.equals(vercode)){
            binding.idCoverLayout.setVisibility(View.VISIBLE);
        }else{
            binding.idCoverLayout.setVisibility(View.GONE);
        }
    }

    private void initViews(){
        // The search widgets live in the scroll view's header view, not in the binding, so they
        // are looked up by id there.
        View view = binding.idScrollView.getHeadView();
        searchEdit = view.findViewById(R.id.id_custom_search_edittext);
        RelativeLayout idClearLayout = view.findViewById(R.id.id_clear_layout);
        clearIcon = view.findViewById(R.id.id_custom_search_clear_iamgeview);
        dividerView = view.findViewById(R.id.id_divider_view);
        LinearLayout idSearchLayout=view.findViewById(R.id.id_search_layout);
        ImageView id_serach_iv=view.findViewById(R.id.id_serach_iv);
        // Pull-to-refresh sets the refreshing flag so that the resulting load can end the refresh
        // animation.
        binding.idScrollView.setonRefreshListener(()-> onRefreshRequested());
        searchEdit.setOnEditorActionListener((v,actionId,event)-> onSearchEditorAction(v,actionId,event));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // Every edit updates searchFilter, but only emptying the box reloads at once.
                // Non-blank text is sent only by the search key or the search button.
                searchFilter = searchEdit.getText().toString();
                if (StringUtil.isBlank(searchFilter)) {
                    clearIcon.setVisibility(View.GONE);
                    dividerView.setVisibility(View.GONE);
                    id_serach_iv.setBackgroundResource(R.mipmap.ic_search_gray);
                    loadCalendarClassDetail();
                } else if(searchFilter.length()>0) {
                    clearIcon.setVisibility(View.VISIBLE);
                    dividerView.setVisibility(View.VISIBLE);
                    id_serach_iv.setBackgroundResource(R.mipmap.ic_search_white);
                }
            }
        });
        // Setting empty text fires the watcher above, which hides the clear icon and reloads with
        // an empty filter.
        idClearLayout.setOnClickListener(v->onClearSearchClick(v));
        idSearchLayout.setOnClickListener(v->onSearchClick(v));

        // Each row's view type picks its swipe items, and onMenuItemClick decodes the tapped index
        // using the same type.
        SwipeMenuCreator creator = menu-> createSwipeMenu( menu);
        binding.idEndingClassInfoStudentList.setMenuCreator(creator);
        binding.idEndingClassInfoStudentList.setOnMenuItemClickListener((position,menu,index)-> onMenuItemClick(position,menu,index));

        binding.idCoverLayout.setOnClickListener(v->onCoverClick(v));
        binding.idNormalText.setOnClickListener(v->onNormalTabClick(v));
        binding.idTryText.setOnClickListener(v->onTryTabClick(v));
        binding.idCardHeadLayout.setOnClickListener(v->onCardHeadClick(v));

        // Both tabs appear with the modify right, or with both the leave and the sign rights.
        // Otherwise only the trial count and the trial list are shown.
        if(hasModifyRight||(hasLeaveRight&&hasSignRight)){
            binding.idNormalTryLayout.setVisibility(View.VISIBLE);
            binding.idLineLayout.setVisibility(View.VISIBLE);
            binding.idTryOnlyLayout.setVisibility(View.GONE);
            // Without this action, the tab shown first is whatever the layout makes visible, and
            // renderDetail later binds by idNormalView's visibility.
            if("tadaytry".equals(actionType)){
                switchTab(1);
            }
        }else{
            binding.idNormalTryLayout.setVisibility(View.GONE);
            binding.idLineLayout.setVisibility(View.GONE);
            binding.idTryOnlyLayout.setVisibility(View.VISIBLE);
            switchTab(1);
        }

        // Only the grade label is made bold, once here, while its text is set again on each
        // render.
        TextViewUtil.makeBold(binding.idEndingClassInfoGrade);


    }

    private void onRefreshRequested() {
        refreshing = true;
        loadCalendarClassDetail();
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns true only for the search action, so the keyboard's other actions keep their
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            KeyboardUtils.hideKeyboard(searchEdit);
            loadCalendarClassDetail();
            return true;
        }
        return false;
    }

    private void onClearSearchClick(View v) {
        searchEdit.setText("");
    }

    private void onSearchClick(View v) {
        KeyboardUtils.hideKeyboard(searchEdit);
        loadCalendarClassDetail();
    }


    private void createSwipeMenu(SwipeMenu menu){
        // View types 0 to 6 are passed unchanged to SwipeMenuUtil; any other type gets no items.
        switch (menu.getViewType()){
            case 0:
                SwipeMenuUtil.addMenuItems(this,0,menu);
                break;
            case 1:
                SwipeMenuUtil.addMenuItems(this,1,menu);
                break;
            case 2:
                SwipeMenuUtil.addMenuItems(this,2,menu);
                break;
            case 3:
                SwipeMenuUtil.addMenuItems(this,3,menu);
                break;
            case 4:
                SwipeMenuUtil.addMenuItems(this,4,menu);
                break;
            case 5:
                SwipeMenuUtil.addMenuItems(this,5,menu);
                break;
            case 6:
                SwipeMenuUtil.addMenuItems(this,6,menu);
                break;
        }
    }

    private boolean onMenuItemClick(int position, SwipeMenu menu, int index){

        Map<String, Object> itemMap;
        // The visible tab decides which list the position indexes, so the adapter's positions must
        // match the order of standardStudents or demoStudents.
        if(binding.idNormalView.getVisibility()==View.VISIBLE){
            itemMap = standardStudents.get(position);
        }else{
            itemMap = demoStudents.get(position);
        }
        // These fields outlive this call. The confirmation dialogs, the leave dialog and its
        // requests read them later, so a second swipe before confirming changes what they act on.
        studentId = (String) itemMap.get("studentid");
        String studentstatus = (String) itemMap.get("studentstatus");
        studentStatus=studentstatus;
        isClose = (String) itemMap.get("isclose");
        String classfee = (String) itemMap.get("classfee");
        String leavetime = (String) itemMap.get("leavetime");
        // leavetime is stored as yyyyMMddHHmmss and shown only as month and day in the prompt
        // below.
        String time = DateFormatUtil.convertDateFormat(leavetime,"yyyyMMddHHmmss","MM月dd日");

        // Types without a case here, including 6, fall through with no action.
        switch (menu.getViewType()) {
            case 0:
                if(index==0){
                    // Status "4" is a leave submitted by the parent, per the prompt, so index 0
                    // asks before turning it into a sign-in. Any other status signs at once.
                    if("4".equals(studentstatus)){
                        DeleteTipDialog dialog = new DeleteTipDialog(context,
                                "该学员家长在"+time+"提交请假是否改为签到？", view -> onStatusFourSignConfirm(position,view));
                        dialog.showDialog();
                    }else{
                        signStudent(studentId,position);
                    }
                }
                break;
            case 1:
                // On this type the first item always asks first with the same leave prompt; the
                // other item opens the leave flow.
                if (index == 0) {
                    DeleteTipDialog dialog = new DeleteTipDialog(context,
                            "该学员家长在"+time+"提交请假是否改为签到？", view -> onNormalSignConfirm(position,view));
                    dialog.showDialog();
                } else {
                    onLeaveRequest(studentstatus,classfee);
                }
                break;
            case 2:
                // Index 0 opens the leave flow, and any other index undoes the sign-in.
                if (index == 0) {
                    onLeaveRequest(studentstatus,classfee);
                } else {
                    unsignStudent(studentId);
                }
                break;
            case 3:
                if (index == 0) {
                    onLeaveRequest(studentstatus,classfee);
                }
                break;
            case 4:
                // Index 0 signs without a prompt; any other index opens the leave flow.
                if (index == 0) {
                    signStudent(studentId,position);
                } else {
                    onLeaveRequest(studentstatus,classfee);
                }
                break;
            case 5:
                if (index == 0) {
                    unsignStudent(studentId);
                }
                break;
        }
        return false;
    }

    private void onNormalSignConfirm(int position,View v){
        // Uses the studentId field captured at swipe time, together with the position captured in
        // the lambda.
        signStudent(studentId,position);
    }


    private void onStatusFourSignConfirm(int position,View v){
        signStudent(studentId,position);
    }

    /**
     * 点击关闭引导页
     */
    private void onCoverClick(View v){
        binding.idCoverLayout.setVisibility(View.GONE);
        // Saving the current version is what keeps refreshGuideCover from showing the cover again.
        SharedPreferenceUtil.putString("VERSIONGUIDE",versionCode);
    }

    /**
     * 点击切换签到列表
     */
    private void onNormalTabClick(View v){
        switchTab(0);
    }
    private void onTryTabClick(View v){
        switchTab(1);
    }

    /**
     * 点击课程卡片
     */
    private void onCardHeadClick(View v){
        Intent intent = new Intent(context, CalendarClassDetailActivity.class);
        intent.putExtra("calendarclassid", calendarClassId);
        // Request code 100 ties the result to onActivityResult, which may replace this screen when
        // the session was closed.
        startActivityForResult(intent, 100);
    }

    private void switchTab(int type){
        // 0 selects the regular tab; any other value selects trial. The unselected marker is made
        // INVISIBLE, not GONE, and renderDetail reads that visibility to choose which list to
        // rebind.
        if(type == 0){ // 切换到正式学员列表
            binding.idNormalText.setTextColor(getResources().getColor(R.color.color_70bf41));
            binding.idTryText.setTextColor(getResources().getColor(R.color.color_666666));
            binding.idNormalView.setVisibility(View.VISIBLE);
            binding.idTryView.setVisibility(View.INVISIBLE);
            // A new adapter is built on each switch from the current list.
            bindNormalAdapter();
        }else{
            binding.idNormalText.setTextColor(getResources().getColor(R.color.color_666666));
            binding.idTryText.setTextColor(getResources().getColor(R.color.color_70bf41));
            binding.idNormalView.setVisibility(View.INVISIBLE);
            binding.idTryView.setVisibility(View.VISIBLE);
            bindTryAdapter();
        }
    }

    private void setupActionBar() {
        // The right-side image opens the sign record screen for this session.
        setupTitleWithRightImage("课程签到表",R.mipmap.ic_confirm_clock,view->onSignRecordClick(view));
    }

    private void onSignRecordClick(View v){
        Intent intent = new Intent(this, StudentEnsureRecordActivity.class);
        intent.putExtra("calendarclassid", calendarClassId);
        startActivity(intent);
    }

    private void renderDetail(JSONObject result) {
        // Keys with a string value name a field to copy as is. Keys with a list value name the
        // fields to copy from each element of that array, which is why teachers is read back below
        // as a list of maps holding teachername.
        Map<String, Object> keyMap = new ArrayMap<>();
        keyMap.put("calendarclassid", "calendarclassid");
        keyMap.put("startstatus","startstatus");
        keyMap.put("status","status");
        keyMap.put("gradeid",  "gradeid");
        keyMap.put("gradename",  "gradename");
        keyMap.put("classid",  "classid");
        keyMap.put("classname",  "classname");
        keyMap.put("classroomname",  "classroomname");
        keyMap.put("periodstarttime",  "periodstarttime");
        keyMap.put("periodendtime",  "periodendtime");
        keyMap.put("date",  "date");
        keyMap.put("theme",  "theme");
        keyMap.put("toarchivetime",  "toarchivetime");
        keyMap.put("operatetime",  "operatetime");
        keyMap.put("operator",  "operator");
        keyMap.put("standardstudentcount",  "standardstudentcount");
        keyMap.put("demostudentcount",  "demostudentcount");
        keyMap.put("signaturecount",  "signaturecount");  // 已签到人数
        keyMap.put("unsignaturecount",  "unsignaturecount");    // 未签到人数
        keyMap.put("leavecount",  "leavecount");  //请假人数
        keyMap.put("committime",  "committime");
        keyMap.put("commitoperator",  "commitoperator");
        keyMap.put("teachers", Collections.singletonList( "teachername"));
        keyMap.put("standardstudents", Arrays.asList("studentid","studentname", "studenttype","remind", "studentstatus","classfeeremain","classfee","sex","birthday","isclose","operatetime","operator","operate","leavetime"));
        keyMap.put("demostudents", Arrays.asList("studentid",  "studentname", "studenttype", "remind","studentstatus","sales","permissions"));

        // detailMap is replaced on every load, so adapters bound after this point see the new
        // class name and start status.
        detailMap = JsonUtils.extractMap(result, keyMap);

        List<Map<String, Object>> teacherInfoList = (List<Map<String, Object>>) detailMap.get("teachers");

        // Both lists are replaced wholesale rather than merged, so row maps patched by signStudent
        // or onClassfeeEdited give way to the server's data on the next load.
        standardStudents = (List<Map<String, Object>>) detailMap.get("standardstudents");
        demoStudents = (List<Map<String, Object>>) detailMap.get("demostudents");
        // A missing array counts as 0 in the tab labels and in the trial-only count.
        binding.idNormalText.setText(standardStudents == null ? "正式学员 0" : "正式学员 " + standardStudents.size());
        binding.idTryText.setText(demoStudents == null ? "试听学员 0" : "试听学员 " + demoStudents.size());
        binding.idTryOnlyCount.setText(demoStudents == null ? "0" : ""+demoStudents.size());

        String gradeName = (String) detailMap.get("gradename");
        String theme = (String) detailMap.get("theme");
        String status = (String) detailMap.get("status");
        String standardstudentcount = (String) detailMap.get("standardstudentcount");
        String demostudentcount = (String)detailMap.get("demostudentcount");
        String signaturecount = (String)detailMap.get("signaturecount");
        String unsignaturecount = (String)detailMap.get("unsignaturecount");
        String leavecount = (String)detailMap.get("leavecount");
        String classroomName = (String) detailMap.get("classroomname");
        String className = (String) detailMap.get("classname");
        String dateStr = (String) detailMap.get("date");
        String operatetime = (String) detailMap.get("operatetime");
        String operator = (String) detailMap.get("operator");
        String committime = (String) detailMap.get("committime");
        String commitoperator = (String) detailMap.get("commitoperator");

        // Times arrive as HHmm, so "0930" and "1100" become "09:30" and "11:00", joined below as
        // "09:30-11:00".
        String periodStartTime = DateFormatUtil.convertDateFormat((String)detailMap.get("periodstarttime"),"HHmm","HH:mm");
        String periodEndTime = DateFormatUtil.convertDateFormat((String)detailMap.get("periodendtime"),"HHmm","HH:mm");

        // The date is parsed only to get the short weekday name, which is shown next to the
        // yyyy-MM-dd form.
        Date date = DateFormatUtil.parseDate(dateStr, "yyyyMMdd");
        String classDateStr = DateFormatUtil.convertDateFormat(dateStr,"yyyyMMdd","yyyy-MM-dd");
        String weekDay = DateFormatUtil.getWeekShortName(date);

        String timeStr = String.format("%s-%s", periodStartTime, periodEndTime);

        // Teacher names are joined with "/", so two teachers A and B read "A/B".
        String teachers = StringUtil.joinByKey(teacherInfoList, "teachername", "/");

        // The total adds the trial count only when the regular count is present. "12" and "3" give
        // 15, while a blank regular count gives 0 even with 3 trial students. Both values go
        // through Integer.parseInt, which throws on non-numeric text.
        int studentCount = 0;
        if(!StringUtil.isBlank(standardstudentcount)){
            int standCount = Integer.parseInt(standardstudentcount);
            studentCount+=standCount;
            if(!StringUtil.isBlank(demostudentcount)){
                int demoCount = Integer.parseInt(demostudentcount);
                studentCount+=demoCount;
            }
        }

        if(StringUtil.isBlank(theme)){
            binding.idThemeLayout.setVisibility(View.GONE);
        }else{
            binding.idThemeLayout.setVisibility(View.VISIBLE);
            binding.idEndingClassThemeText.setText(theme);
        }

        // Shows the absent, signed and leave counts as the server sent them, without parsing.
        binding.idEndingClassSignMessage.setText("缺席:"+unsignaturecount+"/已签到:"+signaturecount+"/请假:"+leavecount);

        // Status "1" and "2" each show their own badge image; any other value hides the badge.
        if ("1".equals(status)) {
            binding.idCourseStatus.setVisibility(View.VISIBLE);
            binding.idCourseStatus.setBackgroundResource(R.mipmap.ic_stop_course);
        } else if ("2".equals(status)) {
            binding.idCourseStatus.setVisibility(View.VISIBLE);
            binding.idCourseStatus.setBackgroundResource(R.mipmap.ic_adjust_course);
        } else {
            binding.idCourseStatus.setVisibility(View.GONE);
        }

        // Both timestamps come as yyyyMMddHHmmss and are shown as yyyy-MM-dd HH:mm.
        String switchDate = DateFormatUtil.convertDateFormat(operatetime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
        String switchCommitDate = DateFormatUtil.convertDateFormat(committime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm");
        binding.idAutoCommitText.setText(switchCommitDate +  " " +  commitoperator + "开放签到表");
        binding.idAutoText.setText(switchDate  + " " + operator);
        binding.idEndingClassInfoGrade.setText(gradeName);
        binding.idEndingClassStudentCount.setText(studentCount+"人");
        binding.idEndingClassInfoClassroom.setText(classroomName);
        binding.idEndingClassInfoTeachers.setText(teachers);
        binding.idEndingClassInfoTime.setText(timeStr);
        binding.idEndingClassInfoDate.setText(classDateStr + "(" + weekDay + ")");
        binding.idEndingClassInfoClassname.setText(className);

        // The visible tab is rebound so it picks up the list just replaced. The other tab is bound
        // when switchTab selects it.
        if(binding.idNormalView.getVisibility() == View.VISIBLE){
            bindNormalAdapter();
        }else{
            bindTryAdapter();
        }

    }

    private void bindNormalAdapter(){
        // The adapter gets the list reference itself, so onClassfeeEdited and signStudent change
        // the same maps the adapter draws from.
        EndClassAdapter adapter = new EndClassAdapter(context, standardStudents);
        if(detailMap!=null){
            adapter.setCalendarClassInfo(calendarClassId, (String) detailMap.get("classname"));
            adapter.setStartStatus((String) detailMap.get("startstatus"));
        }
        // When a fee is edited in a row, the new value is written to the local map and then sent
        // to the server.
        adapter.setFeeClickListener((position,studentid,classfee)-> onClassfeeEdited(position,studentid,classfee));
        binding.idEndingClassInfoStudentList.setAdapter(adapter);
    }

    private void onClassfeeEdited(int position,String studentid,String classfee){
        // position indexes standardStudents directly; this listener is set only on the regular
        // adapter.
        Map<String, Object> itemMap = standardStudents.get(position);
        // The stored value goes through StringUtil.formatNumber, the same call that formats the
        // classhour parameter in updateStudentClassfee.
        itemMap.put("classfee", StringUtil.formatNumber(classfee));
        updateStudentClassfee(studentid, classfee);
    }


    private void bindTryAdapter(){
        // Unlike the regular adapter, no fee-edit listener is set here.
        EndClassTryAdapter adapter = new EndClassTryAdapter(context, demoStudents);
        if(detailMap!=null){
            adapter.setClassInfo(calendarClassId,(String) detailMap.get("classname"));
            adapter.setStartStatus((String) detailMap.get("startstatus"));
        }
        binding.idEndingClassInfoStudentList.setAdapter(adapter);
    }

    private void loadCalendarClassDetail() {
        String url = RequestUrl.CALENDAR_CLASS_LIST_SIGNATURE_DETAIL.getFullUrl();
        // The shared base parameters are copied so the keys added here do not end up in
        // App.requestParams.
        ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        paramsMap.put("calendarclassid", calendarClassId);
        // filter is null before the first edit in the search box.
        paramsMap.put("filter", searchFilter);

        PostRequestManager.postWithLoading(this, url, paramsMap, new SimplePostRequestJsonListener() {

            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                // Any code other than 0 leaves the current sheet and the refresh flag as they are.
                if(resp.getCode()==0){
                    if(refreshing){
                        binding.idScrollView.onRefreshComplete();
                        refreshing=false;
                    }
                    renderDetail(result);
                }
            }
        });


    }

    /**
     * 学员签到
     */
    private void signStudent(String studentid,int position){
        // The row is switched to its loading state before the request, and refreshSignedItem
        // redraws it when the response arrives.
        closeSwipeMenuItem(position);
        String url = RequestUrl.SIGNATURE_STUDENT_SIGN.getFullUrl();
        ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        paramsMap.put("calendarclassid", calendarClassId);
        paramsMap.put("studentid", studentid);

        PostRequestManager.post(context, url, paramsMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                switch (resp.getCode()){
                    case 0:
                        // The item is fetched from the list's adapter at the same position and its
                        // student id is compared. If a reload changed the rows while the request
                        // was in flight, the wrong student is not marked.
                        Map<String, Object> item = (Map<String, Object>) binding.idEndingClassInfoStudentList.getAdapter().getItem(position);
                        if(item!=null && studentid.equals(item.get("studentid"))){
                            item.put("studentstatus", "1");
                            try {
                                // A missing classfee in the response throws JSONException, which
                                // is caught here, so the status change still stands.
                                String classfee = result.getString("classfee");
                                item.put("classfee", classfee);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        break;
                    // This code means the session is later than tomorrow; the row keeps its old
                    // status.
                    case 124000004:
                        SimpleWarningDialog warningDialog = new SimpleWarningDialog(EndingClassInfoActivity.this);
                        warningDialog.showWarning(null, "不能对明天之后的课日程执行签到操作");
                        break;
                }
                // Runs for every response code, so the loading state set before the request is
                // replaced by the row's current data.
                refreshSignedItem(position);
            }
        });
    }

    /**
     * 取消签到
     */
    private void unsignStudent(String studentid){
        String url = RequestUrl.SIGNATURE_STUDENT_UNSIGN.getFullUrl();
        ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        paramsMap.put("calendarclassid", calendarClassId);
        paramsMap.put("studentid", studentid);
        // remind is always sent as "0".
        paramsMap.put("remind", "0");

        PostRequestManager.postWithLoading(context, url, paramsMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                // After an undo, the whole sheet is reloaded rather than the row being patched.
                if(resp.getCode()==0){
                    loadCalendarClassDetail();
                }
            }
        });
    }

    /**
     * 请假
     */
    private void onLeaveRequest(String studentstatus,String classfee) {
        // Status "2" means leave was already submitted, so the dialog opens in mode "1" to review
        // it.
        if("2".equals(studentstatus)){
            // 已提交请假 review模式
            showLeaveDialog(calendarClassId,classfee,"1");
        }else{
            // With the close flag "1", leave is applied for at once, and "-3" makes submitLeave
            // leave classfee out of the request.
            if("1".equals(isClose)){
                submitLeave(calendarClassId,"-3");
            }else{
                // Otherwise the dialog opens in mode "0" for a new leave.
                showLeaveDialog(calendarClassId,classfee,"0");
            }
        }
    }

    private void showLeaveDialog(String calendarclassid,String classfee,String status){
        // A fresh manager is built each time, with this activity as the IDetermine that receives
        // the confirmation.
        leaveDialogManager = new LeaveDialogManager(EndingClassInfoActivity.this,this,status);
        leaveDialogManager.show();
        // The row's classfee is shown first. applyLeaveInfo may overwrite it when the leave info
        // arrives, except in review mode.
        leaveDialogManager.setClassTime(classfee);
        // The deduction can be edited for a new leave but not when reviewing a submitted one
        // (studentStatus "2").
        leaveDialogManager.deductEnabled = !"2".equals(studentStatus);
        // The leave rules are fetched after the dialog is already visible.
        loadLeaveInfo(calendarclassid);
    }


    private void loadLeaveInfo(String calendarclassid){
        String url = RequestUrl.LEAVE_LIST_LEAVE_INFO.getFullUrl();
        ArrayMap<String, Object> parameterMap = new ArrayMap<>(App.requestParams);
        parameterMap.put("calendarclassid", calendarclassid);
        // The student comes from the field set in onMenuItemClick.
        parameterMap.put("studentid", studentId);

        PostRequestManager.post(this, url, parameterMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // A failed response leaves the dialog in the state showLeaveDialog gave it.
                if (JsonUtils.isSuccess(result)) {
                    applyLeaveInfo(result);
                }
            }
        });
    }

    private void applyLeaveInfo(JSONObject result) {
        Map<String, String> enabelMap = JsonUtils.getStringMap(result, new String[]{
                "enable"//是否允许请假; 0-否 1-是
        });
        // An enable flag of "0", or a missing one, falls back to action 1, the same action as when
        // no limit is hit.
        if ("1".equals(enabelMap.get("enable"))) {
            Map<String, String> leaveMap = JsonUtils.getStringMap(result, new String[]{
                    "leavetimelimit"//请假时间限制 以小时为单位
                    , "leavecountlimit"//长期固定班级或者单次班级没有次数限制
                    , "leavecount"//已请假次数
                    , "calendarclasstime"//距上课时间
                    , "timestatus"//请假时间状态 0-OK 1-进维中列表
                    , "countstatus"//请假次数状态 0-OK 1-进维中列表
                    , "classfee"});

            String leavetimelimit = leaveMap.get("leavetimelimit") + "";
            String leavecountlimit = leaveMap.get("leavecountlimit") + "";
            String classfee = leaveMap.get("classfee") + "";
            // A blank fee is shown as "0.0".
            if(StringUtil.isBlank(classfee)){
                classfee = "0.0";
            }
            String timestatus = leaveMap.get("timestatus") + "";
            String countstatus = leaveMap.get("countstatus") + "";

            // Both limits hit give action 4 with two tips. The count limit alone gives action 2,
            // the time limit alone gives action 3, and neither gives action 1. The combined case
            // must be tested before either single one, or it would never be reached.
            if ("1".equals(timestatus) && "1".equals(countstatus)){ // 时间状态 次数状态都不满足 直接进入异常列表
                leaveDialogManager.setAction(4);
                leaveDialogManager.setTimeTipOne("1.距离上课时间已不足" + leavetimelimit + "小时");
                // The wording depends on whether App.leaveType is 1.
                leaveDialogManager.setTimeTipTwo((App.leaveType == 1 ? "2.本次课程请假已满" : "2.本合同请假已满") + leavecountlimit + "次");
                // In review mode the fee already shown is kept; in the other modes the server's
                // classfee replaces it.
                if(!"2".equals(studentStatus)){
                    leaveDialogManager.setClassTime(classfee);
                }
            } else if("1".equals(countstatus)){ // 次数低于限制直接弹窗
                leaveDialogManager.setAction(2);
                // A limit of "0" means every leave deducts, so a rule message replaces the count
                // message.
                if ("0".equals(leavecountlimit)){ // 请假次数上限为0
                    leaveDialogManager.setTimeTipTwo( (App.leaveType == 1 ? "本合同请假一律扣课" : "本期课程请假一律扣课"));
                }else {
                    leaveDialogManager.setTimeTipTwo( (App.leaveType == 1 ? "本合同请假已满" : "本次课程请假已满") + leavecountlimit + "次");
                }
                if(!"2".equals(studentStatus)){
                    leaveDialogManager.setClassTime(classfee);
                }

            } else if("1".equals(timestatus)){ // 时间低于上限直接弹出
                leaveDialogManager.setAction(3);
                leaveDialogManager.setTimeTipTwo( "距离上课时间已不足" + leavetimelimit + "小时");
                if(!"2".equals(studentStatus)){
                    leaveDialogManager.setClassTime(classfee);
                }

            }else{
                leaveDialogManager.setAction(1);
            }
        }else{
            leaveDialogManager.setAction(1);
        }
    }

    @Override
    public void onDetermine(Dialog dialog, View view, String time) {
        // The dialog and its confirm button are kept in fields because the request callbacks that
        // close or re-enable them run later.
        leaveDialog = dialog;
        confirmView = view;
        // Confirm is disabled while the request runs; the dialog stays open. Only a code-0
        // response closes it, through leaveDialog. After an error the button is enabled for a retry.
        leaveDialogManager.setConfirmEnabled(false);
        // time carries the amount from the dialog. A submitted leave (status "2") is approved;
        // anything else is applied for.
        if ("2".equals(studentStatus)){
            approveLeave(calendarClassId, time);
        } else {
            submitLeave(calendarClassId, time);
        }
    }

    /**
     * 审批学员请假申请
     */
    private void approveLeave(String calendarclassid,String classfee){
        // Approval sends a one-element calendarclassstudents list holding the session and the
        // current studentId.
        String url = RequestUrl.LEAVE_APPROVE.getFullUrl();

        List<Map<String, Object>> leaveList = new ArrayList<>();
        ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        Map<String, Object> studentMap = new ArrayMap<>();
        studentMap.put("calendarclassid", calendarclassid);
        studentMap.put("studentid", studentId);
        // The amount is scaled by 100 and rounded to an int, so "1.5" is sent as 150. The
        // parameter is filled from the time argument of determine. A string that is not numeric
        // throws NumberFormatException.
        int classhour = Math.round(Float.parseFloat(classfee)*100);
        studentMap.put("classfee", classhour);
        leaveList.add(studentMap);
        paramsMap.put("calendarclassstudents", leaveList);

        PostRequestManager.post(context, url, paramsMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if(resp.getCode()==0){
                    // On code 0 the dialog is closed, if still showing, and the sheet is reloaded.
                    // Other codes leave the dialog open.
                    if(leaveDialog!=null&&leaveDialog.isShowing()){
                        leaveDialog.dismiss();
                    }
                    // 审批成功刷新一次列表
                    loadCalendarClassDetail();
                }
            }
        });
    }

    /**
     * 申请请假
     */
    private void submitLeave(String calendarclassid, String classfee) {
        String url = RequestUrl.LEAVE_APPLY.getFullUrl();

        List<Map<String, Object>> leaveList = new ArrayList<>();
        ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        // sourceid is always "channel_b" for leave applied for from this screen.
        paramsMap.put("sourceid", "channel_b");
        Map<String, Object> studentMap = new ArrayMap<>();
        studentMap.put("calendarclassid", calendarclassid);
        studentMap.put("studentid", studentId);
        // "-3" is the marker from onLeaveRequest for a closed row, and classfee is then left out.
        // Other values are scaled as in approveLeave, so "2" becomes 200 and "0.5" becomes 50.
        if(!"-3".equals(classfee)){
            int classhour = Math.round(Float.parseFloat(classfee)*100);
            studentMap.put("classfee", classhour);
        }
        // The reason is always sent empty.
        studentMap.put("leavereason", "");
        leaveList.add(studentMap);
        paramsMap.put("calendarclassstudents", leaveList);

        PostRequestManager.postWithLoading(this, url, paramsMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                // Code 0 closes the dialog, reloads and shows a toast. 125005002 means the session
                // is already confirmed; it only shows a toast and leaves the dialog open.
                switch (resp.getCode()) {
                    case 0:
                        if(leaveDialog!=null&&leaveDialog.isShowing()){
                            leaveDialog.dismiss();
                        }
                        loadCalendarClassDetail();
                        showToast("请假成功!!!");
                        break;
                    case 125005002:
                        showToast("课日程已确认");
                        break;
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                // 出错后恢复确认按钮以便重试
                if (leaveDialogManager != null && confirmView != null && leaveDialogManager.isDialogShowing()) {
                    confirmView.setEnabled(true);
                    confirmView.setBackground(getResources().getDrawable(R.drawable.shape_bg_70bf41));
                }
            }
        });
    }

    /**
     * 修改正式学员课时
     */
    private void updateStudentClassfee(String studentId, String classhour) {
        String url = RequestUrl.CALENDAR_CLASS_MODI_STUDENT_CLASSFEE.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("calendarclassid", calendarClassId);
        paramMap.put("studentid", studentId);
        // The row map already holds the new value, so the empty success handler does nothing with
        // the response.
        paramMap.put("classhour", StringUtil.formatNumber(classhour));
        PostRequestManager.post(context, url, paramMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {

            }
        });
    }

    private void refreshSignedItem(int position){
        // Only a row currently on screen is redrawn; getListChildView returns null for rows above
        // the first visible one.
        View view = getListChildView(position);
        if (view != null) {
            ((SwipeMenuAdapter) binding.idEndingClassInfoStudentList.getAdapter()).refreshMenu(view, position);
            // Rows are wrapped in SwipeMenuLayout, so the adapter's own view is taken out of it
            // before rebinding.
            View contentView = view instanceof SwipeMenuLayout ? ((SwipeMenuLayout) view).getContentView():view;
            ListAdapter adapter = ((SwipeMenuAdapter) binding.idEndingClassInfoStudentList.getAdapter()).getWrappedAdapter();
            // The type of the wrapped adapter tells which tab the row belongs to and which bind
            // method applies.
            if (adapter instanceof EndClassAdapter) {
                ((EndClassAdapter) adapter).setupItemView(contentView, position);
            } else if (adapter instanceof EndClassTryAdapter) {
                ((EndClassTryAdapter) adapter).bindItemView(contentView, position);
            }
        }
    }

    private void closeSwipeMenuItem(int position){
        // Same lookup as refreshSignedItem, so a row that is off screen gets no loading state.
        View view = getListChildView(position);
        if (view != null) {
            View contentView = view instanceof SwipeMenuLayout ? ((SwipeMenuLayout) view).getContentView():view;
            ListAdapter adapter = ((SwipeMenuAdapter) binding.idEndingClassInfoStudentList.getAdapter()).getWrappedAdapter();
            if (adapter instanceof EndClassAdapter) {
                ((EndClassAdapter) adapter).showLoading(contentView);
            } else if (adapter instanceof EndClassTryAdapter) {
                ((EndClassTryAdapter) adapter).showLoading(contentView);
            }
        }
    }

    private View getListChildView(int position){
        // A list position becomes a child index by subtracting the first visible position, so with
        // 5 first visible, position 7 is child 2. A position past the last visible child makes
        // getChildAt return null.
        int visiblePosition = binding.idEndingClassInfoStudentList.getFirstVisiblePosition();
        if (position - visiblePosition >= 0) {
            return binding.idEndingClassInfoStudentList.getChildAt(position - visiblePosition);
        }
        return null;
    }
}
