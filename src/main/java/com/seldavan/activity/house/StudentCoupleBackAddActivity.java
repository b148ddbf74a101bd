/*
 * Collects one new feedback entry for a student and submits it. onCreate reads the student and
 * class details from the intent and fills the header views. It fills the theme field with the
 * class name, or with the "topic" extra when there is none. submitFeedback builds the request from
 * a copy of App.requestParams plus the form fields, then validates them before sending. On success
 * it sets the App refresh flags for the feedback list, message list and student info, and closes
 * after the success message.
 */
package com.seldavan.activity.house;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.http.HttpResponseHandler;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加学员反馈
 */

public class StudentCoupleBackAddActivity extends BaseActivity {

    String studentId;
    TextView nameText;
    String studentName;
    EditText contentEdit;
    EditText themeEdit;
    TextView contentSizeText;

    private Button submitButton;
    private String sex;
    private String birthday;
    private TextView sexText;
    private TextView ageText;
    /**
     * The "" default is replaced in onCreate by getString, which yields null when the extra is
     * absent; submitFeedback checks for both.
     */
    String calendarClassId = "";
    String className = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_couple_back_add);
        this.studentId = getIntent().getExtras().getString("studentid");
        this.studentName = getIntent().getExtras().getString("studentname");
        // getStringExtra tolerates missing extras; a null sex is shown as empty, and the age is
        // only computed when a birthday is present.
        this.sex = getIntent().getStringExtra("sex");
        this.birthday = getIntent().getStringExtra("birthday");
        this.calendarClassId = getIntent().getExtras().getString("calendarclassid");
        this.className = getIntent().getExtras().getString("classname");

        setupTitleOnly("\u6dfb\u52a0\u5b66\u5458\u53cd\u9988");
        System.out.println("studentId = " + studentId + "\tstudentName" + studentName);

        contentEdit = (EditText) findViewById(R.id.id_student_feedback_edit);
        themeEdit = (EditText) findViewById(R.id.id_student_theme_textview);
        contentSizeText = (TextView) findViewById(R.id.id_student_content_size_textview);
        nameText = (TextView) findViewById(R.id.id_student_name_textview);
        sexText = (TextView) findViewById(R.id.id_student_sex);
        ageText = (TextView) findViewById(R.id.id_student_age);
        submitButton = (Button) findViewById(R.id.id_submit_btn);

        nameText.setText("\u5b66\u5458: " + studentName);
        sexText.setText(sex == null ? "" : sex);
        ageText.setText(StringUtil.isBlank(birthday) ? "" : DateFormatUtil.getAgeMsg(birthday));

        // A non-blank class name takes precedence over the "topic" extra as the initial theme.
        if(!StringUtil.isBlank(className)){
            themeEdit.setText(className);

        }else{
            themeEdit.setText(getIntent().getExtras().getString("topic"));
        }

        bindListeners();
    }

    public void bindListeners() {
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        submitButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submitFeedback();
            }
        });
    }

    /**
     * The parameters are collected first, but nothing is sent unless every check below passes;
     * each failed check returns early.
     */
    final void submitFeedback() {
        String url = RequestUrl.FEEDBACK_STUDENT_ADD.getFullUrl();
        HashMap params = new HashMap();
        params.putAll(App.requestParams);
        params.put("studentid", studentId);
        String content = contentEdit.getText().toString();
        params.put("content", content);
        params.put("theme", themeEdit.getText().toString());
        // The list screen passes "1" here; the value is forwarded unchanged.
        params.put("type", getIntent().getStringExtra("type"));
        // The class id is only sent when it is non-null and non-blank after trimming, so a value
        // like "  " is left out.
        if(calendarClassId!= null && !"".equals(calendarClassId.trim())){
            params.put("calendarclassid", calendarClassId);
        }
        if(!normalVerification(content,1,"\u8bf7\u8f93\u5165\u5b66\u5458\u53cd\u9988\u4fe1\u606f"))return;
        if(!normalVerification(themeEdit.getText().toString(),1,"\u8bf7\u8f93\u5165\u4e3b\u9898"))return;
        if(!normalVerification(content,1,"\u8bf7\u8f93\u5165\u4e3b\u9898"))return;
        // String.length counts UTF-16 units, so text of 1001 units is rejected with a toast before
        // any request is made.
        if (content.length() > 1000){
            showToast("\u6700\u591a\u8f93\u51651000\u4e2a\u5b57\u7b26");
            return;
        }

        HttpRequest.request(this, url, params, true, new HttpResponseHandler(this)
        {
            @Override
            public void onSuccess(Map map) {
            	 // The flags are only set on success, so a failed submit leaves other screens'
            	 // refresh state untouched.
            	 App.needRefreshFeedbackList=true;
            	 App.needRefreshMessageList=true;
            	 App.needRefreshStudentInfo=true;
                // finish is deferred into the Runnable given to showSuccessMsg rather than called
                // directly after it.
                showSuccessMsg("操作成功", new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }

        });
    }
}
