/*
 * Shows one class's sign-in sheet, identified by the "calendarclassid" extra. onCreate shows the
 * student fragment at once, then fetches the class details. From them it fills the header: grade,
 * class and classroom names, the period, a countdown to the start time, and the teachers'
 * signed-over-total count on the teacher tab. The student and teacher tabs swap fragments in one
 * frame, and each new fragment gets the class id and the "classname" extra through its arguments.
 */
package com.seldavan.activity.daily.signature;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.http.HttpRequestCallBack;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 某节课的所有学员的签到列表
 */
@Deprecated
public class TodaySignatureClassActivity extends BaseActivity
{
    /**
     * Read from the intent in onCreate. The header request and every fragment's arguments use it.
     */
    private String calendarClassId;
    private TextView gradeText;
    private TextView classNameText;
    private TextView periodText;
    private TextView hourCountdownText;
    private TextView minuteCountdownText;
    private TextView classroomText;
    private TextView studentTabText;
    private TextView teacherTabText;
    private View studentLine;
    private View teacherLine;
    private LinearLayout studentLayout;
    private LinearLayout teacherLayout;
    public android.app.Fragment currentFragment;
    Map classInfo;
    List teacherList;
    /**
     * The teacher tab count shows "0" here until the class-info response replaces it.
     */
    String signedCount = "0";


    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_signature_class);
        calendarClassId = getIntent().getStringExtra("calendarclassid");
        gradeText = (TextView)findViewById(R.id.id_signature_grade_textview);
        classNameText = (TextView)findViewById(R.id.id_signature_calendarclass_textview);
        periodText = (TextView)findViewById(R.id.id_signature_periodtime_textview);
        hourCountdownText = (TextView)findViewById(R.id.id_signature_distant_hour_textview);
        minuteCountdownText = (TextView)findViewById(R.id.id_signature_distant_minute_textview);
        classroomText = (TextView)findViewById(R.id.id_signature_classroom_textview);
        studentTabText = (TextView)findViewById(R.id.id_student_textview);
        teacherTabText = (TextView)findViewById(R.id.id_teacher_textview);
        studentLine = findViewById(R.id.id_student_fragment_line_view);
        teacherLine = findViewById(R.id.id_teacher_fragment_line_view);
        studentLayout = (LinearLayout)findViewById(R.id.id_student_layout);
        teacherLayout = (LinearLayout)findViewById(R.id.id_teacher_layout);
        // showFragment depends only on calendarClassId and the intent, so it can run before
        // loadClassInfo returns.
        showFragment(new SignatureStudentFragment());
        setupTitleOnly("课程签到表");
        loadClassInfo();
        bindTabClicks();
    }

    public void bindTabClicks()
    {
        studentLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Both listeners pass the clicked layout's id, which switchTab matches against the
                // two layout ids.
                switchTab(view.getId());
            }
        });
        teacherLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                switchTab(view.getId());
            }
        });
    }

    public void switchTab(int type)
    {
        // Both tabs are reset to gray with their lines hidden, then only the matching tab is
        // highlighted. An id that matches neither case leaves both gray and the fragment
        // unchanged.
        studentTabText.setTextColor(getResources().getColor(R.color.color_aaaaaa));
        teacherTabText.setTextColor(getResources().getColor(R.color.color_aaaaaa));
        studentLine.setVisibility(View.GONE);
        teacherLine.setVisibility(View.GONE);
        switch (type){
            case R.id.id_student_layout:
                studentTabText.setTextColor(getResources().getColor(R.color.color_f26b3e));
                studentLine.setVisibility(View.VISIBLE);
                // A new fragment is built on every tab tap, even when that tab is already showing.
                showFragment(new SignatureStudentFragment());
                break;
            case R.id.id_teacher_layout:
                teacherTabText.setTextColor(getResources().getColor(R.color.color_f26b3e));
                teacherLine.setVisibility(View.VISIBLE);
                showFragment(new SignatureTeacherFragment());
                break;

        }
    }
    public void showFragment(android.app.Fragment fragment)
    {
        Log.i("i", "SlideActivity： 执行显示 ");
        currentFragment = fragment;
        // The arguments are set before the transaction adds the fragment, because setArguments
        // throws once the fragment is active.
        Bundle bundle = new Bundle();
        bundle.putString("calendarclassid", calendarClassId);
        // getStringExtra gives null when the starting intent has no "classname", and that null is
        // passed on as is.
        bundle.putString("classname", getIntent().getStringExtra("classname"));
        fragment.setArguments(bundle);
        android.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
        // replace drops the previous tab's fragment, so only one fragment shows in the frame.
        ft.replace(R.id.id_student_teacher_framelayout, fragment);
        ft.commit();
    }


    private void loadClassInfo() {
        String url = RequestUrl.CALENDAR_CLASS_LIST_STAFF.getFullUrl();
        Map map = new HashMap();
        map.putAll(App.requestParams);
        map.put("calendarclassid", calendarClassId);
        HttpRequest.request(this, url, map, new HttpRequestCallBack() {
            public void onSuccess(JSONObject jsonObject) {
                // The whole response becomes one map. The header and teacher count read keys such
                // as "gradename", "teachers" and "periodstarttime" from it.
                classInfo = JsonUtils.toMap(jsonObject);
                teacherList = (List) classInfo.get("teachers");
                // The teachers' signed count, as SignatureTeacherFragment reads it from the same
                // request. toMap may give an Integer, so it is joined, not cast.
                signedCount = "" + classInfo.get("signatureteachercount");
                bindClassInfo();
                refreshTeacherCount();
            }

            // Both failure callbacks are empty, so on failure the header keeps whatever text it
            // already had.
            public void onMyFailure(JSONObject jsonObject) {
            }

            public void onFailure(VolleyError volleyError) {
            }
        });
    }

    public void refreshTeacherCount() {
        TextView teacherTextView = (TextView) findViewById(R.id.id_teacher_textview);
        if (teacherList == null || teacherList.size() == 0) {
            teacherTextView.setText("教师(0/0)");
            return;
        }
        // The teachers' signed count over the number of teachers. An empty or missing teacher list
        // shows "教师(0/0)".
        teacherTextView.setText("教师(" + signedCount + "/" + teacherList.size() + ")");
    }

    public void bindClassInfo(){
        gradeText.setText((CharSequence)classInfo.get("gradename"));
        classNameText.setText((CharSequence) classInfo.get("classname"));
        classroomText.setText((CharSequence) classInfo.get("classroomname"));
        // date and periodstarttime are joined and parsed as yyyyMMddHHmm, so date must be yyyyMMdd
        // and the start time must be HHmm.
        String date=(String)classInfo.get("date");
        String time=(String)classInfo.get("periodstarttime");
        // Each end comes out as HH:mm, so "0930" and "1100" give "09:30-11:00".
        String period=formatPeriod((String) classInfo.get("periodstarttime")) + "-" + formatPeriod((String) classInfo.get("periodendtime"));
        periodText.setText(period);
        if(!StringUtil.isBlank(time)){
            Date classtime=DateFormatUtil.parseDate(date+time,"yyyyMMddHHmm");
            // diff is the number of milliseconds left until the class starts.
            long diff=classtime.getTime()- System.currentTimeMillis();
            if(diff>0){//还没超过上课时间
                if(diff>1000*60){//距上课时间超过1分钟
                    // second holds the whole minutes left. The minutes text is that value modulo
                    // 60, padded to two digits: 125 minutes left gives ":05分" and hour text "02".
                    long second=diff/(1000*60);
                    if(second%60<10){
                        minuteCountdownText.setText(":0"+second%60+"分");
                    }else {
                        minuteCountdownText.setText(":" + second % 60 + "分");
                    }
                    // The hour text is set only above 60 minutes. With 45 minutes left only the
                    // minutes text changes, to ":45分". With under one minute left, neither text
                    // changes.
                    if(second>60){
                        long min=second/60;

                        if(min<10){
                            hourCountdownText.setText("0"+min);
                        }else{
                            hourCountdownText.setText(min+"");
                        }
                    }
                }
            }
            else{//已过上课时间

                // At or after the start time, both parts show dashes.
                hourCountdownText.setText("--");
                minuteCountdownText.setText(":--分");
            }
        }

    }

    public String formatPeriod(String time)
    {
        // Expects at least 2 characters in HHmm form. For example, "0930" becomes "09:30". Blank
        // input gives an empty string; other shorter input throws.
        if (StringUtil.isBlank(time)) {
            return "";
        }
        return time.substring(0,2)+":"+time.substring(2);
    }
}
