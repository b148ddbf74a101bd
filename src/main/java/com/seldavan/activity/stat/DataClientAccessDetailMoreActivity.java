/*
 * Shows a single list under the visiting-customer detail title, using the "dataList" extra of the
 * launching intent and a MoreListAdapter bound to this activity.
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
public class DataClientAccessDetailMoreActivity extends BaseActivity {
    Context context;
    List dataList;
    private Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_client_access_detail_more);
        context = this;
        intent = getIntent();
        loadDataList();
        setupList();
    }

    private void loadDataList() {
        // Stays null when the extra is absent; it must be read before setupList creates the
        // adapter, which is why onCreate calls loadDataList first.
        dataList = (List) intent.getSerializableExtra("dataList");
    }

    private void setupList() {
        setupTitleOnly("到访客户明细");
        ListView listView = (ListView) findViewById(R.id.id_more_detail);
        listView.setVerticalScrollBarEnabled(false);
        listView.setAdapter(new MoreListAdapter(DataClientAccessDetailMoreActivity.this));
    }

}
