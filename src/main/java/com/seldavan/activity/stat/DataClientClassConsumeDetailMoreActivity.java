/*
 * Shows the full class-hour consumption list. onCreate keeps the intent, loadData reads the int
 * extra "dataNum" (0 when absent), and initView titles the screen and binds a
 * ConsumeDetailMoreAdapter built with that number to the list.
 */
package com.seldavan.activity.stat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.seldavan.BaseActivity;
import com.seldavan.R;

@Deprecated
public class DataClientClassConsumeDetailMoreActivity extends BaseActivity {

    Context context;
    String name = "刘诗诗";
    private Intent intent;
    private int dataNum ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_client_class_consume_detail_more);
        context =this;

        intent = getIntent();
        // loadData reads from the intent field, so it runs after the assignment above and before
        // initView uses dataNum.
        loadData();
        initView();
    }

    private void loadData() {
        dataNum = intent.getIntExtra("dataNum",0);
    }

    private void initView() {
        setupTitleOnly("课时消耗明细");
        ListView listView = (ListView) findViewById(R.id.id_more_detail);
        listView.setVerticalScrollBarEnabled(false);
        ConsumeDetailMoreAdapter consumeDetailAdapter = new ConsumeDetailMoreAdapter(this,dataNum);

        listView.setAdapter(consumeDetailAdapter);
    }
}
