/*
 * Edits a class schedule: a start date, an end date and a list of time rows. onCreate reads the
 * dates and two serializable lists from the intent. initViews converts both kinds of entry into
 * TimeItem objects and then into rows through addTimeView. Each row has a random tag mapped in
 * timeItemMap, and its date field, weekday spinner, period and remove control each get a listener
 * bound to that row. A period pick returns through onActivityResult with request code 100, and its
 * tag locates the row to relabel and the TimeItem to update.
 */
package com.seldavan.activity.daily.gradeManage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.seldavan.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

@Deprecated
public class GradeSelectTimeActivity extends Activity {

    TextView startDateView;

    TextView endDateView;

    String startDate = "";

    String endDate = "";

    private List cyclingTimes;

    private List decyclingTimes;

    /**
     * Maps row tag to TimeItem. Blank rows get an empty item, so every row tag has an entry.
     */
    Map timeItemMap = new HashMap();

    private LayoutInflater inflater;

    LinearLayout timeContainer;

    /**
     * Spinner entries by position. addTimeView selects the position equal to a TimeItem's weekday,
     * so weekday 1 picks the second entry and weekday 7 picks the last.
     */
    private static final String[] WEEKDAYS = { "非周期","周一", "周二", "周三", "周四", "周五", "周六", "周日" };



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grade_select_time);
        inflater = getLayoutInflater();
        startDate = getIntent().getStringExtra("startdate");
        endDate = getIntent().getStringExtra("enddate");
        cyclingTimes = (List)getIntent().getSerializableExtra("cyclingtimes");
        System.out.println(cyclingTimes);
        decyclingTimes = (List)getIntent().getSerializableExtra("decyclingtimes");
        System.out.println(decyclingTimes);
        initTitleBar();
        initViews();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String tag, id, starttime,endtime;
        switch(requestCode){
            case 100:
                switch(resultCode){
                    case Activity.RESULT_OK:
                        // The returned tag must match a row still in both the container and
                        // timeItemMap. The period text is joined with a dash, so 08:00 and 09:30
                        // show as "08:00-09:30".
                        tag = data.getStringExtra("tag");
                        id = data.getStringExtra("id");
                        starttime = data.getStringExtra("starttime");
                        endtime = data.getStringExtra("endtime");
                        ((TextView)timeContainer.findViewWithTag(tag).findViewById(R.id.id_include_grade_select_time_period)).setText(starttime+"-"+endtime);
                        ((TimeItem)(timeItemMap.get(tag))).setId(id);
                        ((TimeItem)(timeItemMap.get(tag))).setStartTime(starttime);
                        ((TimeItem)(timeItemMap.get(tag))).setEndTime(endtime);

                        break;
                }
        }

    }

    private void initTitleBar(){
        findViewById(R.id.id_fragment_add_cancelBtn).setOnClickListener(new CancelTimeListener(this));
        ((TextView)findViewById(R.id.id_fragment_add_title_textview)).setText("选择时间");
        findViewById(R.id.id_fragment_add_end_textview).setOnClickListener(new SaveTimeListener(this));
    }

    private void initViews(){
        timeContainer = (LinearLayout)findViewById(R.id.id_grade_select_time_list_layout);
        startDateView = ((TextView)findViewById(R.id.id_grade_select_time_start_date));
        endDateView = ((TextView)findViewById(R.id.id_grade_select_time_end_date));
        startDateView.setText(startDate);
        endDateView.setText(endDate);
        // Each cycling entry is copied field by field into a TimeItem, so both lists end up in the
        // same row format.
        if(cyclingTimes!=null&&!cyclingTimes.isEmpty()){
            for(Iterator iterator = cyclingTimes.iterator(); iterator.hasNext(); ){
                CyclingTime cyclingTime = (CyclingTime)iterator.next();
                TimeItem timeItem = new TimeItem();
                timeItem.setId(cyclingTime.getId());
                timeItem.setStartTime(cyclingTime.getStartTime());
                timeItem.setEndTime(cyclingTime.getEndTime());
                timeItem.setWeekday(cyclingTime.getWeekday());
                // cycling times carry no fixed date
                timeItem.setDate(null);
                addTimeView(timeItem);
            }
        }

        // Decycling entries carry a date instead of a weekday. Their weekday is set to -1, outside
        // the 0 to 7 range of the spinner entries.
        if(decyclingTimes!=null&&!decyclingTimes.isEmpty()){
            for(Iterator iterator = decyclingTimes.iterator(); iterator.hasNext(); ){
                DecyclingTime decyclingTime = (DecyclingTime)iterator.next();
                TimeItem timeItem = new TimeItem();
                timeItem.setId(decyclingTime.getId());
                timeItem.setStartTime(decyclingTime.getStartTime());
                timeItem.setEndTime(decyclingTime.getEndTime());
                timeItem.setWeekday(-1);
                timeItem.setDate(decyclingTime.getDate());
                addTimeView(timeItem);
            }
        }

        findViewById(R.id.id_grade_add_time_button).setOnClickListener(new AddTimeListener(this));
        findViewById(R.id.id_grade_select_time_start_date_click).setOnClickListener(new StartDateClickListener(this));
        findViewById(R.id.id_grade_select_time_end_date_click).setOnClickListener(new EndDateClickListener(this));
    }

    final void addTimeView(TimeItem timeItem){
        View timeView = inflater.inflate(R.layout.include_grade_select_time, null);
        // A random tag per row lets onActivityResult find this row and its TimeItem, even when two
        // rows hold identical times.
        String tag = UUID.randomUUID().toString();
        timeView.setTag(tag);

        TextView dateView = (TextView)timeView.findViewById(R.id.id_include_grade_select_time_date);
        // The holder groups this row's date text view with the row itself, and DateClickListener2
        // is given the holder instead of the bare view.
        DateHolder holder = new DateHolder(this, dateView, timeView);

        dateView.setOnClickListener(new DateClickListener2(this, holder));
        timeView.findViewById(R.id.id_include_grade_select_time_remove_btn).setOnClickListener(new RemoveTimeListener(this, timeView));
        timeView.findViewById(R.id.id_include_grade_select_time_period).setOnClickListener(new PeriodClickListener(this, timeView));

        Spinner spinner = (Spinner)timeView.findViewById(R.id.id_include_grade_select_time_cycle_spinner);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, WEEKDAYS);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // The listener receives this row and its date view, the same view that DateHolder wraps.
        spinner.setOnItemSelectedListener(new CycleSelectedListener(this, timeView, dateView));
        if(timeItem!=null){
            ((TextView)timeView.findViewById(R.id.id_include_grade_select_time_period)).setText(timeItem.getStartTime()+"-"+timeItem.getEndTime());
            // A null date, as with cycling times, shows as an empty field.
            dateView.setText(timeItem.getDate()==null?"":timeItem.getDate());
            // The weekday is used directly as the spinner position, so weekday 3 selects the
            // fourth entry of WEEKDAYS.
            spinner.setSelection(timeItem.getWeekday());
            timeItemMap.put(tag, timeItem);
        }else{
            // A blank row gets an empty TimeItem, so a period reply for its tag still finds an
            // object to update.
            timeItemMap.put(tag, new TimeItem());
        }
        timeContainer.addView(timeView);
    }
}
