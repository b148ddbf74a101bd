/*
 * Age-range entry screen: fills the start and end fields from the "startage" and "endage" extras,
 * and leaves handling of the confirm button to AgeConfirmListener.
 * CustomFilterConfiditionSettingActivity reads the same two keys back for request code 3.
 */
package com.seldavan.activity.daily.sales;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.seldavan.BaseActivity;
import com.seldavan.R;

public class CustomFilterAgeActivity extends BaseActivity {
    Button confirmButton;
    EditText startAgeInput;
    EditText endAgeInput;

    String startAge;
    String endAge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_fiter_age);
        setupTitleOnly("年龄");
        startAgeInput = (EditText)findViewById(R.id.id_custom_sales_start_textview);
        endAgeInput = (EditText)findViewById(R.id.id_custom_sales_end_textview);

        Intent intent = getIntent();
        startAge = intent.getStringExtra("startage");
        endAge = intent.getStringExtra("endage");

        // The end age is filled in only under the start-age check. If a caller passes only an end
        // age, both fields stay empty.
        if (startAge != null){
            startAgeInput.setText(startAge);
            endAgeInput.setText(endAge);
        }

        confirmButton = (Button) findViewById(R.id.id_custom_age_btn);
        initListeners();
    }
    public void initListeners(){
        confirmButton.setOnClickListener(new AgeConfirmListener(this));
    }

}
