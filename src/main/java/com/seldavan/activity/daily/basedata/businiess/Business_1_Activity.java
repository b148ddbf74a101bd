/*
 * Shows a list screen titled 自定义角色 with an add button in its title bar, passing a
 * BusinessBackClickListener to the title setup; reload runs on every resume.
 */
package com.seldavan.activity.daily.basedata.businiess;

import android.os.Bundle;
import android.widget.ListView;

import com.seldavan.BaseActivity;
import com.seldavan.R;

public class Business_1_Activity extends BaseActivity {

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_1_);
        initViews();
    }

    private void initViews() {
        listView = (ListView) findViewById(R.id.id_custom_role_listview);
        setupTitleWithAddButton("自定义角色", new BusinessBackClickListener(this));
    }

    @Override
    public void onResume(){
        super.onResume();
        // Runs on each return to the foreground as well as right after onCreate, since onResume
        // always follows onCreate.
        reload();
    }

    private void reload() {
    }
}
