/*
 * Shows the full seat allocation list. onCreate keeps the intent, loadData reads "dataNum" as an
 * int with 0 when it is missing, and initView titles the screen and sets a DegreeInfoMoreAdapter
 * built with that count on the list.
 */
package com.seldavan.activity.stat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.seldavan.BaseActivity;
import com.seldavan.R;

@Deprecated
public class DataClientStudentDegreeInfoMoreActivity extends BaseActivity {

    Context context;
    String name = "刘诗诗";
    private Intent intent;
    private int dataNum;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_client_student_degree_info_more);
        context = this;
        intent = getIntent();
        // loadData reads the intent stored just above, and initView needs the dataNum it sets, so
        // the order matters.
        loadData();
        initView();
    }


    private void loadData() {
        dataNum = intent.getIntExtra("dataNum", 0);
    }

    private void initView() {
        setupTitleOnly("学位安排明细");
        ListView listView = (ListView) findViewById(R.id.id_more_detail);
        listView.setVerticalScrollBarEnabled(false);
        DegreeInfoMoreAdapter degreeInfoMoreAdapter = new DegreeInfoMoreAdapter(this, dataNum);
        listView.setAdapter(degreeInfoMoreAdapter);
    }
}
