/*
 * Lists teachers fetched from the server for picking. Every resume calls loadTeachers, which sends
 * the shared parameters plus a role filter to the special-role user list. The callback passes the
 * JSON to onTeachersLoaded, which binds a SimpleListAdapter and the item click handler.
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
    用于进行老师选择，老师列表是从服务端获取。
 */
@Deprecated
public class GradeSelectTeacher2Activity extends Activity {

    private ListView listView;

    /**
     * Holds maps with tqid and name for each teacher from the latest response. It is null before
     * the first load.
     */
    List teachers;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_select_teacher2);
        initTitleBar();
        initListView();
    }



    @Override
    protected void onResume() {
        super.onResume();
        loadTeachers();
    }

    private void initTitleBar(){
        findViewById(R.id.id_fragment_list_cancelBtn).setOnClickListener(new CancelTeacherListener2(this));
        ((TextView)findViewById(R.id.id_fragment_list_title_textview)).setText("选择老师");
    }

    private void initListView(){
        listView = ((ListView)findViewById(R.id.id_grade_select_teacher_listview));
    }

    private void loadTeachers(){
        String url = RequestUrl.B_USER_LIST_SPECIAL_ROLE.getFullUrl();
        // Copying App.requestParams lets the role filter be added without changing the shared map
        // used by other requests.
        Map params = new HashMap(App.requestParams);
        params.put("rolename", "老师");
        HttpRequest.request(this, url, params, new LoadTeachersCallback(this));
    }

    final void onTeachersLoaded(JSONObject json){
        try{
            teachers = JsonUtils.extractList(json, new String[]{"tqid","name" });
            // No text key is set here, unlike the student list, which sets studentname.
            listView.setAdapter(new SimpleListAdapter(this, teachers));
        }catch(JSONException e){
            e.printStackTrace();

        }
        // This is attached even when parsing throws, so the list can end up empty or stale yet
        // still clickable.
        listView.setOnItemClickListener(new TeacherItemClickListener(this));
    }

}
