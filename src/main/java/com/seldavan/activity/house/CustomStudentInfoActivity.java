/*
 * Shows one student's detail screen and routes taps to related screens. onCreate reads the student
 * id, class name and calendar class id from the launching intent, wires the click listeners and
 * requests the company's wxoa auth info once, copying it into static fields on App. onResume
 * requests the student detail each time the screen returns to the front. A successful response
 * replaces the shared studentInfo map, and the sex icon, birthday, counters and contract, contact
 * and trial-class sections are all drawn from it. Every open* method reads names and flags from
 * studentInfo, so their extras reflect the last successful load.
 */
package com.seldavan.activity.house;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.widget.LinearLayout;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.daily.classcalendar.CalendarClassDetailActivity;
import com.seldavan.activity.daily.rowclass.TryRowClassActivity;
import com.seldavan.activity.house.custom.ICustomMsg;
import com.seldavan.activity.house.emergeent.CustomRecordStudentEmergentAddActivity;
import com.seldavan.activity.house.emergeent.CustomRecordStudentEmergentEditActivity;
import com.seldavan.activity.house.invite.CreateCodeActivity;
import com.seldavan.activity.house.student.dynamic.StudentDynamicListActivity;
import com.seldavan.databinding.ActivityHouseStudnetinfoBinding;
import com.seldavan.databinding.ItemCustomStudentDemoLayoutBinding;
import com.seldavan.databinding.ItemEmergentPeopleBinding;
import com.seldavan.databinding.ItemStudentInfoContractDataBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.AlterDailog;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

public class CustomStudentInfoActivity extends BaseActivity<ActivityHouseStudnetinfoBinding> {

    /**
     * Taken from the "studentid" extra; sent with the detail request and forwarded to every
     * launched screen that works on this student.
     */
    private String studentId;

    /**
     * Only forwarded to StudentDynamicListActivity, together with calendarClassId.
     */
    private String className;

    private String calendarClassId;

    /**
     * Flat copy of the last successful detail response. It stays empty until the first load
     * succeeds, which onInviteClick checks, and it is cleared and refilled on each later success.
     */
    private final Map<String, Object> studentInfo = new ArrayMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getStringExtra returns null for an absent key, so a missing "studentid" is sent as a
        // null parameter.
        studentId = getIntent().getStringExtra("studentid");
        className = getIntent().getStringExtra("classname");
        calendarClassId = getIntent().getStringExtra("calendarclassid");

        initClickListeners();

