/*
 * Collects the fields for a new class (standard or trial), then hands them to the scheduling
 * screen. Each picker screen (course, classroom, teachers, rules) is started for a result.
 * onActivityResult stores what comes back in fields and calls refreshNextButtonState. Text
 * watchers copy the typed limits, class hours and consume type into fields, and also call
 * refreshNextButtonState. That method enables the next button only when every required value is
 * present, and can rebuild a default class name. nextBtnClick validates the fields and
 * goToGradeTime sends them all in one map. When that screen reports RESULT_OK, this one closes
 * with RESULT_OK too.
 */
package com.seldavan.activity.daily.gradeManage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.View;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.daily.basedata.ClassHourTextChange;
import com.seldavan.activity.daily.basedata.ClassRoomActivity;
import com.seldavan.activity.daily.basedata.ClassSequenceActivity;
import com.seldavan.databinding.ActivityGradeAddBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.ConsumeTypeDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GradeAddActivity extends BaseActivity<ActivityGradeAddBinding> {

    /**
     * Set from the "classid" extra or from the course picker result; both the button state and
     * validation require it.
     */
    private String classId; //年级维护中的课程id
    private String classroomId; //年级维护的教室信息id
    /**
     * Replaced as a whole by the teacher picker result or the loaded class details; entries are
     * read by "teacherrole" and "teachername".
     */
    private List<Map<String, Object>> teachers = new ArrayList<>(); //授课老师的信息的集合

    /**
     * Set to "2" by initDefaultConsumeType or copied from the consume-type view's tag;
     * goToGradeTime adds "enable" only when it equals "2".
     */
    private String consumeTypeId; // 扣费方式id  2 按次   3 按期

    //  规则
    private int leaveTimeLimit = -2; // 请假时间限制
    /**
     * These rule fields, down to endClassRuleEnable, keep their defaults until the rule screen
     * returns (code 108). They are also sent to that screen in onClassRuleClick, so it opens with
     * the current values.
     */
    private int leaveCountLimit = -2; // 请假次数限制
    private String commitType = "0";
    private String commitMinute = "-2";
    private String archiveMinute = "-2";
    private String absentClassFee = "-2";
    private String enableFlag = "0";
    private String endClassRuleEnable = "0";

    private List<Map<String, Object>> consumeTypeList; // 收费方式的List
    /**
     * Cleared in both the success and error callbacks of loadConsumeTypes, so a failed request
     * does not lock the picker.
     */
    private boolean consumeTypeLoading = false; // 控制加载的请求 ： 解决重复进行多次请求
    /**
     * Defaults to 0 when the extra is missing; in that case no defaults are applied and no details
     * are loaded.
     */
    private int comeFromType; // 1标准 2试听
    private String standardStudentLimit = "0"; // 标准班 学生上限 默认0
    private String demoStudentLimit = "0"; // 试听课 学生上限 默认0
    /**
     * Set to "" rather than "0" when the input is blank; goToGradeTime and refreshNextButtonState
     * pass it through StringUtil.formatCentiHours.
     */
    private String classHour = "0"; // 消耗课时


    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        queryLeaveMode();
        comeFromType = getIntent().getIntExtra("comeFromType", 0);
        classId = getIntent().getStringExtra("classid");
        // Registers the text watchers first, so the setText calls in initDefaultConsumeType and
        // loadGradeInfo also run those watchers.
        initViews();
        if (comeFromType != 0) {
            initDefaultConsumeType();
            // Existing class details are fetched only when a class id was passed in.
            if (!StringUtil.isBlank(classId)) {
                loadGradeInfo();
            }
        }
    }

    /** 处理添加班级过程中各类跳转页返回的数据。 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code is ignored, so cancelling a picker keeps the earlier values.
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                // The request codes match the startActivityForResult calls: 101 course, 104
                // classroom, 105 teachers, 108 rules, 2457 scheduling.
                case 101: // 从选择课程回传
                    classId = data.getStringExtra("id");
                    binding.idGradeAddClassName.setText(data.getStringExtra("classname")); // 课程名
                    // Passing true lets a new course, classroom or teacher list rebuild the
                    // default class name.
                    refreshNextButtonState(true);
                    break;
                case 104: // 选择教室
                    classroomId = data.getStringExtra("id"); // 教室id
                    binding.idGradeAddClassroomName.setText(data.getStringExtra("classroomname")); // 教室名称
                    refreshNextButtonState(true);
                    break;
                case 105: // 选择老师
                    teachers = (List<Map<String, Object>>) data.getSerializableExtra("teachers");
                    binding.idGradeAddTeachersSummary.setText(StringUtil.joinTeacherNames(teachers, "/"));
                    refreshNextButtonState(true);
                    break;
                case 2457: // 排课设置完毕的回复
                    // The scheduling screen finished, so success is passed up to this screen's
                    // caller before closing.
                    setResult(Activity.RESULT_OK);
                    finish();
                    break;
                case 108: // 规则设计回传
                    // Absent int extras fall back to -2; absent string extras come back as null
                    // from getStringExtra.
                    leaveTimeLimit = data.getIntExtra("leavetimelimit", -2);
                    leaveCountLimit = data.getIntExtra("leavecountlimit", -2);
                    commitType = data.getStringExtra("committype");
                    commitMinute = data.getStringExtra("commitminute");
                    archiveMinute = data.getStringExtra("archiveminute");
                    absentClassFee = data.getStringExtra("absentclassfee");
                    endClassRuleEnable = data.getStringExtra("endclassruleenable");
                    enableFlag = data.getStringExtra("enable");
                    break;
                case 110:
                    // Refreshes the button without renaming.
                    refreshNextButtonState(false);
                    break;
            }
        }
    }

    /** 初始化基础信息、规则信息以及所有交互监听。 */
    private void initViews(){
        setupTitleOnly(comeFromType == 2 ? "添加试听课" : "添加班级");
        // Starts disabled until refreshNextButtonState finds all required values.
        setNextButtonEnabled(false);
        TextViewUtil.makeBold(binding.idBasedataTopTv);
        TextViewUtil.makeBold(binding.idClassRuleTopTv);

        binding.idGradeAddClassClick.setOnClickListener(this::onClassClick);
        binding.idGradeAddClassroomClick.setOnClickListener(this::onClassroomClick);
        binding.idGradeAddTeacherClick.setOnClickListener(this::onTeacherClick);
        binding.idGradeAddConsumeType.setOnClickListener(this::onConsumeTypeClick);
        binding.idClassRuleLayout.setOnClickListener(this::onClassRuleClick);
        binding.idDeleteGradeNameLayout.setOnClickListener(this::clearGradeName);

        binding.idGradeAddGradeName.addTextChangedListener(new TextWatcher() { //年级名称变化
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isBlank(s.toString())) {
                    binding.idDeleteGradeNameLayout.setVisibility(View.GONE);
                } else {
                    binding.idDeleteGradeNameLayout.setVisibility(View.VISIBLE);
                }
                // Passes false so that typing a name never triggers an automatic rename.
                refreshNextButtonState(false);
            }
        });

        binding.idGradeSettingConsumeType.addTextChangedListener(new TextWatcher() { //收费方式
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String consumeTypeName = binding.idGradeSettingConsumeType.getText().toString(); // 收费方式的名称
                // The id is read from the view's tag only when the visible name is non-blank, so
                // clearing the text keeps the previous id.
                if (!StringUtil.isBlank(consumeTypeName)) {
                    consumeTypeId = (String) binding.idGradeSettingConsumeType.getTag(); // 收费方式id
                }
                refreshNextButtonState(false);
            }
        });

        // ClassHourTextChange is given onClassHourChanged as its callback for this field.
        binding.idGradeAddConsumeDeductcountTypeEdit.addTextChangedListener(new ClassHourTextChange(binding.idGradeAddConsumeDeductcountTypeEdit , () -> onClassHourChanged())); // 消耗课时输入监听

        binding.idGradeDemoStudentLimitTv.addTextChangedListener(new TextWatcher() {//试听班 学生上限
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String limitText = binding.idGradeDemoStudentLimitTv.getText().toString();
                // Blank input resets the limit to "0". A negative number such as "-3" leaves the
                // previous limit unchanged.
                if (StringUtil.isBlank(limitText)){
                    demoStudentLimit = "0";
                } else {
                    if (Integer.parseInt(limitText) >= 0) {
                        demoStudentLimit = limitText;
                    }
                }
            }
        });

        binding.idGradeStandardStudentLimitTv.addTextChangedListener(new TextWatcher() { // 标准班 上限
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String standard = binding.idGradeStandardStudentLimitTv.getText().toString();
                // Same rule as the trial limit: blank means "0", and a negative value keeps the
                // old limit.
                if (StringUtil.isBlank(standard)){
                    standardStudentLimit = "0";
                } else {
                    if (Integer.parseInt(standard) >= 0) {
                        standardStudentLimit = standard;
                    }
                }
            }
        });
    }

    /** 点击班级时跳转到课程选择页。 */
    private void onClassClick(View v) {
        Intent intent;
        intent = new Intent(context, ClassSequenceActivity.class);
        // Sends the current classId so the course picker knows the existing choice; the result
        // returns as code 101.
        intent.putExtra("comefrom", "GradeListActivity");
        intent.putExtra("classid", classId);
        startActivityForResult(intent, 101);
    }

    /** 点击教室时跳转到教室选择页。 */
    private void onClassroomClick(View v) {
        Intent intent;
        intent = new Intent(context, ClassRoomActivity.class);
        // The "comefrom" value here is this class's simple name, "GradeAddActivity".
        intent.putExtra("comefrom", getClass().getSimpleName());
        startActivityForResult(intent, 104);
    }

    /** 点击授课老师时携带已选老师进入老师选择页。 */
    private void onTeacherClick(View v) {
        Intent intent = new Intent(context, TeacherListActivity.class);
        // Passes the current teacher list so the picker opens with it; the edited list returns as
        // code 105.
        intent.putExtra("teachers", (Serializable) teachers);
        startActivityForResult(intent, 105);
    }

    /** 点击收费方式时加载收费方式列表，避免重复请求。 */
    private void onConsumeTypeClick(View v) {
        // A second tap while a request is in flight does nothing.
        if (consumeTypeLoading) { return; }
        consumeTypeLoading = true;
        loadConsumeTypes();
    }

    /** 点击课程规则入口时跳转到规则设置页。 */
    private void onClassRuleClick(View v) {
        Intent intent = new Intent(v.getContext(), GradeLeaveRuleActivity.class);
        // Every current rule value goes to the rule screen, and the edited values return as code
        // 108.
        intent.putExtra("leavetimelimit", leaveTimeLimit);
        intent.putExtra("leavecountlimit", leaveCountLimit);
        intent.putExtra("committype", commitType);
        intent.putExtra("commitminute", commitMinute);
        intent.putExtra("archiveminute", archiveMinute);
        intent.putExtra("absentclassfee", absentClassFee);
        intent.putExtra("enable", enableFlag);
        intent.putExtra("endclassruleenable", endClassRuleEnable);
        intent.putExtra("action", 30);
        intent.putExtra("consumetypeid", consumeTypeId);
        // Only "3" is labelled per-term; any other id, including null, is labelled per-session.
        if("3".equals(consumeTypeId)){
            intent.putExtra("consumetypename", "按期扣课");
        }else {
            intent.putExtra("consumetypename", "按次扣课");
        }
        startActivityForResult(intent, 108);
    }

    /** 清空年级名称输入框。 */
    private void clearGradeName(View v) {
        // Clearing the text runs the name watcher, which hides this clear button and disables the
        // next button.
        binding.idGradeAddGradeName.setText("");
    }

    /** 收费方式耗课变化时更新单次消耗课时并刷新按钮状态。 */
    private void onClassHourChanged() {
        String classHourCount = binding.idGradeAddConsumeDeductcountTypeEdit.getText().toString();
        // Blank input stores "", while a negative value keeps the previous hours. For example,
        // "1.5" is stored as is.
        if (StringUtil.isBlank(classHourCount)) {
            classHour = "";
        } else if (Double.parseDouble(classHourCount) >= 0) {
            classHour = classHourCount;
        }
        refreshNextButtonState(false);
    }

    /** 跳转到排课设置页并携带当前年级表单数据。 */
    private void goToGradeTime() {
        // 跳转到排课设置页面 将所有的数据一起发送出去
        HashMap<String,Object> allDatas = new HashMap<>(App.requestParams);
        // Starts from a copy of App.requestParams, so these puts do not change the shared params.
        allDatas.put("teachers", teachers);
        allDatas.put("name", binding.idGradeAddGradeName.getText().toString());
        allDatas.put("classid", classId);
        allDatas.put("classroomid", classroomId);
        allDatas.put("consumetypeid", consumeTypeId);
        // Class hours are the only value converted before sending; the others go as stored.
        allDatas.put("classhour", StringUtil.formatCentiHours(classHour));
        allDatas.put("standardstudentlimit", standardStudentLimit);
        allDatas.put("demostudentlimit" , demoStudentLimit);
        allDatas.put("endclassruleenable", endClassRuleEnable); // 结课规则开关 默认关
        allDatas.put("committype", commitType);
        // The rule minutes go out under "committime" and "archivetime", not the extra names used
        // with the rule screen.
        allDatas.put("committime", commitMinute);
        allDatas.put("archivetime", archiveMinute);
        allDatas.put("absentclassfee", absentClassFee);
        allDatas.put("leavetimelimit" ,leaveTimeLimit);
        allDatas.put("leavecountlimit", leaveCountLimit);
        // "enable" is included only for consume type "2".
        if (consumeTypeId.equals("2")) {
            allDatas.put("enable", enableFlag);
        }
        Intent intent = new Intent(context, GradeTimeActivity_1.class);
        // The whole form travels as the single "data" extra; request code 2457 brings RESULT_OK
        // back to onActivityResult.
        intent.putExtra("data", allDatas);
        startActivityForResult(intent, 2457);
    }

    /** 校验必填项并进入排课设置页。 */
    public void nextBtnClick(View v) {
        // Checks run in order, and the first failure shows a toast and stops. classroomId is not
        // checked here, but refreshNextButtonState keeps the button disabled while it is blank.
        if(StringUtil.isBlank(binding.idGradeAddGradeName.getText().toString())){
            showToast("请输入班级名称");
            return;
        }
        if(StringUtil.isBlank(classId)){
            showToast("请选择课程");
            return;
        }
        if(StringUtil.isBlank(consumeTypeId)){
            showToast("请选择扣费方式");
            return;
        }
        if (StringUtil.isBlank(standardStudentLimit)) {
            showToast("请设置学员上限");
            return;
        }
        if(CollectionUtils.isEmpty(teachers)){
            showToast("请选择老师");
            return;
        }else{
            // Breaks at the first "主" entry; reaching the last index without one shows the toast.
            // For roles [助, 主], i=1 breaks before the last-index check; for [助, 助], i=1 reaches it
            // and fails.
            for (int i = 0; i < teachers.size(); i++) {
                if("主".equals(teachers.get(i).get("teacherrole"))){
                    break;
                }
                if(i == teachers.size()-1){
                    showToast("请选择主讲老师");
                    return;
                }
            }
        }
        goToGradeTime();
    }

    /** 加载收费方式列表并弹出收费方式选择框。 */
    private void loadConsumeTypes(){
        String url = RequestUrl.CONSUME_TYPE_LIST_ALL.getFullUrl();
        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        PostRequestManager.post(context, url, argMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject responseObject) {
                consumeTypeLoading = false;
                consumeTypeList = JsonUtils.getDataList(responseObject);
                // The dialog gets the consume-type view, whose text watcher then copies the chosen
                // id from the view's tag.
                ConsumeTypeDialog.showDialog(consumeTypeList, binding.idGradeSettingConsumeType, (Activity) binding.idGradeSettingConsumeType.getContext());
            }

            /** 收费方式请求失败时释放加载锁。 */
            @Override
            public void onError(VolleyError error){
                consumeTypeLoading = false;
            }
        });
    }

    /** 切换“下一步”按钮的可用样式。 */
    private void setNextButtonEnabled(boolean flag) {
        // Both branches set the enabled flag together with its matching text color and background.
        if(flag){
            binding.idNextBtn.setEnabled(true);
            binding.idNextBtn.setTextColor(Color.WHITE);
            binding.idNextBtn.setBackground(getResources().getDrawable(R.drawable.selector_normal_btn));
        }else{
            binding.idNextBtn.setEnabled(false);
            binding.idNextBtn.setTextColor(Color.parseColor("#999999"));
            binding.idNextBtn.setBackground(getResources().getDrawable(R.drawable.shape_ok_enable_click_btn));
        }
    }

    /** 根据课程、教室、老师和课时信息刷新下一步按钮状态及默认班级名称。 */
    private void refreshNextButtonState(boolean updateGradeName) {
        // The button is enabled only if there is at least one teacher, the name, classId,
        // classroomId and consumeTypeId are non-blank, and the formatted class hours are
        // non-blank.
        boolean flag = teachers.size() > 0 &&
                !StringUtil.isBlank(binding.idGradeAddGradeName.getText().toString()) &&
                !StringUtil.isBlank(classId) &&
                !StringUtil.isBlank(classroomId) &&
                !StringUtil.isBlank(consumeTypeId) &&
                !StringUtil.isBlank(StringUtil.formatCentiHours(classHour));
        setNextButtonEnabled(flag);
        // 用下划线拼接 课程名_教室名_第一位老师名
        if (updateGradeName && !StringUtil.isBlank(binding.idGradeAddClassName.getText().toString())
                & !StringUtil.isBlank(binding.idGradeAddClassroomName.getText().toString())
                & teachers.size()>0) {
            String name = "";
            // One teacher gives that teacher's name. With more, the names are joined with "/" and
            // the part before the first "/" is kept. For example, course "Piano", classroom "Room
            // A" and teachers T1/T2 give "Piano_Room A_T1".
            if(teachers.size()==1){
                name = (String) teachers.get(0).get("teachername");
            }else{
                name = StringUtil.joinTeacherNames(teachers, "/");;
                name = name.split("/")[0];
            }
            // This setText runs the name watcher, which calls refreshNextButtonState(false); the
            // false stops the rename from repeating.
            binding.idGradeAddGradeName.setText(binding.idGradeAddClassName.getText().toString()+"_"+binding.idGradeAddClassroomName.getText().toString()+"_"+name);
        }
    }

    /** 根据课程编号加载班级详情并回显到表单。 */
    private void loadGradeInfo() {
        ArrayMap<String, Object> paramMap;
        // 1 查询标准班详情，2 查询试听课详情
        String url = (comeFromType == 1 ? RequestUrl.GRADE_LIST_STANDARD_INFO : RequestUrl.GRADE_LIST_DEMO_INFO).getFullUrl();
        paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("classid", classId);
        PostRequestManager.post(context, url, paramMap, true, new SimplePostRequestJsonListener() {

                    @Override
                    public void onSuccess(JSONObject responseObject) {
                        // A response code of 0 counts as success; any other code shows its
                        // message.
                        final RespCodeAndMsg resp = handleResponse(responseObject);
                        if (resp.getCode() == 0) {
                            Map<String, Object> gradeInfoMap = JsonUtils.toMap(responseObject);
                            // Replaces the teacher list whole with the loaded one.
                            teachers = (List<Map<String, Object>>) gradeInfoMap.get("teachers");
                            binding.idGradeAddTeachersSummary.setText(StringUtil.joinTeacherNames(teachers, "/"));
                            // A missing "demostudentlimit" becomes "0"; setting the text also runs
                            // the limit watcher.
                            demoStudentLimit = String.valueOf(gradeInfoMap.getOrDefault("demostudentlimit", 0));
                            binding.idGradeDemoStudentLimitTv.setText(demoStudentLimit);
                            binding.idGradeAddClassName.setText((String) gradeInfoMap.get("classname"));
                            classroomId = (String) gradeInfoMap.get("classroomid");
                            binding.idGradeAddClassroomName.setText((String) gradeInfoMap.get("classroomname"));
                            // Passes true so the name is rebuilt from the loaded course, classroom
                            // and teachers. Consume type and class hours keep the defaults from
                            // initDefaultConsumeType.
                            refreshNextButtonState(true);
                        } else {
                            showToast(resp.getMsg());
                        }
                    }
                });
    }

    /** 初始化默认扣费方式以及试听/标准课的默认课时与上限。 */
    private void initDefaultConsumeType() {
        binding.idGradeSettingConsumeType.setText("按次扣课");
        binding.idGradeSettingConsumeType.setTag("2");
        // The text was set before the tag, so the watcher run by setText may not see "2". The
        // field is therefore assigned directly here.
        consumeTypeId = "2";
        // Standard classes (1) default to 1 class hour and a limit of 10; others default to 0 and
        // 0. The following setText calls repeat these values through the watchers.
        classHour = comeFromType == 1 ? "1" : "0";
        binding.idGradeAddConsumeDeductcountTypeEdit.setText(classHour);
        standardStudentLimit = comeFromType == 1 ? "10" : "0";
        binding.idGradeStandardStudentLimitTv.setText(standardStudentLimit);
    }

}
