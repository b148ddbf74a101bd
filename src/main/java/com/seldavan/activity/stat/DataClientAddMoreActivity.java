/*
 * Shows a screen titled for new client details. onCreate stores the launching intent, then
 * loadData reads the serialized "dataList" extra into a field, and initView sets the title and
 * binds an AddClientDetailAdapter, built from the activity alone, to the list.
 */
package com.seldavan.activity.stat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.seldavan.BaseActivity;
import com.seldavan.R;

import java.util.List;

@Deprecated
public class DataClientAddMoreActivity extends BaseActivity {

    Context context ;
    private Intent intent;
    List dataList ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_client_add_more_);
        context = this;
        intent = getIntent();

        // loadData reads from the intent field set just above, so it must run after that
        // assignment and before initView.
        loadData();
        initView();

    }

    private void loadData() {
        dataList = (List)intent.getSerializableExtra("dataList");

    }

    private void initView() {
        setupTitleOnly("新增客户明细");
        ListView listView = (ListView) findViewById(R.id.id_more_detail);
        listView.setVerticalScrollBarEnabled(false);
        AddClientDetailAdapter addClientDetailAdapter = new AddClientDetailAdapter(this);
        listView.setAdapter(addClientDetailAdapter);
    }
}