        // Runs only here, not in onResume, so the auth info is fetched once per activity instance.
        loadWxoaAuthInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means the first display, and any change made in a launched
        // add, edit or detail screen, shows up when this screen returns to the front.
        loadStudentDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2, which openEditStudent uses, is handled. A "student_del" extra equal
        // to "1" closes this screen instead of letting onResume reload it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    String delFlag = data.getStringExtra("student_del");
                    if ("1".equals(delFlag)) {
                        finish();
                    }
                    break;
            }
        }
    }

    private void initClickListeners() {
        // The right-hand title icon opens the invite flow through onInviteClick.
        setupTitleWithRightImage("学员详情", R.mipmap.ic_personcode_1, this::onInviteClick);

        TextViewUtil.makeBold(binding.idStudentInfoEmergentFamilyTop);
        TextViewUtil.makeBold(binding.idStudentInfoTeacherTop);
        TextViewUtil.makeBold(binding.idStudentInfoInteractionTop);
        TextViewUtil.makeBold(binding.idStudentInfoClassTimeTop);
        TextViewUtil.makeBold(binding.idStudentInfoDemoTop);

        // Each listener only delegates to an open* method; the extras those methods build come
        // from studentInfo when the tap happens.
        binding.idHouseStudentTendencyLayout.setOnClickListener(this::onTendencyClick);
        binding.idStudentMessageLayout.setOnClickListener(this::onMessageClick);
        binding.idInfoGrade.setOnClickListener(this::onGradeClick);
        binding.idInfoClass.setOnClickListener(this::onCalendarClick);
        binding.idHouseStudentClassTimeLayout.setOnClickListener(this::onClassTimeClick);
        binding.idAddLayout.setOnClickListener(this::onAddEmergentClick);

    }

    private void onInviteClick(View view) {
        // Taps before the first successful detail load are ignored, so the invite screen never
        // opens without the student's name fields.
        if (studentInfo.size() > 0) {
            // Without the invite-code right, a warning asks the user to switch from the demo
            // organization to a formal one.
            if (UserRightUtil.hasRight(FunctionCodeUtil.right_student_invitecode.getCode())) {
                ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                // getNetworkInfo can return null on devices lacking that network type, in which
                // case that state is treated as null before the state check.
                NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo.State wifiState = wifiInfo == null ? null : wifiInfo.getState();
                NetworkInfo.State mobileState = mobileInfo == null ? null : mobileInfo.getState();
                // Only Wi-Fi and mobile are checked, so a device connected over any other
                // transport takes the failure branch and sees the retry warning.
                if (wifiState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTED) {
                    openCreateCode();
                } else {
                    new SimpleWarningDialog(this).showWarning(null, "邀请二维码生成失败，可能由于网络异常造成，请稍后重试。");
                }
            } else {
                DialogUtil.showOrganizationWarning(this, "您在演示机构中，请切换到正式机构，体验绑定家长微信");
            }
        }
    }

    private void onTendencyClick(View view) {
        openStudentDynamicList();
    }

    private void onMessageClick(View view) {
        openEditStudent();
    }

    private void onGradeClick(View view) {
        openStudentGrade();
    }

    private void onCalendarClick(View view) {
        openStudentCalendar();
    }

    private void onClassTimeClick(View view) {
        openClasshourInfo();
    }

    private void onAddEmergentClick(View view) {
        openEmergentAdd();
    }

    /**
     * Rebuilds the contact list from scratch. The first row is a type 0 entry built from the
     * student's own customname, mobileno and customid with relation "家长", followed by one type 1
     * row for each entry in "contacts".
     */
    private void fillEmergentContacts() {
        binding.idStudentInfoEmergentAddLayout.removeAllViews();
        Map<String, Object> map = new ArrayMap<>(4);
        map.put("name", studentInfo.get("customname"));
        map.put("relation", "家长");
        map.put("mobileno", studentInfo.get("mobileno"));
        map.put("id", studentInfo.get("customid"));
        // The layout was just emptied, so index 0 simply makes this row first.
        binding.idStudentInfoEmergentAddLayout.addView(createEmergentView(map, 0), 0);

        // When the response has no "contacts" list, only the parent row is added and the
        // divider-hiding steps below are skipped.
        List<Map<String, Object>> contactList = (List<Map<String, Object>>) studentInfo.get("contacts");
        if (contactList != null) {
            for (int i = 0; i < contactList.size(); i++) {
                View v = createEmergentView(contactList.get(i), 1);
                // The last contact's divider is hidden so the section does not end with a line.
                if (i == contactList.size() - 1) {
                    v.findViewById(R.id.id_line).setVisibility(View.GONE);//添加隐藏线
                }
                binding.idStudentInfoEmergentAddLayout.addView(v);
            }
            // An empty contacts list leaves only the parent row, whose divider is hidden instead.
            if (binding.idStudentInfoEmergentAddLayout.getChildCount() == 1) {
                runOnUiThread(this::hideEmergentLine);
            }
        }
    }

    private void hideEmergentLine() {
        // findViewById returns the first matching descendant. Because this runs only when the
        // layout has one child, that is the parent row's divider.
        binding.idStudentInfoEmergentAddLayout.findViewById(R.id.id_line).setVisibility(View.GONE);//添加隐藏线
    }

    /**
     * Called only when issign is 1. The caller empties idHouseStudentClassTimeList first, because
     * each resume reloads the data and rows would otherwise pile up.
     */
    private void fillContracts() {
        // Hidden first so a tip from an earlier load does not stay visible when the status
        // changes.
        binding.idNoContractTimeTip.setVisibility(View.GONE);
        // The cast unboxes an Integer, so the response must carry effectstatus as an integer.
        // Values other than 0, 1 and 2 show neither a tip nor contract rows.
        final int effectstatus = (int) studentInfo.get("effectstatus");
        List<Map<String, Object>> contractList = (List<Map<String, Object>>) studentInfo.get("contracts");
        if (effectstatus == 0) { //无有效合同
            binding.idNoContractTimeTip.setVisibility(View.VISIBLE);
            binding.idNoContractTimeTip.setText("*无生效中合同");
        } else if (effectstatus == 2) { //未生效合同
            binding.idNoContractTimeTip.setVisibility(View.VISIBLE);
            binding.idNoContractTimeTip.setText("*合同未生效");
        }
        // Rows are drawn only for status 1 with a non-empty list. Status 1 with an empty list
        // shows nothing at all.
        if (effectstatus == 1 && CollectionUtils.isNotEmpty(contractList)) {
            final int length = contractList.size();
            for (int position = 0; position < length; position++) {
                Map<String, Object> map = contractList.get(position);
                Object balanceValue = map.get("balance");
                // A contract without balance fails here with a NullPointerException instead of
                // being shown with a blank balance.
                Objects.requireNonNull(balanceValue);
                // String concatenation of a double always includes a decimal part. For example, a
                // balance of 12 becomes "12.0", and that is the string formatHourString receives.
                final String balance = "" + ((Number) balanceValue).doubleValue();
                Object balanceBonusValue = map.get("balancebonus");
                Objects.requireNonNull(balanceBonusValue);
                final String balancebonus = "" + ((Number) balanceBonusValue).doubleValue();
                final String contractid = (String) map.get("contractid");
                final String productname = (String) map.get("productname");
                final String enddate = (String) map.get("enddate");
                ItemStudentInfoContractDataBinding itemViewBinding = ItemStudentInfoContractDataBinding.inflate(getLayoutInflater());
                itemViewBinding.getRoot().setTag(contractid);
                itemViewBinding.idStudentContractNameTv.setText(productname);
                itemViewBinding.idStudentContractSurplusTv.setText(StringUtil.formatHourString(balance));
                itemViewBinding.idStudentContractGetTv.setText(StringUtil.formatHourString(balancebonus));
                if (enddate != null) {
                    // enddate is read as yyyyMMdd and shown as yyyy-MM-dd inside the expiry
                    // sentence. When there is no enddate the view keeps its layout default.
                    itemViewBinding.idContractTimeTv.setText("合同将于" + DateFormatUtil.convertDateFormat(enddate, "yyyyMMdd", "yyyy-MM-dd") + "到期");
                }
                // Joins the "gradename" value of each grade with commas. A blank result is shown
                // as "无".
                String gradeNames = StringUtil.joinByKey((List<Map<String, Object>>) map.get("grades"), "gradename", ",");
                if (StringUtil.isBlank(gradeNames)) {
                    gradeNames = "无";
                }
                itemViewBinding.idDeductClassTv.setText("扣课班级：" + gradeNames);
                if (position == length - 1) {
                    itemViewBinding.idLine.setVisibility(View.GONE);
                }
                binding.idHouseStudentClassTimeList.addView(itemViewBinding.getRoot());
            }
        }
    }

    /**
     * Resets the section first: the view is hidden and the click listener cleared, so a reload
     * that now has trial classes no longer opens the scheduling screen on tap.
     */
    private void fillDemoClasses() {
        binding.idDemoView.setVisibility(View.GONE);
        binding.idHouseStudentDemoLayout.setOnClickListener(null);

        List<Map<String, Object>> list = (List<Map<String, Object>>) studentInfo.get("democourselist");
        if (CollectionUtils.isNotEmpty(list)) {
            binding.idDemoView.setVisibility(View.VISIBLE);
            binding.idCustomStudentDemoTipLayout.setVisibility(View.GONE);
            binding.idCustomStudentDemoChildLayout.setVisibility(View.VISIBLE);
            binding.idCustomStudentDemoChildLayout.removeAllViews();
            int count = list.size();
            for (int i = 0; i < count; i++) {
                Map<String, Object> linMap = list.get(i);
                // Both status fields are unboxed, so every entry must carry them as integers.
                int leavestatus = (int) linMap.get("leavestatus");//1 已请假
                int signaturestatus = (int) linMap.get("signaturestatus");//0未签到 1 签到
                String classname = (String) linMap.get("classname");
                String date = (String) linMap.get("date");
                String starttime = (String) linMap.get("starttime");
                String endtime = (String) linMap.get("endtime");
                String calendarclassid = (String) linMap.get("calendarclassid");
                ItemCustomStudentDemoLayoutBinding itemViewBinding = ItemCustomStudentDemoLayoutBinding.inflate(getLayoutInflater());
                itemViewBinding.idLeftIc.setVisibility(View.VISIBLE);
                // Each row's lambda captures its own entry, so a tap opens that row's calendar
                // class.
                itemViewBinding.getRoot().setOnClickListener(view -> openCalendarClassDetail(linMap, view));
                itemViewBinding.getRoot().setTag(calendarclassid);
                itemViewBinding.idCustomStudentDemoClassNameTv.setText(classname);
                // Leave is checked before sign-in, so an entry marked both on leave and signed in
                // shows "已请假".
                if (leavestatus == 1) {
                    itemViewBinding.idCustomStudentSigntrueTv.setText("已请假");
                    itemViewBinding.idCustomStudentSigntrueTv.setTextColor(Color.RED);
                } else if (signaturestatus == 1) {
                    itemViewBinding.idCustomStudentSigntrueTv.setText("已签到");
                    itemViewBinding.idCustomStudentSigntrueTv.setTextColor(getResources().getColor(R.color.color_73c45a));
                } else {
                    itemViewBinding.idCustomStudentSigntrueTv.setText("未签到");
                    itemViewBinding.idCustomStudentSigntrueTv.setTextColor(getResources().getColor(R.color.color_f09125));
                }
                String timeText = DateFormatUtil.convertDateFormat(date, "yyyyMMdd", "yyyy-MM-dd") + " ";
                // starttime and endtime must be at least four HHmm digits. For example, "0930" and
                // "1100" give "09:30-11:00", placed after the converted date and a space.
                timeText += starttime.substring(0, 2) + ":" + starttime.substring(2, 4) + "-";
                timeText += endtime.substring(0, 2) + ":" + endtime.substring(2, 4);
                itemViewBinding.idCustomStudentAttendClassTimeTv.setText(timeText);
                binding.idCustomStudentDemoChildLayout.addView(itemViewBinding.getRoot());
                // Hiding the divider after addView is fine, because the binding still points at
                // the same row.
                if (i == count - 1) {
                    itemViewBinding.idLine.setVisibility(View.GONE);
                }
            }
        } else {
            // The tap handler is installed only when there are no trial classes. openTryRowClass
            // checks the arrange-demo right again, so without that right the tap does nothing.
            binding.idHouseStudentDemoLayout.setOnClickListener(this::openTryRowClass);
            binding.idCustomStudentDemoChildLayout.setVisibility(View.GONE);
            // The right decides only the prompt wording and whether the arrow icon shows. The
            // section is made visible in both branches.
            if (UserRightUtil.hasRight(FunctionCodeUtil.right_arrange_class_demo.getCode())) {
                binding.idDemoView.setVisibility(View.VISIBLE);
                binding.idCustomStudentDemoTipTv.setText("* 你还没有安排试听课程,请安排");
                binding.idCustomStudentDemoTipLayout.setVisibility(View.VISIBLE);
                binding.idCustomStudentDemoTipIv.setVisibility(View.VISIBLE);
            } else {
                binding.idDemoView.setVisibility(View.VISIBLE);
                binding.idCustomStudentDemoTipTv.setText("* 你还没有安排试听课程");
                binding.idCustomStudentDemoTipLayout.setVisibility(View.VISIBLE);
                binding.idCustomStudentDemoTipIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads the id from the captured entry rather than from the row's tag. The view is used only
     * as the intent's context.
     */
    private void openCalendarClassDetail(Map linMap, View view) {
        String calendarclassid = (String) linMap.get("calendarclassid");
        Intent intent = new Intent(view.getContext(), CalendarClassDetailActivity.class);
        intent.putExtra("calendarclassid", calendarclassid);
        startActivity(intent);
    }

    private void openTryRowClass(View view) {
        if (!UserRightUtil.hasRight(FunctionCodeUtil.right_arrange_class_demo.getCode())) {
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("studentid", studentId);
        intent.putExtra("studentname", (String) studentInfo.get("name"));
        intent.setClass(view.getContext(), TryRowClassActivity.class);
        startActivity(intent);
    }

    /**
     * Builds one contact row. Type 0 gets the orange main-relation style and type 1 the green
     * style, and the same type decides the screen opened by onEmergentClick.
     */
    private View createEmergentView(Map<String, Object> map, final int type) {
        final String id = (String) map.get("id");
        String name = (String) map.get("name");
        String relation = (String) map.get("relation");
        String mobileno = (String) map.get("mobileno");
        ItemEmergentPeopleBinding itemViewBinding = ItemEmergentPeopleBinding.inflate(getLayoutInflater());
        // The phone area's tag holds the raw number. callRelationClick reads a view's tag as the
        // number to dial.
        itemViewBinding.idPhoneCallLayout.setTag(mobileno);
        itemViewBinding.idEmerfentPeopleName.setText(name);
        if (StringUtil.isBlank(relation)) {
            itemViewBinding.idEmerfentPeopleRelation.setText("未知");
        } else if (relation.length() > 2) {
            itemViewBinding.idEmerfentPeopleRelation.setText(relation.substring(0, 2) + "...");
        } else {
            itemViewBinding.idEmerfentPeopleRelation.setText(relation);
        }
        // The phone area is hidden for a blank number, but the number is still passed to
        // setPhoneNumber below.
        if (StringUtil.isBlank(mobileno)) {
            itemViewBinding.idPhoneCallLayout.setVisibility(View.GONE);
        } else {
            itemViewBinding.idPhoneCallLayout.setVisibility(View.VISIBLE);
        }
        ICustomMsg.setPhoneNumber(itemViewBinding.idPhoneNum, mobileno, itemViewBinding.idPhoneIv);

        if (type == 1) {
            itemViewBinding.idEmerfentPeopleRelation.setTextColor(getResources().getColor(R.color.color_73c45a));
            itemViewBinding.idEmerfentPeopleRelation.setBackgroundResource(R.drawable.shape_relation_bg);
        } else if (type == 0) {
            itemViewBinding.idEmerfentPeopleRelation.setTextColor(getResources().getColor(R.color.color_f09125));
            itemViewBinding.idEmerfentPeopleRelation.setBackgroundResource(R.drawable.shape_main_ralation_bg);
        }
        // The row's type and id are captured here, so each row opens its own record.
        itemViewBinding.idContactLayout.setOnClickListener(v -> onEmergentClick(type, id, v));
        return itemViewBinding.getRoot();
    }

    private void onEmergentClick(int type, String id, View v) {
        //如果type=1是紧急联系人 0 是家长
        if (type == 1) {
            // Besides the contact id, the edit screen receives the student's own mobileno, not the
            // contact's.
            Intent intent = new Intent(context, CustomRecordStudentEmergentEditActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("mobileno", (String) studentInfo.get("mobileno"));
            startActivity(intent);
        } else if (type == 0) {
            // The parent row opens the customer record screen using the student's customname and
            // customid.
            Intent intent = new Intent(context, CustomRecordDetailActivity.class);
            intent.putExtra("name", (String) studentInfo.get("customname"));
            intent.putExtra("customid", (String) studentInfo.get("customid"));
            startActivity(intent);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void loadStudentDetail() {
        String url = RequestUrl.STUDENT_LIST_DETAIL.getFullUrl();
        // The ArrayMap copy constructor copies the shared App.requestParams, so adding studentid
        // does not change them for other requests.
        ArrayMap<String, Object> map = new ArrayMap<>(App.requestParams);
        map.put("studentid", studentId);
        PostRequestManager.post(context, url, map, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // A failed response leaves both studentInfo and the views as they were from the
                // previous load.
                if (!JsonUtils.isSuccess(result)) return;
                // Clearing before putAll makes sure keys missing from this response do not linger
                // from an earlier one.
                studentInfo.clear();
                studentInfo.putAll(JsonUtils.toMap(result));
                String sexKey = (String) studentInfo.get("sex");
                // A blank sex leaves whatever icon an earlier load set. Any other value than "男"
                // or "女" removes the icon.
                if (!StringUtil.isBlank(sexKey)) {
                    switch (sexKey) {
                        case "男":
                            Drawable boy = getResources().getDrawable(R.mipmap.ic_child_sex_boy);
                            // setCompoundDrawables draws with the bounds already on the drawable,
                            // so they must be set first or the icon would not appear.
                            boy.setBounds(0, 0, boy.getMinimumWidth(), boy.getMinimumHeight()); //设置边界
                            binding.idHouseStudentInfoName.setCompoundDrawables(null, null, boy, null);
                            break;
                        case "女":
                            Drawable girl = getResources().getDrawable(R.mipmap.ic_child_sex_girl);
                            girl.setBounds(0, 0, girl.getMinimumWidth(), girl.getMinimumHeight()); //设置边界
                            binding.idHouseStudentInfoName.setCompoundDrawables(null, null, girl, null);
                            break;
                        default: //如果性别是未知，或者导入的非男或女
                            binding.idHouseStudentInfoName.setCompoundDrawables(null, null, null, null);
                            break;
                    }
                }
                String birthday = (String) studentInfo.get("birthday");
                // birthday is yyyyMMdd. It is shown converted to yyyy-MM-dd together with an age
                // text, and both views are hidden when it is blank.
                if (!StringUtil.isBlank(birthday)) {
                    binding.idHouseStudentInfoBrithday.setVisibility(View.VISIBLE);
                    binding.idHouseStudentInfoBrithdayToday.setVisibility(View.VISIBLE);
                    binding.idHouseStudentInfoBrithday.setText(DateFormatUtil.convertDateFormat(birthday, "yyyyMMdd", "yyyy-MM-dd"));
                    binding.idHouseStudentInfoBrithdayToday.setText(DateFormatUtil.getAgeText(birthday));
                } else {
                    binding.idHouseStudentInfoBrithday.setVisibility(View.GONE);
                    binding.idHouseStudentInfoBrithdayToday.setVisibility(View.GONE);
                }

                binding.idHouseStudentInfoName.setText((String) studentInfo.get("name"));
                // String.valueOf on a missing key gives the text "null". The unsigned-student
                // check below compares these texts against "0".
                binding.idHouseStudentInfoCourse.setText(String.valueOf(studentInfo.get("calendarclasscount")));
                binding.idHouseStudentInfoClass.setText(String.valueOf(studentInfo.get("gradecount")));
                binding.idHouseStudentInfoFeedback.setText(String.valueOf(studentInfo.get("ccfeedbackcount")));
                binding.idHouseStudentInfoDayWork.setText(String.valueOf(studentInfo.get("dailyfeedbackcount")));
                binding.idHouseStudentInfoSummarize.setText(String.valueOf(studentInfo.get("termlyfeedbackcount")));
                binding.idHouseStudentInfoHomeworkCount.setText(String.valueOf(studentInfo.get("homeworkfeedbackcount")));
                binding.idHouseStudentInfoOther.setText(String.valueOf(studentInfo.get("otherfeedbackcount")));

                binding.bottomLayoutInclude.idHouseUserButtomLayout.setId_hide_layout((LinearLayout) findViewById(R.id.id_hide_layout));
                // Returning false leaves touches unconsumed, so they continue to the view's normal
                // handling.
                binding.bottomLayoutInclude.idHouseUserButtomLayout.setOnTouchListener((v, event) -> false);
                binding.bottomLayoutInclude.idHouseUserButtomLayout.bindData(studentInfo, false);

                // Emptied on every load, even for unsigned students, because only signed students
                // get contract rows.
                binding.idHouseStudentClassTimeList.removeAllViews();
                boolean isTeacher = UserRightUtil.hasRight(FunctionCodeUtil.right_class_teacher.getCode())
                        || UserRightUtil.hasRight(FunctionCodeUtil.right_arrange_class.getCode());
                // issign is unboxed, so it must be present as an integer. A signed student always
                // sees the contract and teacher-data sections, and the tendency entry needs either
                // teacher right.
                if ((int) studentInfo.get("issign") == 1) { //已签约
                    fillContracts();
                    binding.idHouseStudentClassTimeLayout.setVisibility(View.VISIBLE);
                    binding.idHouseStudentTeacherdatasLayout.setVisibility(View.VISIBLE);
                    binding.idHouseStudentTendencyLayout.setVisibility(isTeacher ? View.VISIBLE : View.GONE);
                } else { //未签约
                    binding.idHouseStudentClassTimeLayout.setVisibility(View.GONE);
                    binding.idHouseStudentTeacherdatasLayout.setVisibility(View.GONE);
                    // For an unsigned student, the tendency entry needs a teacher right and at
                    // least one of the feedback, daily, termly or other counts that is not "0".
                    // For example, counts "0", "2", "0", "0" make it visible for a teacher. The
                    // homework count is not consulted.
                    binding.idHouseStudentTendencyLayout.setVisibility(
                            (!binding.idHouseStudentInfoFeedback.getText().toString().equals("0")
                                    || !binding.idHouseStudentInfoDayWork.getText().toString().equals("0")
                                    || !binding.idHouseStudentInfoSummarize.getText().toString().equals("0")
                                    || !binding.idHouseStudentInfoOther.getText().toString().equals("0")) && isTeacher
                                    ? View.VISIBLE : View.GONE
                    );
                }

                // Contacts and trial classes are drawn for signed and unsigned students alike.
                fillEmergentContacts();

                //试听

                fillDemoClasses();
            }
        });
    }

    /**
     * Opens the invite-code screen. The studentid extra is a one-element list holding a map of
     * studentid to the id, and the Collections singletons are serializable. A null name is sent as
     * an empty string.
     */
    private void openCreateCode() {
        String studentname = (String) studentInfo.get("name");
        Intent intent = new Intent(context, CreateCodeActivity.class);
        intent.putExtra("studentid", (Serializable) Collections.singletonList(Collections.singletonMap("studentid", studentId)));
        intent.putExtra("customname", (String) studentInfo.get("customname"));
        intent.putExtra("studentname", studentname == null ? "" : studentname);
        startActivity(intent);
    }

    /**
     * Sends only the shared request parameters, with no student id. On code 0 the fields are
     * copied into App's static fields; optInt and optString give 0 and "" for absent keys.
     */
    private void loadWxoaAuthInfo() {
        String url = RequestUrl.COMPANY_QUERY_WXOAAUTHINFO.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        PostRequestManager.post(context, url, paraMap, false, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    App.statusCode = result.optInt("wxoatype");
                    App.wxoaName = result.optString("wxoaname");
                    App.wxoaCreateTime = result.optString("wxoacreatetime");
                    App.lastPushUserId = result.optString("wxoaexpiretime");
                    App.wxoaBindTime = result.optString("wxoabindtime");
                    App.wxoaOperator = result.optString("wxoaoperator");
                    App.wxoaThumbnailUrl = result.optString("thumbnailurl");
                }
            }
        });
    }

    /**
     * Public, taking the tapped view. Shows the call dialog only when the view's tag holds a
     * non-blank number.
     */
    public void callRelationClick(View v) {
        String mobilno = (String) v.getTag();
        if (!StringUtil.isBlank(mobilno)) {
            AlterDailog.showCallDialog(this, mobilno);
        }
    }

    private void openStudentDynamicList() {
        Intent intent = new Intent();
        intent.setClass(context, StudentDynamicListActivity.class);
        intent.putExtra("studentid", studentId);
        intent.putExtra("studentname", (String) studentInfo.get("name"));
        intent.putExtra("calendarclassid", calendarClassId);
        intent.putExtra("classname", className);

        // issign is unboxed again, so opening this screen before a successful load, when the map
        // is empty, would throw.
        intent.putExtra("issign", (int) studentInfo.get("issign"));
        intent.putExtra("sex", (String) studentInfo.get("sex"));
        intent.putExtra("birthday", (String) studentInfo.get("birthday"));
        startActivity(intent);
    }

    private void openEditStudent() {
        Intent intent = new Intent(context, CustomStudentActivity.class);
        intent.putExtra("studentid", studentId);
        intent.putExtra("sourceflag", "edit");
        // Request code 2 is what onActivityResult checks for the deletion flag.
        startActivityForResult(intent, 2);
    }

    private void openStudentGrade() {
        Intent intent = new Intent(context, StudentGradeActivity.class);
        intent.putExtra("studentid", studentId);
        intent.putExtra("studentname", (String) studentInfo.get("name"));
        startActivity(intent);
    }

    private void openStudentCalendar() {
        Intent intent = new Intent(context, StudentCalendarActivity.class);
        intent.putExtra("studentid", studentId);
        intent.putExtra("studentname", (String) studentInfo.get("name"));
        startActivity(intent);
    }

    private void openClasshourInfo() {
        Intent intent = new Intent(context, StudentClasshourInfoActivity.class);
        intent.putExtra("studentid", studentId);
        intent.putExtra("name", (String) studentInfo.get("name"));
        intent.putExtra("nickname", (String) studentInfo.get("nickname"));
        intent.putExtra("sex", (String) studentInfo.get("sex"));
        // The age text is computed from the birthday at tap time rather than read from the view.
        intent.putExtra("age", DateFormatUtil.getAgeText((String) studentInfo.get("birthday")));
        startActivity(intent);
    }

    private void openEmergentAdd() {
        Intent intent = new Intent(context, CustomRecordStudentEmergentAddActivity.class);
        intent.putExtra("studentid", studentId);
        // The new contact screen receives the student's own mobileno along with the student id.
        intent.putExtra("mobileno", (String) studentInfo.get("mobileno"));
        startActivity(intent);
    }



}
