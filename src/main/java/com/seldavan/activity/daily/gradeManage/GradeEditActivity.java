/*
 * Lets the user edit an existing grade (class) and then save or delete it. onCreate reads the
 * grade id and the delete right, then loadGradeDetail(true) fetches the detail into gradeData and
 * fillForm binds it to the views and wires the row clicks. Each row opens a picker with its own
 * request code, and onActivityResult writes the returned values back into gradeData and the views.
 * Saving runs in two steps: checkClassFitThenSave asks the server whether the chosen course fits
 * the students' contracts, then saveGrade validates the form and posts it. Deleting goes from a
 * confirm dialog to deleteGrade, which finishes with a "delete" result.
 */
package com.seldavan.activity.daily.gradeManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.daily.basedata.ClassHourTextChange;
import com.seldavan.activity.daily.basedata.ClassRoomActivity;
import com.seldavan.activity.daily.basedata.ClassSequenceActivity;
import com.seldavan.databinding.ActivityGradeEditNewBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.ConsumeTypeDialog;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GradeEditActivity extends BaseActivity<ActivityGradeEditNewBinding> {


    /**
     * Holds field values keyed by the server names taken in loadGradeDetail. It stays null until
     * the first detail response arrives; until then save does nothing and the rows that read it
     * have no listeners.
     */
    private Map<String,Object> gradeData;
    /**
     * Set once in onCreate from the user's rights. fillForm reads it to show or hide the delete
     * button.
     */
    private boolean canDelete;

    /**
     * Taken from the "gradeid" intent extra and sent with every request and with the class-time
     * and rule screens.
     */
    private String gradeId;

    /**
     * Kept apart from gradeData so saveGrade can check for an empty selection. It is assigned
     * together with the "teachers" entry of gradeData (in fillForm and result 102), so both refer
     * to the same list.
     */
    private List<Map<String,Object>> teachers;


    /**
     * Holds the last consume-type list fetched by loadConsumeTypes, which passes it to the
     * selection dialog.
     */
    private List<Map<String,Object>> consumeTypeList;
    /**
     * Set before the consume-type request and cleared in both callbacks, so repeated taps while a
     * request is pending start no second request.
     */
    private boolean isLoadingConsumeTypes = false;

    /**
     * Class-hour text last accepted by updateClassHour. saveGrade sends it through
     * StringUtil.formatCentiHours. A blank field gives "" here.
     */
    private String classHour = "";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Read before the detail request starts. It is one of the two network calls onCreate
        // starts.
        queryLeaveMode();

        gradeId = getIntent().getStringExtra("gradeid");
        // The right-hand "完成" text starts the save chain through onSaveClicked.
        setupTitleWithRightText("修改班级", "完成", this::onSaveClicked);

        canDelete = UserRightUtil.hasRight(FunctionCodeUtil.right_grade_del.getCode());
        topRightText.setTextColor(getResources().getColor(R.color.color_f09125));

        // true makes the response replace gradeData and run fillForm. Until that response arrives,
        // the rows have no click listeners.
        loadGradeDetail(true);
    }

    private void onSaveClicked(View view) {
        checkClassFitThenSave();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Results arrive only after a picker was opened from a row, and fillForm wires the rows
        // after gradeData is set, so the puts below find a map.
        switch(requestCode) {
            case 101: //修改班内课室
                if( resultCode == RESULT_OK) {
                    String classroomname = data.getStringExtra("classroomname");
                    String classroomid = data.getStringExtra("id");
                    gradeData.put("classroomname", classroomname);
                    gradeData.put("classroomid", classroomid);
                    binding.idGradeEditClassroomname.setText(classroomname);
                }
                break;
            case 102: // 添加老师
                if( resultCode == RESULT_OK) {
                    teachers = (List<Map<String, Object>>) data.getSerializableExtra("teachers");
                    gradeData.put("teachers", teachers);
                    binding.idGradeEditTeacher.setText(StringUtil.joinTeacherNames(teachers, "/"));
                }
                break;
            case 103: // 修改学员人数上限
                if( resultCode == RESULT_OK) {
                    // Only gradeData is updated here, not the limit fields. saveGrade reads the
                    // limits from the fields, not from these entries.
                    String trynum = data.getStringExtra("trynum") ;
                    String officialnum = data.getStringExtra("officialnum");
                    gradeData.put("demostudentlimit", trynum);
                    gradeData.put("standardstudentlimit", officialnum);
                }
                break;
            case 104: //添加或修改上课时间
                if( resultCode == RESULT_OK) {
                    // The class-time screen returns no extras. false makes the reload replace only
                    // dates, class times and students, so unsaved edits on this form stay.
                    loadGradeDetail(false);
                }
                break;
            case 105: // 选择课程
                if( resultCode == RESULT_OK) {
                    gradeData.put("classid", data.getStringExtra("id"));
                    binding.idGradeEditClass.setText(data.getStringExtra("classname"));
                }
                break;
            // Result of GradeLeaveRuleActivity, opened with the same code 20. Its finish always
            // sets RESULT_OK with these extras.
            case 20:
                if(resultCode == RESULT_OK){
                    // Missing int extras become -2 and are stored as strings, for example 3
                    // becomes "3". openClassRuleSetting parses them back with Integer.parseInt.
                    gradeData.put("leavetimelimit", ""+data.getIntExtra("leavetimelimit", -2) );
                    gradeData.put("leavecountlimit", ""+data.getIntExtra("leavecountlimit", -2) );
                    gradeData.put("committype", data.getStringExtra("committype"));
                    gradeData.put("commitminute", data.getStringExtra("commitminute"));
                    gradeData.put("archiveminute", data.getStringExtra("archiveminute"));
                    gradeData.put("absentclassfee", data.getStringExtra("absentclassfee"));
                    gradeData.put("enable", data.getStringExtra("enable"));
                }
                break;
            default:

        }
    }




    private void fillForm() {

        // The listeners are attached here rather than in onCreate, so no row reacts before the
        // first detail has loaded.
        binding.idGradeEditClassLayout.setOnClickListener(view -> openClassSequence(view));

        binding.idGradeEditClassroomLayout.setOnClickListener(view -> openClassroomPicker(view));

        binding.idContractStudentLayout.setOnClickListener(view -> openTeacherPicker(view));



        binding.idGradeEditMoneyLayout.setOnClickListener(view -> onConsumeTypeClicked(view));

        binding.idClassTimeLayout.setOnClickListener(view -> openClassTimeSetting(view));

        binding.idClassRuleLayout.setOnClickListener(view -> openClassRuleSetting(view));

        if(gradeData==null){
            gradeData = new HashMap<String, Object>();
        }
        binding.idGradeEditClass.setText((String)gradeData.get("classname"));
        binding.idGradeEditMoney.setText((String)gradeData.get("consumetypename"));
        // The watcher is attached before the loaded hour is written on the next line, so that
        // write reaches it as well.
        binding.idGradeEditClassfee.addTextChangedListener(new ClassHourTextChange(binding.idGradeEditClassfee, () -> updateClassHour()));
        // The "classhour" value must be present in the response, since toString is called on it.
        binding.idGradeEditClassfee.setText(StringUtil.formatHourString(gradeData.get("classhour").toString()));
        binding.idGradeEditGradenameEdit.setText((String)gradeData.get("name"));
        binding.idGradeEditClassroomname.setText((String)gradeData.get("classroomname"));
        binding.idGradeEditStandardStudentLimit.setText((String)gradeData.get("standardstudentlimit"));
        binding.idGradeEditDemoStudentLimit.setText((String)gradeData.get("demostudentlimit"));

        // The same list object becomes both the field and the map entry.
        teachers = (List<Map<String,Object>>)gradeData.get("teachers");
        binding.idGradeEditTeacher.setText(StringUtil.joinTeacherNames(teachers, "/"));

        // Without the delete right the button is GONE, so the delete flow cannot be reached.
        if(canDelete){
            binding.idDeleteBtn.setVisibility(View.VISIBLE);
        }else{
            binding.idDeleteBtn.setVisibility(View.GONE);
        }

        binding.idDeleteBtn.setOnClickListener(view -> onDeleteClicked(view));		//点击删除

        TextViewUtil.makeBold(binding.idTopTipBaseMsg);
        TextViewUtil.makeBold(binding.idTopTipClassReduce);
        TextViewUtil.makeBold(binding.idTopTipClassStudentNumber);
        TextViewUtil.makeBold(binding.idClassTimeTopTv);
        TextViewUtil.makeBold(binding.idClassRuleTopTv);
    }

    /**
     * 选择课程
     */
    private void openClassSequence(View view) {
        // The current classid goes along. The picker answers under request 105 with "id" and
        // "classname".
        Intent intent = new Intent(context, ClassSequenceActivity.class);
        intent.putExtra("comefrom", "GradeListActivity");
        intent.putExtra("classid", (String)gradeData.get("classid"));
        startActivityForResult(intent, 105);
    }

    private void openClassroomPicker(View view) {
        Intent intent = new Intent(context,ClassRoomActivity.class);
        // The picker is told which screen opened it by this class's simple name. Result 101 brings
        // back "id" and "classroomname".
        intent.putExtra("comefrom", getClass().getSimpleName());
        startActivityForResult(intent, 101);
    }

    private void openTeacherPicker(View view) {
        Intent intent = new Intent(context,TeacherListActivity.class);
        // The current selection is handed over. Result 102 returns the full list, which replaces
        // the old one.
        intent.putExtra("teachers", (Serializable) teachers);
        startActivityForResult(intent, 102);
    }


    private void onConsumeTypeClicked(View view) {
        // Ignores taps while a consume-type request is still pending.
        if (isLoadingConsumeTypes) {
            return;
        }
        isLoadingConsumeTypes = true;
        loadConsumeTypes();
    }


    private void openClassTimeSetting(View view) {
        // The whole gradeData map goes along with the separate date and cycle entries. Result 104
        // triggers a partial reload instead of reading extras.
        Intent intent = new Intent(view.getContext(), GradeTimeActivity_1.class);
        intent.putExtra("gradeid",gradeId);
        intent.putExtra("startdate",(String) gradeData.get("startdate") );
        intent.putExtra("enddate",(String) gradeData.get("enddate") );
        intent.putExtra("cycletime",(Serializable) gradeData.get("cyclingtimes") );
        intent.putExtra("decycletime",(Serializable) gradeData.get("decyclingtimes") );
        intent.putExtra("data",(Serializable) gradeData) ;
        intent.putExtra("flag","setting");
        startActivityForResult(intent, 104);
    }

    private void openClassRuleSetting(View view) {
        Intent intent = new Intent(view.getContext(), GradeLeaveRuleActivity.class);
        // The request code below is also 20, so onActivityResult handles this screen under case
        // 20.
        intent.putExtra("action", 20);// 20 表示编辑班级
        // The limits are stored as strings in gradeData and converted back to int because the rule
        // screen reads them with getIntExtra.
        intent.putExtra("leavetimelimit", Integer.parseInt((String)gradeData.get("leavetimelimit")));
        intent.putExtra("leavecountlimit", Integer.parseInt((String)gradeData.get("leavecountlimit")));
        intent.putExtra("enable", (String)gradeData.get("enable"));
        intent.putExtra("endclassruleenable",(String)gradeData.get("endclassruleenable"));
        intent.putExtra("gradeid",gradeId);
        intent.putExtra("committype", (String)gradeData.get("committype"));
        intent.putExtra("commitminute", (String)gradeData.get("commitminute"));
        intent.putExtra("archiveminute", (String)gradeData.get("archiveminute"));
        intent.putExtra("absentclassfee", (String)gradeData.get("absentclassfee"));
        intent.putExtra("consumetypeid", (String)gradeData.get("consumetypeid"));
        intent.putExtra("consumetypename", (String)gradeData.get("consumetypename"));
        intent.putExtra("commitspecifictime", (String)gradeData.get("commitspecifictime"));
        intent.putExtra("archivespecifictime", (String)gradeData.get("archivespecifictime"));
        startActivityForResult(intent, 20);
    }

    /**
     * Called from the class-hour text watcher. For example, "1.5" sets classHour to "1.5" and
     * blank text sets it to "". A negative number leaves the previous value in place.
     */
    private void updateClassHour() {
        String count = binding.idGradeEditClassfee.getText().toString();
        if(StringUtil.isBlank(count)){
            classHour = "";
        }else{
            if(Double.parseDouble(count)>= 0){
                classHour = count;
            }
        }
    }

    /**
     * 点击删除
     */
    private void onDeleteClicked(View view) {
        showDeleteDialog();
    }

    /**
     * Runs when the delete dialog is confirmed.
     */
    private void confirmDelete(View view) {
        deleteGrade();
    }

    private void showDeleteDialog() {
        // The callback runs only on confirm, so the request starts only after the user agrees.
        final DeleteTipDialog dialog = new DeleteTipDialog(context,"确定删除该班级?", view -> confirmDelete(view));
        dialog.showDialog();
    }

    private void deleteGrade(){
        String url = RequestUrl.GRADE_DEL.getFullUrl();
        // Each request starts from a copy of App.requestParams, so the per-call keys do not change
        // the shared map.
        ArrayMap<String,Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("gradeid",gradeId+"");
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject data) {
                RespCodeAndMsg result = handleResponse(data);
                // Only code 0 closes the screen. Code 122003002 shows a blocking warning, and any
                // other code shows the server message.
                switch (result.getCode()){
                    case 0:
                        showToast("删除成功!");
                        Intent intent = new Intent();
                        // The caller gets RESULT_OK with a "delete" extra, so it can tell a
                        // deletion from a normal return.
                        intent.putExtra("delete", "delete");
                        setResult(RESULT_OK, intent);
                        finish();
                        break;
                    case 122003002:
                        new SimpleWarningDialog(GradeEditActivity.this).showWarning(null,"班级已经存在结课记录中,不允许被删除!");
                        break;
                    default:
                        showToast(result.getMsg());
                }
            }
        });
    }

    /**
     * 加载消费名称（科目）
     */
    private void loadConsumeTypes() {
        String url = RequestUrl.CONSUME_TYPE_LIST_ALL.getFullUrl();
        ArrayMap<String,Object> argMap = new ArrayMap<>(App.requestParams);
        PostRequestManager.post(context, url, argMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                // The flag is reset in both callbacks so a later tap can try again.
                isLoadingConsumeTypes = false;
                consumeTypeList = JsonUtils.getDataList(response);
                // The dialog writes into idGradeEditMoney. saveGrade later takes the chosen
                // consume-type id from that view's tag.
                ConsumeTypeDialog.showDialog(consumeTypeList, binding.idGradeEditMoney, (Activity) binding.idGradeEditMoney.getContext());
            }

            @Override
            public void onError(VolleyError error) {
                isLoadingConsumeTypes = false;
            }
        });
    }



    /**
     * isSettingData is true only for the first load from onCreate, which fills the form. The
     * reload after the class-time screen passes false.
     */
    private void loadGradeDetail(boolean isSettingData){
        String url = RequestUrl.GRADE_LIST_DETAIL.getFullUrl();
        ArrayMap<String,Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("gradeid", this.gradeId);

        PostRequestManager.post(context, url, paramMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject response) {
                RespCodeAndMsg checkResp = handleResponse(response);
                if( checkResp.getCode() == 0 ){
                    // Each key becomes a key of gradeData. The list values name the fields kept
                    // for each entry of the matching response array.
                    Map<String, Object> keyMap = new ArrayMap<>();
                    keyMap.put("name", "name");
                    keyMap.put("classid", "classid");
                    keyMap.put("classname", "classname");
                    keyMap.put("classroomid", "classroomid");
                    keyMap.put("classroomname", "classroomname");
                    keyMap.put("consumetypeid","consumetypeid");
                    keyMap.put("consumetypename","consumetypename");
                    keyMap.put("classhour", "classhour");
                    keyMap.put("standardstudentlimit", "standardstudentlimit");
                    keyMap.put("demostudentlimit", "demostudentlimit");
                    keyMap.put("startdate", "startdate");
                    keyMap.put("enddate", "enddate");
                    keyMap.put("teachers", Arrays.asList("teacherrole", "teachertqid", "teachername", "teachermobileno"));
                    keyMap.put("students", Arrays.asList("studentid", "classfeeremain", "attendrate", "studentname", "customname", "custommobileno", "startdate", "enddate", "status"));
                    keyMap.put("cyclingtimes", Arrays.asList("weekdate", "periodid", "starttime", "endtime"));

                    keyMap.put("decyclingtimes", Arrays.asList("date", "periodid", "starttime", "endtime"));
                    keyMap.put("leavetimelimit","leavetimelimit");
                    keyMap.put("leavecountlimit","leavecountlimit");
                    keyMap.put("committype","committype");
                    keyMap.put("commitminute","commitminute");
                    keyMap.put("archiveminute","archiveminute");
                    keyMap.put("commitspecifictime","commitspecifictime");
                    keyMap.put("archivespecifictime","archivespecifictime");
                    keyMap.put("absentclassfee","absentclassfee");
                    keyMap.put("enable","enable");
                    keyMap.put("endclassruleenable","endclassruleenable");

                    Map<String, Object> loaded = JsonUtils.extractMap(response, keyMap);
                    // A first load, or a load while gradeData is still null, replaces the whole
                    // map.
                    if(isSettingData || gradeData == null){
                        gradeData = loaded;
                    }else{
                        // Later reloads take only the dates, class times and students, so choices made on this screen are kept.
                        gradeData.put("startdate", loaded.get("startdate"));
                        gradeData.put("enddate", loaded.get("enddate"));
                        gradeData.put("cyclingtimes", loaded.get("cyclingtimes"));
                        gradeData.put("decyclingtimes", loaded.get("decyclingtimes"));
                        gradeData.put("students", loaded.get("students"));
                    }

                    // fillForm runs only on the first load, so listeners and the text watcher are
                    // not added a second time.
                    if(isSettingData){
                        fillForm();
                    }
                    // 判断当前班级是否有签约学员
                    List<Map<String, Object>> students = (List<Map<String, Object>>)gradeData.get("students");
                    if(students.size()==0){		//无签约
                        binding.idGradeEditMoneyTv.setTextColor(getResources().getColor(R.color.color_333333));
                        binding.idGradeEditMoneyLayout.setEnabled(true);
                    }else{
                        binding.idGradeEditMoneyTv.setTextColor(getResources().getColor(R.color.color_999999));
                        binding.idGradeEditMoneyLayout.setEnabled(false);
                    }

                }else{
                    // On a failed load gradeData stays as it was; on the first load it stays null,
                    // so the form is not filled.
                    showToast(checkResp.getMsg());
                }
            }
        });
    }


    /**
     * 修改班级信息（基本信息）
     */
    private void checkClassFitThenSave() {
        // Save does nothing before the detail has loaded.
        if(gradeData == null){
            return;
        }
        String   url = RequestUrl.GRADE_JUDGE_FIT_BY_CLASS.getFullUrl();
        ArrayMap<String,Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("gradeid",gradeId);
        // The course chosen via result 105, or the loaded one, is checked against the grade's
        // students.
        argMap.put("classid", gradeData.get("classid"));

        PostRequestManager.post(context, url, argMap, true, new SimplePostRequestJsonListener(){

            @Override
            public void onSuccess(JSONObject data) {
                RespCodeAndMsg result = handleResponse(data);
                // Code 0 saves at once. Code 122009001 asks for confirmation first. Any other code
                // ends here without saving.
                switch (result.getCode()){
                    case 0:
                        saveGrade();
                        break;
                    case 122009001:
                        new DeleteTipDialog(GradeEditActivity.this, "有学员的合同适用课程与当前所选课程不一致，是否继续?", view -> onContinueClick(view)).showDialog();
                        break;
                    default:
                        break;
                }
            }

            // Saves after the user accepts the course mismatch.
            private void onContinueClick(View view) {
                saveGrade();
            }
        });
    }


    /**
     * 校验并提交班级基本信息
     */
    private void saveGrade() {
        // The checks run in order and the first failure stops the save with a toast: name,
        // classroom, then teachers.
        if(binding.idGradeEditGradenameEdit.getText().length()==0){
            showToast("请输入班级名称"); return;
        }
        if(binding.idGradeEditClassroomname.getText().length()==0){
            showToast("请选择课室");return;
        }
        if(teachers==null || teachers.size() == 0){
            showToast("请选择老师");return;
        }else{
            // The edited name is copied into gradeData only after all three checks pass.
            gradeData.put("name", binding.idGradeEditGradenameEdit.getText().toString());
        }

        // A blank limit counts as 0, as on the add screen; parseInt throws on non-numeric limit
        // text, which is not validated above.
        String standardLimitText = binding.idGradeEditStandardStudentLimit.getText().toString();
        String demoLimitText = binding.idGradeEditDemoStudentLimit.getText().toString();
        int standardstudentlimit=StringUtil.isBlank(standardLimitText) ? 0 : Integer.parseInt(standardLimitText);
        int demostudentlimit=StringUtil.isBlank(demoLimitText) ? 0 : Integer.parseInt(demoLimitText);

        // A blank tag means no consume type was picked here, so the loaded consumetypeid is kept.
        String consumeTypeId = (String)binding.idGradeEditMoney.getTag();
        if (!StringUtil.isBlank(consumeTypeId)) {
            gradeData.put("consumetypeid",consumeTypeId);
        }



        String url = RequestUrl.GRADE_MODI_BASE.getFullUrl();
        ArrayMap<String,Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("gradeid", this.gradeId);
        argMap.put("name", gradeData.get("name"));
        argMap.put("classroomid", gradeData.get("classroomid"));
        argMap.put("classid", gradeData.get("classid"));
        argMap.put("consumetypeid",gradeData.get("consumetypeid"));
        // classHour comes from the text watcher, not from gradeData.
        argMap.put("classhour", StringUtil.formatCentiHours(classHour));
        argMap.put("standardstudentlimit", standardstudentlimit);
        argMap.put("demostudentlimit", demostudentlimit);
        argMap.put("teachers", gradeData.get("teachers"));


        // postWithLoading takes no boolean flag, unlike the other posts in this class.
        PostRequestManager.postWithLoading(context, url, argMap,new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject data) {
                RespCodeAndMsg result = handleResponse(data);
                if (result.getCode() == 0) {
                    showToast("修改成功");
                    // Finishes without setting a result, unlike deleteGrade.
                    finish();
                } else {
                    showToast(result.getMsg());
                }
            }
        } );

    }

}
