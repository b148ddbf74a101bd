/*
 * Lets the user choose a grade (class) for the student named in the "name" extra. onCreate posts
 * the GRADE_LIST request with that name as a filter, and the reply goes to GradeRequestCallback.
 * parseGradeList turns a reply's "data" array into a list of maps. Each map holds a grade's id,
 * name, class and classroom, along with its teachers, weekly times and dated times. The list is
 * bound to GradeSelectAdapter, and item clicks go to GradeItemClickListener. A calendar card is
 * also set up with a fixed set of marked days and reports back through CalendarMarkCallback.
 */
package com.seldavan.activity.house;

import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.component.calendar.CalendarCardDef;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.activity.adapter.GradeSelectAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 选择班级界面
 */
public class ContractSelectGradeActivity extends BaseActivity {

    String currentDate;
    String studentName;
    TextView gradeStudentTextView;
    Button gradeStudentButton;
    ListView gradeListView;
    /**
     * Rebuilt from scratch by every call to parseGradeList and then handed to the adapter.
     */
    List gradeList;
    CalendarCardDef calendarCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contract_select_grade);
        setupTitleOnly("班级");
        gradeStudentTextView = (TextView)findViewById(R.id.id_grade_student_edittext);
        gradeStudentButton = (Button)findViewById(R.id.id_grade_student_btn);
        gradeListView = (ListView)findViewById(R.id.id_contract_select_grade_listview);
        calendarCard = (CalendarCardDef)findViewById(R.id.id_calendar_class_select_viewpager);
        studentName = getIntent().getStringExtra("name");
        initViews();
        // Today's date in yyyy-MM-dd form, taken when the screen is created.
        currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        requestGradeList();
        loadCalendarMarks();
    }

    /**
     * The marked days are the fixed keys below, each written as yyyyMMdd with the value "1". They
     * are passed with the base context and a callback that holds this activity.
     */
    public void loadCalendarMarks(){
        Map markMap = new HashMap<String,String>();
        markMap.put("20151010", "1");
        markMap.put("20151020", "1");
        markMap.put("20151015", "1");
        markMap.put("20151016", "1");
        markMap.put("20151017", "1");
        markMap.put("20151028", "1");
        calendarCard.init(1,markMap, getBaseContext(), new CalendarMarkCallback(ContractSelectGradeActivity.this));
    }



    public void initViews(){


    }

    public void requestGradeList(){
        String url = RequestUrl.GRADE_LIST.getFullUrl();
        Log.i("url = :",url);
        Map paramMap = new HashMap();
        // "filter" is put before the shared parameters are merged in, so a base entry with the
        // same key would replace the student name.
        paramMap.put("filter", studentName);
        paramMap.putAll(App.requestParams);
        Log.i("paramMap = :",paramMap.toString());
        HttpRequest.request(ContractSelectGradeActivity.this, url,paramMap,new GradeRequestCallback(ContractSelectGradeActivity.this));
    }




    /**
     * Each element of "data" must contain gradeid, name, classname, classroomname, teachers,
     * cyclingtimes and decyclingtimes. If any key is missing, a JSONException jumps to the catch
     * block. gradeList then keeps only the grades parsed so far, and the adapter and click
     * listener are not set on this call.
     */
    public void parseGradeList(JSONObject result) {
        try {
            gradeList = new ArrayList();
            JSONArray jsonArray = result.getJSONArray("data");
            for(int i=0;i<jsonArray.length();i++){
                Map studentMap = new HashMap();
                JSONObject jsonObject = (JSONObject)jsonArray.get(i);

                // get(...).toString() turns a JSON null into the text "null" rather than failing.
                String gradeid = jsonObject.get("gradeid").toString();
                String name = jsonObject.get("name").toString();
                String classname = jsonObject.get("classname").toString();
                String classroomname = jsonObject.get("classroomname").toString();
                JSONArray jsonArrayTeachers = jsonObject.getJSONArray("teachers");
                studentMap.put("gradeid", gradeid);
                studentMap.put("name", name);
                studentMap.put("classname",classname);
                studentMap.put("classroomname", classroomname);
                List teachersList = new ArrayList();
                // Each teacher object is reduced to a map holding only its "teachername".
                for(int t=0; t<jsonArrayTeachers.length();t++){
                    JSONObject teachersJsonObject = (JSONObject)jsonArrayTeachers.get(t);
                    Map teacherMap = new HashMap();
                    teacherMap.put("teachername",teachersJsonObject.get("teachername").toString());
                    teachersList.add(teacherMap);
                }

                studentMap.put("teachers", teachersList);
                JSONArray jsonArrayTimes = jsonObject.getJSONArray("cyclingtimes");
                List timeList = new ArrayList();
                // cyclingtimes entries are recurring slots, each keyed by weekdate, starttime and
                // endtime.
                for(int tt=0;tt<jsonArrayTimes.length();tt++){
                    JSONObject timesJsonObject = (JSONObject)jsonArrayTimes.get(tt);
                    String weekdate = timesJsonObject.get("weekdate").toString();
                    String starttime = timesJsonObject.get("starttime").toString();
                    String endtime = timesJsonObject.get("endtime").toString();
                    Map timeMap = new HashMap();
                    timeMap.put("weekdate",weekdate);
                    timeMap.put("starttime",starttime);
                    timeMap.put("endtime",endtime);
                    timeList.add(timeMap);
                }
                studentMap.put("cyclingtimes", timeList);

                JSONArray jsonArrayDeTimes = jsonObject.getJSONArray("decyclingtimes");
                List timeDeList = new ArrayList();
                // decyclingtimes entries have the same shape but carry a "date" where cyclingtimes
                // has "weekdate".
                for(int tL=0;tL<jsonArrayDeTimes.length();tL++){
                    JSONObject timesDeJsonObject = (JSONObject)jsonArrayDeTimes.get(tL);
                    String deDate = timesDeJsonObject.get("date").toString();
                    String starDetTime = timesDeJsonObject.get("starttime").toString();
                    String endDetTime = timesDeJsonObject.get("endtime").toString();
                    Map dateTimeMap = new HashMap();
                    dateTimeMap.put("date",deDate);
                    dateTimeMap.put("starttime",starDetTime);
                    dateTimeMap.put("endtime",endDetTime);
                    timeDeList.add(dateTimeMap);
                }
                studentMap.put("decyclingtimes", timeDeList);

                gradeList.add(studentMap);
            }
            // The adapter is attached only after the whole array has parsed, so the list never
            // shows a partly built set of grades.
            gradeListView.setAdapter(new GradeSelectAdapter(ContractSelectGradeActivity.this, gradeList));
            gradeListView.setOnItemClickListener(new GradeItemClickListener(ContractSelectGradeActivity.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
