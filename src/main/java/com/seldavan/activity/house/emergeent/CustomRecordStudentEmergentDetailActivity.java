/*
 * Shows one contact's name, relation and mobile number, loaded by the id passed in the intent.
 * onCreate reads that id and the user's modify right, builds the views, then sends the detail
 * request, whose result goes to EmergentDetailLoadCallback. fillDetail copies the shared detail
 * map into the three text views. When a screen started with request code 100 returns OK, a
 * "delete" flag closes this screen and any other result reloads the detail.
 */
package com.seldavan.activity.house.emergeent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class CustomRecordStudentEmergentDetailActivity extends BaseActivity{
    
    Context context;
    
    private boolean canModify;
    
    private TextView nameView;
    private TextView relationView;
    private TextView phoneView;
    String contactId;
    /**
     * Stays null until assigned from outside this class; fillDetail does nothing while it is null.
     */
    Map detail ;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_record_student_emergent_detail);
        context = this;
        contactId = getIntent().getStringExtra("id");
        canModify = UserRightUtil.hasRight(FunctionCodeUtil.right_parent_modify.getCode());
        initViews();
        loadDetail();
    }
    
    /**
     * Copies App.requestParams into a fresh map, so adding "id" never changes the shared
     * parameters used by other requests.
     */
    private void loadDetail(){
        
        String url = RequestUrl.STUDENT_CONTACT_LIST_DETAIL.getFullUrl();
        Map paramMap = new HashMap();
        paramMap.putAll(App.requestParams);
        paramMap.put("id", this.contactId);
        HttpRequest.request(context, url, paramMap, false, new EmergentDetailLoadCallback(this));
    }
    
    /**
     * Each value is cast to String, so a missing key shows an empty view, while a non-String value
     * would throw ClassCastException.
     */
    final void fillDetail() {
        if(detail != null){
            String name = (String) detail.get("name");
            String relation = (String) detail.get("relation");
            String mobileno = (String)detail.get("mobileno");
            nameView.setText(name);
            relationView.setText(relation);
            phoneView.setText(mobileno);
        }
    }
    
    private void initViews() {
        // Only users holding the parent-modify right get the edit action in the title bar.
        if (canModify) {
            setupTitleWithRightText("联系人详情", "编辑", new EmergentDetailEditClickListener(this));
        } else{
            setupTitleOnly("联系人详情");
        }
        nameView = (TextView) findViewById(R.id.id_custom_emergent_add_name);
        relationView = (TextView) findViewById(R.id.id_custom_emergent_add_relation);
        phoneView = (TextView) findViewById(R.id.id_custom_emergent_add_phone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch(requestCode)
        {
        case 100:
            // Results that are not RESULT_OK, or that carry no data, are ignored and the shown
            // detail stays as it was.
            if(resultCode ==RESULT_OK && data != null ){
                String flag = data.getStringExtra("flag");
                if("delete".equals(flag)){
                    this.finish();
                }else{
                    loadDetail();
                }
            }
            break;
        }
    }
    
}
