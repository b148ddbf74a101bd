/*
 * Welcome screen with two buttons that each hand this activity to their own click listener. It
 * holds no state of its own.
 */
package com.seldavan.activity.login;

import android.os.Bundle;
import android.widget.Button;

import com.seldavan.BaseActivity;
import com.seldavan.R;

@Deprecated
public class SelectCompany1Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_company1);
        setupTitleOnly("欢迎您");
        initViews();
    }

    private void initViews() {
        // Each button gets a separate listener class, so the two choices are handled in different
        // places.
        Button oldb = (Button) findViewById(R.id.id_select_company_1_button);
        Button newb = (Button) findViewById(R.id.id_select_company_2_button);  
        oldb.setOnClickListener(new SelectCompany1FirstClickListener(this));
        newb.setOnClickListener(new SelectCompany1SecondClickListener(this));
    }
}
