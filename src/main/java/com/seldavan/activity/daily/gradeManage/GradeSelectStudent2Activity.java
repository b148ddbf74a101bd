/*
 * Shows a list of students loaded from the server for picking. Each time the activity resumes,
 * loadStudents sends the shared request parameters to the student-list endpoint. The callback
 * passes the JSON back to onStudentsLoaded, which fills the list view and attaches the item click
 * handler. The title bar and cancel button are set up once in onCreate.
 */
package com.seldavan.activity.daily.gradeManage;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.activity.adapter.SimpleListAdapter;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.http.HttpRequest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/*
    用于进行学员选择，学员列表是从服务端获取。
 */
public class GradeSelectStudent2Activity extends Activity {

    private ListView listView;

    /**
     * Holds the maps taken from the latest response. It is replaced on each load and is null until
     * the first response arrives.
     */
    List students;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_select_student2);
        initListeners();
        initViews();
    }



    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen fetches the list again.
        loadStudents();
    }

    private void initListeners(){
        findViewById(R.id.id_fragment_list_cancelBtn).setOnClickListener(new CancelStudentListener(this));
        ((TextView)findViewById(R.id.id_fragment_list_title_textview)).setText("选择学员");
    }

    private void initViews(){
        listView = ((ListView)findViewById(R.id.id_grade_select_student_listview));
    }

    private void loadStudents(){
        String url = RequestUrl.STUDENT_LIST_CONTRACT.getFullUrl();
        Map params = new HashMap(App.requestParams);
        params.putAll(App.requestParams);
        HttpRequest.request(this, url, params, new LoadStudentsCallback(this));
    }

    final void onStudentsLoaded(JSONObject json){
        try{
            // Each entry keeps only these five keys, and the adapter below labels rows with
            // studentname.
            students = JsonUtils.extractList(json, new String[]{"studentid", "studentname","studentnickname", "sex", "birthday" });
            SimpleListAdapter studentAdapter = new SimpleListAdapter(this, students);
            studentAdapter.setTextKey("studentname");
            listView.setAdapter(studentAdapter);
        }catch(JSONException e){
            e.printStackTrace();

        }
        // This is outside the try, so the click handler is attached even when parsing throws and
        // the adapter was not replaced.
        listView.setOnItemClickListener(new StudentItemClickListener(this));
    }

}
