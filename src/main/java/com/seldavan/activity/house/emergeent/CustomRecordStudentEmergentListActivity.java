/*
 * Lists a student's contacts and lets users with the modify right add one. onCreate reads the
 * mobile number, custom id and modify right, then initViews reads the student id, hides the add
 * button when the right is missing and attaches an EmergentListAdapter to the list. The list is
 * requested again on every onResume and after the add screen returns OK. Each load sends the
 * student id and passes the response to EmergentListLoadCallback. The back and add buttons each
 * get their own listener, which receives this activity.
 */
package com.seldavan.activity.house.emergeent;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.EmergentListAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.List;

public class CustomRecordStudentEmergentListActivity extends BaseActivity{
    
    private Context context;
    private ListView listView;
    private View backView;
    private View addView;
    private View addImageView;
    EmergentListAdapter adapter;
    /**
     * Still null when initViews hands it to the adapter, since nothing in this class assigns it.
     */
    List items ;
    
    private boolean canModify;
    private String studentId;
    /**
     * Read from the intent but not used elsewhere in this class.
     */
    private String customId;
    private String mobileNo;
    @Deprecated
    private char modeCode = 'B';
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_emergent_list);
        mobileNo = getIntent().getStringExtra("mobileno");
        customId = getIntent().getStringExtra("customid");
        context = this;
        canModify = UserRightUtil.hasRight(FunctionCodeUtil.right_parent_modify.getCode());
        initViews();
        bindListeners();
    }
    
    /**
     * Runs after onCreate on first start and on every return to the foreground, so the list is
     * fetched each time the screen becomes visible.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadList();
    }
    
    private void bindListeners() {
        backView.setOnClickListener(new EmergentListBackClickListener(this));
        
        addView.setOnClickListener(new EmergentListAddClickListener(this));
    }
    
    /**
     * Depends on studentId, which initViews sets during onCreate, before the first onResume. The
     * shared request parameters are copied so adding "studentid" leaves them unchanged.
     */
    private void loadList(){
        
        String url = RequestUrl.STUDENT_CONTACT_LIST_DETAIL.getFullUrl();
        HashMap paramMap = new HashMap();
        paramMap.putAll(App.requestParams);
        paramMap.put("studentid", this.studentId);
        HttpRequest.request(context, url, paramMap, false, new EmergentListLoadCallback(this));
    }
    
    private void initViews() {
        // The student id is read here rather than in onCreate; loadList relies on it having been
        // set.
        studentId = getIntent().getStringExtra("studentid");
        listView = (ListView) findViewById(R.id.id_custom_student_emergent_listview);
        backView = findViewById(R.id.id_top_left_view);
        addView = findViewById(R.id.id_top_right_view);
        addImageView = findViewById(R.id.id_top_add_image);
        // With GONE the add button takes no space in the title bar, not just hidden.
        if (canModify) {
            addView.setVisibility(View.VISIBLE);
        } else {
            addView.setVisibility(View.GONE);
        }
        adapter = new EmergentListAdapter(this);
        adapter.setMobileNo(this.mobileNo);
        adapter.setItems(items);
        listView.setAdapter(adapter);
        // An empty BitmapDrawable as the selector removes the visible highlight when a row is
        // pressed.
        listView.setSelector(new BitmapDrawable());
    }

    /**
     * Passes the student id and mobile number to the add screen; request code 200 must match the
     * case handled in onActivityResult.
     */
    final void openAddPage() {
        Intent intent = new Intent(this, CustomRecordStudentEmergentAddActivity.class);
        intent.putExtra("studentid", this.studentId);
        intent.putExtra("mobileno", this.mobileNo);
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result from the add screen triggers a reload; cancelled or failed adds leave
        // the list alone.
        if(resultCode ==RESULT_OK){
            switch(requestCode)
            {
            case 200:
                loadList();
                break;
            }
        }
    }
    
}
