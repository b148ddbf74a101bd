/*
 * Shows a screen for adding class hours to one student, with the student's name, sex and age taken
 * from the launching intent's extras. The user picks a contract on another screen, which is
 * handled under request code 1. The user then enters a fee and a reason. Text watchers on the
 * hour-type, fee and reason fields all call updateSubmitState, which enables the top-right "完成"
 * action only while all three are non-blank. submit merges the shared App.requestParams with the
 * form values, posts them to the CLASSFEE_DEPOSIT_MODI URL, and passes the reply to
 * SubmitCallback.
 */
package com.seldavan.activity.house;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.daily.basedata.HourTextWatcher;
import com.seldavan.activity.daily.basedata.InputChangeListener;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddHourActivity extends BaseActivity implements TextWatcher, InputChangeListener {

    TextView nameTextView;
    TextView sexTextView;
    TextView ageTextView;
    LinearLayout classHourTypeLayout;
    TextView classHourTypeTextView;
    EditText classFeeEditText;
    EditText reasonEditText;
    TextView currentNumTextView;

    /**
     * Stays empty until a contract result arrives in onActivityResult, and is sent unchanged as
     * "contractid".
     */
    String contractId = "";
    String studentId;
    String studentName;
    String studentNickname;
    String studentSex;
    String studentAge;

    List items = new ItemList(AddHourActivity.this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_hour);
        studentName = getIntent().getStringExtra("name");
        studentNickname = getIntent().getStringExtra("nickname");
        studentSex = getIntent().getStringExtra("sex");
        studentAge = getIntent().getStringExtra("age");
        studentId = getIntent().getStringExtra("studentid");
        // The top-right listener receives this activity, which gives it access to the
        // package-visible submit method.
        setupTitleWithRightText("增加课时", "完成", new AddHourSubmitListener(this));
        topRightText.setTextColor(getResources().getColor(R.color.color_96643e));
        // The action starts disabled because all three required fields are empty at this point;
        // only updateSubmitState turns it back on.
        topRightView.setEnabled(false);
        // initViews must run first because fillData and bindListeners use the view fields it
        // assigns.
        initViews();
        fillData();
        bindListeners();
    }

    private void initViews(){
        nameTextView = (TextView)findViewById(R.id.id_adjust_hour_name);
        sexTextView = (TextView)findViewById(R.id.id_adjust_hour_sex);
        ageTextView = (TextView)findViewById(R.id.id_adjust_hour_age);
        classHourTypeLayout = (LinearLayout)findViewById(R.id.id_adjust_hour_classhourtype_layout);
        classHourTypeTextView = (TextView)findViewById(R.id.id_adjust_hour_classhourtype);
        classFeeEditText = (EditText)findViewById(R.id.id_adjust_hour_edit);
        reasonEditText = (EditText)findViewById(R.id.id_adjust_hour_reasonedit);
        currentNumTextView= (TextView)findViewById(R.id.id_current_num);
        // The hour-type text is filled in code from the contract result, not typed, so this
        // watcher is what re-checks the submit state after a contract is picked.
        classHourTypeTextView.addTextChangedListener(this);
        // HourTextWatcher gets the field and this activity as its InputChangeListener, so fee
        // edits call updateSubmitState.
        classFeeEditText.addTextChangedListener(new HourTextWatcher(classFeeEditText, this));
        reasonEditText.addTextChangedListener(new ReasonTextWatcher(this));
    }


    private void fillData(){
        // The string concatenation turns a missing "name" extra into the text "null" instead of
        // passing null.
        nameTextView.setText(""+studentName);
        sexTextView.setText(studentSex);
        ageTextView.setText(studentAge);
    }

    private void bindListeners(){
        classHourTypeLayout.setOnClickListener(new TypeClickListener(this));
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Request code 1 carries a serialized Map under "contract", read for its "id" and
                // "productname" keys; any other code or a non-OK result leaves the current
                // contract unchanged.
                case 1:
                    Map map = (Map)data.getSerializableExtra("contract");
                    this.contractId = (String)map.get("id");
                    String productName = (String)map.get("productname");
                    // This setText triggers afterTextChanged on this activity, so picking a
                    // contract can enable the submit action.
                    classHourTypeTextView.setText(productName);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The body is built from App.requestParams first, so the student, contract, fee and reason keys
     * below replace any base entries with the same names.
     */
    final void submit(){
        Map params = new HashMap();
        params.putAll(App.requestParams);
        params.put("studentid",studentId);
        params.put("contractid",contractId);
        // The raw fee text is normalized through StringUtil.formatNumber before it is sent.
        params.put("classfee", StringUtil.formatNumber(classFeeEditText.getText().toString()));
        params.put("content", reasonEditText.getText().toString());
        HttpRequest.request(AddHourActivity.this, RequestUrl.CLASSFEE_DEPOSIT_MODI.getFullUrl(),params,new SubmitCallback(this));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        updateSubmitState();
    }

    @Override
    public void updateSubmitState() {
        // All three checks must pass; if any one is blank, the action is greyed with color_96643e
        // and disabled, otherwise it turns color_f09125 and becomes enabled.
        if(!StringUtil.isBlank(classHourTypeTextView.getText().toString())
                && !StringUtil.isBlank(classFeeEditText.getText().toString())
                && !StringUtil.isBlank(reasonEditText.getText().toString())
        ){
            topRightText.setTextColor(getResources().getColor(R.color.color_f09125));
            topRightView.setEnabled(true);
        }else{
            topRightText.setTextColor(getResources().getColor(R.color.color_96643e));
            topRightView.setEnabled(false);
        }
    }
}
