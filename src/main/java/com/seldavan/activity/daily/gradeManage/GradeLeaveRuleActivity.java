/*
 * Sits between a grade add or edit screen and two deeper editors for leave rules and archive
 * rules. onCreate copies the caller's extras into fields, sets blank commit and archive minutes to
 * "-2", and shows or hides the leave-rule section by consume type and App.leaveType. The leave row
 * opens GradeLeaveRuleEditActivity with request code 30 or 20 matching action, and its result
 * updates the leave limits and enable flag. The archive row opens ArachiveSetActivity without
 * asking for a result. finish is overridden so any way of closing returns RESULT_OK with the
 * current field values.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.activity.workbench.endingclass.archivesettig.ArachiveSetActivity;
import com.seldavan.databinding.ActivityGradeRuleBinding;
import com.seldavan.util.common.StringUtil;

public class GradeLeaveRuleActivity extends BaseActivity<ActivityGradeRuleBinding> {

    /**
     * -1 when the caller sent none. The edit screen sends 20, and 30 marks the add flow. The row
     * handlers act only on 20 or 30.
     */
    private int action;
    /**
     * Default -2 when the extra is missing. The same default is used in loadIntentData,
     * onActivityResult and the caller.
     */
    private int leaveTimeLimit;
    private int leaveCountLimit;
    /**
     * This and the other commit and archive fields are set only in onCreate, so finish returns
     * them unchanged, apart from blank minutes becoming "-2".
     */
    private String commitType;
    private String archiveMinute;
    private String commitMinute;
    private String absentClassFee;
    private String endClassRuleEnable;
    private String enable;
    /**
     * Read only to choose whether the rule section is shown.
     */
    private String consumeTypeId;

    private String consumeTypeName;
    private String commitSpecificTime;
    private String archiveSpecificTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        action = getIntent().getIntExtra("action", -1);

        consumeTypeId = getIntent().getStringExtra("consumetypeid");
        commitType = getIntent().getStringExtra("committype");
        commitMinute = getIntent().getStringExtra("commitminute");
        archiveMinute = getIntent().getStringExtra("archiveminute");
        absentClassFee = getIntent().getStringExtra("absentclassfee");
        endClassRuleEnable= getIntent().getStringExtra("endclassruleenable");
        consumeTypeName = getIntent().getStringExtra("consumetypename");
        commitSpecificTime= getIntent().getStringExtra("commitspecifictime");
        archiveSpecificTime = getIntent().getStringExtra("archivespecifictime");

        if(StringUtil.isBlank(archiveMinute)){
            // A blank minute becomes "-2" before it is passed on or returned.
            archiveMinute = "-2";
        }
        if(StringUtil.isBlank(commitMinute)){
            commitMinute = "-2";
        }

        loadIntentData();
        bindClickListeners();

        // Only "3" hides the section. "2" and every other id, including null, show it.
        if( "2".equals(consumeTypeId) ){
            binding.idGradeRuleParentLayout.setVisibility(View.VISIBLE);
        }else if("3".equals(consumeTypeId)){
            binding.idGradeRuleParentLayout.setVisibility(View.GONE);
        }else{
            binding.idGradeRuleParentLayout.setVisibility(View.VISIBLE);
        }

        // When App.leaveType is 1 the section is hidden whatever the consume type.
        if (App.leaveType == 1) {
            binding.idGradeRuleParentLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the leave editor is opened for a result, under 30 or 20, so only those codes update
        // the leave fields.
        if(resultCode == RESULT_OK ){
            if(30==requestCode||20==requestCode){
                leaveTimeLimit = data.getIntExtra("leavetimelimit", -2);
                leaveCountLimit = data.getIntExtra("leavecountlimit", -2);
                enable=data.getStringExtra("enable");
            }
        }
    }

    @Override
    public void finish() {
        // Every close returns RESULT_OK with all these extras, so the caller's case 20 overwrites
        // its values even when nothing changed. Consume type and specific times are not included.
        Intent intent = new Intent();
        intent.putExtra("leavetimelimit",leaveTimeLimit);
        intent.putExtra("leavecountlimit",leaveCountLimit);
        intent.putExtra("committype",commitType);
        intent.putExtra("archiveminute",archiveMinute);
        intent.putExtra("commitminute",commitMinute);
        intent.putExtra("absentclassfee",absentClassFee);
        intent.putExtra("enable",enable);
        intent.putExtra("endclassruleenable",endClassRuleEnable);
        setResult(RESULT_OK,intent);
        super.finish();
    }

    private void bindClickListeners() {
        binding.idGradeRuleLayout.setOnClickListener(view -> openLeaveRuleEditor(view));
        binding.idArachiveRuleLayout.setOnClickListener(view -> openArchiveSetting(view));
    }

    /**
     * An action other than 30 or 20 starts nothing.
     */
    private void openLeaveRuleEditor(View view) {
        Intent intent = new Intent(view.getContext(),GradeLeaveRuleEditActivity.class);


        intent.putExtra("action", action);
        if(action==30){
            intent.putExtra("leavetimelimit",leaveTimeLimit);
            intent.putExtra("leavecountlimit",leaveCountLimit);
            intent.putExtra("enable",enable);
            startActivityForResult(intent, 30);
        }
        if(action==20){
            intent.putExtra("leavetimelimit",leaveTimeLimit);
            intent.putExtra("leavecountlimit",leaveCountLimit);
            intent.putExtra("enable",enable);
            // In edit mode the grade id from this screen's intent is passed on.
            intent.putExtra("gradeid",getIntent().getStringExtra("gradeid"));

            startActivityForResult(intent, 20);
        }
    }

    /**
     * Opened with startActivity, so changes made in the archive screen are not copied into this
     * screen's fields or into the result from finish.
     */
    private void openArchiveSetting(View view) {
        Intent   intent=new Intent(view.getContext(),ArachiveSetActivity.class);
        intent.putExtra("action", action);

        if(action==30){
            // The "from" extra tells the archive screen whether it serves adding ("ADD_GRADE") or
            // editing ("EDIT_GRADE") a grade.
            intent.putExtra("from", "ADD_GRADE");
            intent.putExtra("consumetypename", consumeTypeName);
            startActivity(intent);
        }
        if(action==20){
            intent.putExtra("from", "EDIT_GRADE");
            intent.putExtra("committype", commitType);
            intent.putExtra("archiveminute", this.archiveMinute);
            intent.putExtra("commitminute", commitMinute);
            intent.putExtra("absentclassfee", absentClassFee);
            intent.putExtra("gradeid", getIntent().getStringExtra("gradeid"));
            intent.putExtra("endclassruleenable",endClassRuleEnable);
            intent.putExtra("consumetypename", consumeTypeName);
            intent.putExtra("commitspecifictime", commitSpecificTime);
            intent.putExtra("archivespecifictime", archiveSpecificTime);
            startActivity(intent);
        }
    }

    private void loadIntentData() {
        // A missing extra gives -2, matching the default the caller uses when it reads them back.
        leaveTimeLimit = getIntent().getIntExtra("leavetimelimit",-2);
        leaveCountLimit = getIntent().getIntExtra("leavecountlimit",-2);
        enable = getIntent().getStringExtra("enable");

        // The title is set here, after the extras are read.
        setupTitleOnly("班级规则设置");
    }
}
