/*
 * Deprecated plain-Activity screen for choosing a student for a contract. onCreate finds the list
 * view and posts the STUDENT_LIST_CONTRACT request, whose reply goes to StudentRequestCallback.
 * initViews then sets the "选择学员" title and wires the cancel icon to CancelClickListener.
 */
package com.seldavan.activity.house;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class ContractStudentActivity extends Activity {

    TextView titleTextView;
    ImageView cancelButton;

    List students;
    ListView studentListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_student);
        // The list view is looked up before the request is sent, so it is already assigned while
        // the request is in flight.
        studentListView = (ListView)findViewById(R.id.id_contract_student_listview);
        loadStudents();
        initViews();
    }

    public void loadStudents(){
        requestStudentList();
    }

    private void requestStudentList(){
        String url = RequestUrl.STUDENT_LIST_CONTRACT.getFullUrl();
        Map paramMap = new HashMap();
        // Only the shared base parameters are sent; no filter or student key is added.
        paramMap.putAll(App.requestParams);
        HttpRequest.request(ContractStudentActivity.this, url,paramMap,new StudentRequestCallback(ContractStudentActivity.this));
    }

    public void initViews(){
        titleTextView = (TextView)findViewById(R.id.id_fragment_list_title_textview);
        titleTextView.setText("选择学员");
        cancelButton = (ImageView)findViewById(R.id.id_fragment_list_cancelBtn);
        cancelButton.setOnClickListener(new CancelClickListener(ContractStudentActivity.this));
    }

}
