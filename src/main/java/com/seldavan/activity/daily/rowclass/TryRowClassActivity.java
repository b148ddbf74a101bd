/*
 * Runs an Android screen that books one student into a trial lesson on a calendar class session.
 * The user picks a student, a class and a session on three chooser screens, each started for a
 * result with request code 102, 101 or 105. onActivityResult copies each result into the fields
 * and row labels, and refreshConfirmState enables the "完成" action only while studentId and
 * calendarClassId are both non-blank. Confirming posts the student to the add-calendar-class
 * endpoint, and the response either opens the session detail or shows a warning whose button opens
 * that same detail. The back key and the top-left image both finish with RESULT_OK.
 */
package com.seldavan.activity.daily.rowclass;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.daily.basedata.ClassSequenceActivity;
import com.seldavan.activity.daily.classcalendar.CalendarClassDetailActivity;
import com.seldavan.activity.house.CalendarClassSelectActivity;
import com.seldavan.activity.util.ChooseStudentActivity;
import com.seldavan.databinding.ActivityTryRowClassBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.ResponseUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TryRowClassActivity extends BaseActivity<ActivityTryRowClassBinding> {

    /**
     * Set only from a result of the class chooser (101), and passed to both the class chooser and
     * the session chooser.
     */
    private String classId;
    private String studentId;
    /**
     * Required by confirm. It is set from a session result (105) and reset to "" when a different
     * class is picked.
     */
    private String calendarClassId;
    /**
     * If the launching intent supplies this, setupRows leaves the student row without a click
     * listener, so the student cannot be changed.
     */
    private String studentName;
    private String className;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        enableReconnect(null);
        // The "完成" text calls confirm, but it starts disabled below until refreshConfirmState sees
        // both a student and a session.
        this.setupTitleWithRightText("试听排课", "完成", this::confirm);
        this.topLeftImage.setOnClickListener(this::complete);
        this.topRightView.setEnabled(false);
        // color_96643e is the same colour refreshConfirmState uses for the disabled state.
        this.topRightText.setTextColor(this.getResources().getColor(R.color.color_96643e));

        TextViewUtil.makeBold(binding.idTitleStudent);
        TextViewUtil.makeBold(binding.idTitleClass);
        TextViewUtil.makeBold(binding.idTitleClassTime);

        // Both extras are null when the caller does not pass them, and setupRows then makes the
        // student row clickable.
        studentId = this.getIntent().getStringExtra("studentid");
        studentName = this.getIntent().getStringExtra("studentname");
        setupRows();
    }

    private void confirm(View view) {
        // These toasts still guard the request, even though the action is normally disabled until
        // both values are present.
        if (StringUtil.isBlank(studentId)) {
            showToast("请选择学员");
            return;
        }
        if (StringUtil.isBlank(calendarClassId)) {
            showToast("请选择上课时间");
            return;
        }
        addStudentToCalendarClass();
    }

    private void complete(View view) {
        // Returns RESULT_OK with an empty intent, whether or not a student was added.
        Intent intent = new Intent();
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // These request codes match the ones used by openClassChooser, openStudentChooser and
        // openCalendarClassChooser.
        switch (requestCode) {
            case 101:
                if (resultCode == RESULT_OK) {
                    String theClassId = data.getStringExtra("id");
                    // On the first pick classId is null, so equals is false and the session is
                    // cleared as if the class had changed.
                    if (!theClassId.equals(classId)) {
                        //选择了新的班级，则需要清空日程信息
                        binding.idClassDetailLayout.setVisibility(View.GONE);
                        binding.idTitleClassTimeSelect.setTextColor(getResources().getColor(R.color.color_999999));
                        binding.idTitleClassTimeSelect.setText("请选择");
                        // Clearing the session here makes refreshConfirmState below disable
                        // confirm until a new session is chosen.
                        calendarClassId = "";
                    }
                    classId = data.getStringExtra("id");
                    className = data.getStringExtra("classname");
                    // A blank class name is shown as an orange "未选择" placeholder.
                    if (className == null || "".equals(className.trim())) {
                        binding.idRowOfStudentClassTv.setTextColor(this.getResources().getColor(R.color.color_f09125));
                        className = "未选择";
                    } else {
                        binding.idRowOfStudentClassTv.setTextColor(this.getResources().getColor(R.color.color_515567));
                    }
                    binding.idRowOfStudentClassTv.setText(className);
                } else {
                    // When the chooser is cancelled, the placeholder is painted only if no class
                    // name has been stored yet. Any earlier choice is kept.
                    if (className == null || "".equals(className.trim())) {
                        binding.idRowOfStudentClassTv.setTextColor(this.getResources().getColor(R.color.color_f09125));
                        binding.idRowOfStudentClassTv.setText("未选择");
                    }
                }
                refreshConfirmState();
                break;
            case 102:
                if (resultCode == RESULT_OK) {
                    studentId = data.getStringExtra("studentid");
                    studentName = data.getStringExtra("studentname");
                    // A blank name is replaced by "点击请选择". After that the name is non-empty, so
                    // the check below falls through to the normal text colour.
                    if (studentName == null || "".equals(studentName.trim())) {
                        studentName = "点击请选择";
                    }
                    if ("".equals(studentName.trim())) {
                        binding.idRowOfStudentNameTv.setTextColor(this.getResources().getColor(R.color.color_f09125));
                        studentName = "未选择";
                    } else {
                        binding.idRowOfStudentNameTv.setTextColor(this.getResources().getColor(R.color.color_515567));
                    }
                    binding.idRowOfStudentNameTv.setText(studentName);
                } else {
                    if (studentName == null || "".equals(studentName.trim())) {
                        binding.idRowOfStudentNameTv.setTextColor(this.getResources().getColor(R.color.color_f09125));
                        binding.idRowOfStudentNameTv.setText("未选择");
                    }
                }
                refreshConfirmState();
                break;
            case 105:
                if (resultCode == RESULT_OK) {
                    binding.idTitleClassTimeSelect.setTextAppearance(this, R.style.rowClassChooseStyle_without_background);
                    binding.idTitleClassTimeSelect.setText("");
                    binding.idClassDetailLayout.setVisibility(View.VISIBLE);
                    // The session arrives as a serialized Map. "date" is in yyyyMMdd form and the
                    // period times are in HHmm form; for example "0930" and "1100" become
                    // "09:30-11:00" in showstr.
                    final Map map = (Map) data.getSerializableExtra("calendarclassinfo");
                    String date = map.get("date").toString();
                    // This local variable shadows the className field. The field keeps its
                    // previous value.
                    String className = (String) map.get("name");
                    String gradeName = (String) map.get("classname");
                    String classroomname = (String) map.get("classroomname");
                    String classthemename = (String)map.get("theme");
                    List teachers = (List) map.get("teachers");
                    String datestr = DateFormatUtil.convertDateFormat(date, "yyyyMMdd", "yyyy-MM-dd");
                    String weekstr = DateFormatUtil.getWeekShortName(date, "yyyyMMdd");
                    String starttimestr = DateFormatUtil.convertDateFormat(map.get("periodstarttime").toString(), "HHmm", "HH:mm");
                    String endtimestr = DateFormatUtil.convertDateFormat(map.get("periodendtime").toString(), "HHmm", "HH:mm");
                    // Storing the id here is what lets refreshConfirmState enable confirm once a
                    // student is also set.
                    this.calendarClassId = map.get("id").toString();
                    String showstr = datestr + "("+ weekstr + ") " + starttimestr+"-"+endtimestr;
                    binding.idClassTimeText.setText(showstr);
                    binding.idClassNameText.setText(className);
                    binding.idClassRoomText.setText(classroomname);
                    //回显班级信息
                    binding.idRowOfStudentClassTv.setText(gradeName);
                    binding.idRowOfStudentClassTv.setTextColor(getResources().getColor(R.color.color_515567));
                    // The theme row is hidden whenever the session has no theme.
                    if (StringUtil.isBlank(classthemename)) {
                        binding.idClassThemeNameLayout.setVisibility(View.GONE);
                    } else {
                        binding.idClassThemeNameLayout.setVisibility(View.VISIBLE);
                        binding.idClassThemeNameText.setText(classthemename);
                    }
                    binding.idTitleClassTimeSelect.setTextColor(getResources().getColor(R.color.color_333333));
                    // Teacher names are joined with "/".
                    binding.idClassTeacherText.setText(StringUtil.joinTeacherNames(teachers, "/"));
                } else {
                    // When the session chooser is cancelled, the orange "未选择" appears only if no
                    // session was stored before. Otherwise the visible detail layout stays as it
                    // was.
                    if (StringUtil.isBlank(calendarClassId)) {
                        binding.idTitleClassTimeSelect.setTextAppearance(this, R.style.rowClassChooseStyle_without_background);
                        binding.idTitleClassTimeSelect.setText("未选择");
                        binding.idTitleClassTimeSelect.setTextColor(getResources().getColor(R.color.color_f09125));
                    } else {
                        binding.idTitleClassTimeSelect.setTextAppearance(this, R.style.rowClassChooseStyle_without_background);
                        binding.idTitleClassTimeSelect.setText("");
                    }
                }
                refreshConfirmState();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key ends the screen the same way complete does. The method returns false for
        // every key, including back.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            this.setResult(RESULT_OK, intent);
            this.finish();
        }
        return false;
    }

    private void setupRows() {
        // A name passed in by the caller fixes the student. Without one, the row opens the student
        // chooser.
        if(studentName == null) {
            binding.idRowOfStudentStudentNameLayout.setOnClickListener(this::openStudentChooser);
        } else {
            binding.idRowOfStudentNameTv.setText(studentName);
        }
        binding.idRowOfStudentStudentClassLayout.setOnClickListener(this::openClassChooser);
        binding.idRowOfStudentCalendarClassLayout.setOnClickListener(this::openCalendarClassChooser);
    }

    private void openStudentChooser(View view) {
        Intent intent = new Intent(this, ChooseStudentActivity.class);
        intent.putExtra("comefrom", "workplatform");
        // The current session id is passed along, and it may still be null or "" at this point.
        intent.putExtra("calendarclassid", calendarClassId);
        startActivityForResult(intent, 102);
    }

    private void openClassChooser(View view) {
        Intent intent = new Intent(this, ClassSequenceActivity.class);
        intent.putExtra("comefrom", "GradeListActivity");
        intent.putExtra("classid", classId);
        startActivityForResult(intent, 101);
    }

    private void openCalendarClassChooser(View view) {
        Intent mIntent = new Intent(this, CalendarClassSelectActivity.class);
        // classId and studentId may be null if they have not been chosen yet. querytype is sent as
        // "2".
        mIntent.putExtra("classid", classId);
        mIntent.putExtra("studentid", studentId);
        mIntent.putExtra("querytype", "2");
        startActivityForResult(mIntent, 105);
    }

    private void addStudentToCalendarClass() {
        String url = RequestUrl.STUDENT_ADD_CALENDAR_CLASS.getFullUrl();
        // The ArrayMap copy constructor copies the shared App.requestParams, so the puts below
        // change only this request's map.
        ArrayMap<String, Object> argMap = new ArrayMap<String, Object>(App.requestParams);
        argMap.put("calendarclassid", calendarClassId);
        ArrayMap<String, String> studentMap = new ArrayMap<>();
        studentMap.put("studentid", studentId);
        studentMap.put("studenttype", "1");
        // The students argument is a one-element list holding the chosen student with studenttype
        // "1".
        argMap.put("students", Collections.singletonList(studentMap));
        PostRequestManager.postWithLoading(this.context, url, argMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp = ResponseUtils.parseResponse(result);
                // Code 0 counts as success. A body without a "data" key means the student was
                // added, and the session detail replaces this screen.
                if (resp.getCode() == 0) {
                    if(!result.has("data")) {
                        Intent intent = new Intent(TryRowClassActivity.this, CalendarClassDetailActivity.class);
                        intent.putExtra("calendarclassid", calendarClassId);
                        intent.putExtra("comeresouce", "tryrowclass");
                        startActivity(intent);
                        finish();
                    } else {
                        // A "data" list means the student is already linked to the session. The
                        // first entry's studenttype (0, 1 or 2) picks the warning text; any other
                        // value shows nothing.
                        List<Map<String, Object>> resultList = JsonUtils.getDataList(result);
                        if(resultList.size() > 0) {
                            int intValue = (Integer) resultList.get(0).get("studenttype");
                            switch (intValue) {
                                case 0:
                                    showWarning("学员已在该班级中!");
                                    break;
                                case 1:
                                    showWarning("学员已在该课日程试听!");
                                    break;
                                case 2:
                                    showWarning("学员已在该课日程中!");
                                    break;
                            }
                        }
                    }
                } else {
                    // A non-zero code shows the server's message, and the screen stays open for
                    // another try.
                    showToast(resp.getMsg());
                }
            }
        });
    }

    private void showWarning(String warning){
        SimpleWarningDialog dialog = new SimpleWarningDialog(this);
        // The dialog's button leads to the same session detail that a successful add opens.
        dialog.showWarning(view -> openCalendarClassDetail(view), warning);
    }

    private void openCalendarClassDetail(View view) {
        // Passes "tryrowclass" under the key "comeresouce", just as the success path in
        // addStudentToCalendarClass does, and then finishes this screen.
        Intent intent = new Intent(context, CalendarClassDetailActivity.class);
        intent.putExtra("calendarclassid", calendarClassId);
        intent.putExtra("comeresouce","tryrowclass");
        startActivity(intent);
        finish();
    }

    private void refreshConfirmState() {
        // Called after every chooser result, including cancelled ones, so the action always
        // reflects the current studentId and calendarClassId.
        if (!StringUtil.isBlank(studentId) && !StringUtil.isBlank(calendarClassId)) {
            topRightView.setEnabled(true);
            // color_f39019 marks the enabled state, and color_96643e in the else branch marks the
            // disabled state.
            topRightText.setTextColor(getResources().getColor(R.color.color_f39019));
        } else {
            topRightView.setEnabled(false);
            topRightText.setTextColor(getResources().getColor(R.color.color_96643e));
        }
    }
}
