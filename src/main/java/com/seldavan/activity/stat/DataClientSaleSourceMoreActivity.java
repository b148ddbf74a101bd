/*
 * Shows the full sales data list. onCreate saves the intent, loadData takes the "dataNum" int
 * extra with 0 as the default, and initView sets the title and attaches a SaleSourceMoreAdapter
 * created from that number to the list.
 */
package com.seldavan.activity.stat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.seldavan.BaseActivity;
import com.seldavan.R;

@Deprecated
public class DataClientSaleSourceMoreActivity extends BaseActivity {

    Context context;
    String name = "刘诗诗";
    private Intent intent;
    private int dataNum ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_client_sale_source_more);
        context =this;

        intent = getIntent();
        // loadData depends on the intent field just assigned, and initView depends on dataNum,
        // hence this order.
        loadData();
        initView();
    }

    private void loadData() {
        dataNum = intent.getIntExtra("dataNum",0);
    }

    private void initView() {
        setupTitleOnly("销售数据明细");
        ListView listView = (ListView) findViewById(R.id.id_more_detail);
        listView.setVerticalScrollBarEnabled(false);
        SaleSourceMoreAdapter consumeDetailAdapter = new SaleSourceMoreAdapter(this,dataNum);

        listView.setAdapter(consumeDetailAdapter);
    }
}
