/*
 * Shows today's classes for sign-in, split into morning, afternoon and evening sessions, and
 * reloads the list for one hour at a time. onCreate picks the session from the current hour. After
 * that, a session tab or a time click inside the session fragment changes currentHour, and
 * loadSignatureList turns it into a one-hour query on today's date. parseClassList puts the
 * server's entries into a list adapter, and tapping an entry opens TodaySignatureClassActivity
 * with that entry's id. currentHour is the state shared by the tab listeners, the fragment
 * callback and the query.
 */
package com.seldavan.activity.daily.signature;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SignatureCalendarListAdapter;
import com.seldavan.activity.daily.gradeManage.GradeAddActivity;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.component.layout.TimeClickCallBack;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.http.HttpRequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * currentDate is set once when the instance is created and nothing here changes it, so every query
 * is for the day the activity was created.
 */
@Deprecated
public class SignatureInfoActivity extends BaseActivity
{

    private TextView morningText;
    private TextView afternoonText;
    private TextView eveningText;
    public android.app.Fragment currentFragment;
    /**
     * Today's date as yyyyMMdd. It is sent as both the start and the end of the date filter, so
     * each query covers a single day.
     */
    private String currentDate = DateFormatUtil.formatNow("yyyyMMdd");


    private View morningView;
    private ImageView morningImage;
    private View afternoonView;
    private ImageView afternoonImage;
    private View eveningView;
    private ImageView eveningImage;
    /**
     * Holds the entries from the last successful parse. Item clicks index into it by list
     * position, so it has to stay the list the adapter was built from.
     */
    List signatureList;
    private TextView promptText;
    /**
     * The selected hour as a zero-padded "HH:00" string. The session choice compares it as text,
     * and the query uses its first two characters.
     */
    String currentHour;

    private MyListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_info);
        setupTitleOnly("签到");
        listView = (MyListView) findViewById(R.id.id_signature_listview);
        // Only the whole hour is kept: at 14:37 this gives "14:00", so the first query starts at
        // the top of the current hour.
        currentHour = DateFormatUtil.formatNow("HH") + ":00";
        morningText = (TextView) findViewById(R.id.id_signature_morning);
        afternoonText = (TextView) findViewById(R.id.id_signature_after);
        eveningText = (TextView) findViewById(R.id.id_signature_evening);
        morningView = findViewById(R.id.id_morning_view);
        morningImage = (ImageView) findViewById(R.id.id_morning_image);
        afternoonView = findViewById(R.id.id_after_view);
        afternoonImage = (ImageView) findViewById(R.id.id_after_image);
        eveningView = findViewById(R.id.id_evening_view);
        eveningImage = (ImageView) findViewById(R.id.id_evening_image);
        promptText = (TextView) findViewById(R.id.id_choose_prompt_textview);
        promptText.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(App.getAppContext(), GradeAddActivity.class);
                startActivity(intent);
            }
        });
        // The session views have to be found before this call, because showSessionByTime hides and
        // shows them.
        showSessionByTime();
        bindSessionClicks();
    }

    /***
     * 根据时间显示 早中晚模块
     */
    public void showSessionByTime()
    {
        // A plain string comparison works here because both sides are zero-padded "HH:00". "09:00"
        // sorts before "13:00", so morning shows; "15:00" falls to afternoon; "19:00" or later
        // goes to evening.
        if (currentHour.compareTo("13:00") < 0) {
            showMorningSession();
        } else if (currentHour.compareTo("19:00") < 0) {
            showAfternoonSession();
        } else {
            showEveningSession();
        }
    }

    public void hideAllSessionViews()
    {
        // INVISIBLE rather than GONE keeps the space of the hidden markers, so the tab row does
        // not shift when the session changes.
        morningView.setVisibility(View.INVISIBLE);
        morningImage.setVisibility(View.INVISIBLE);
        afternoonView.setVisibility(View.INVISIBLE);
        afternoonImage.setVisibility(View.INVISIBLE);
        eveningView.setVisibility(View.INVISIBLE);
        eveningImage.setVisibility(View.INVISIBLE);
    }

    public void showMorningSession()
    {
        // Each session method first hides all markers so that only one session's view and image
        // are visible. It then builds a new fragment that carries the shared listener and the
        // current hour.
        hideAllSessionViews();
        morningView.setVisibility(View.VISIBLE);
        morningImage.setVisibility(View.VISIBLE);
        MorningFragment fragment = new MorningFragment();
        fragment.setListener(layoutListener);
        fragment.setHour(currentHour);
        showFragment(fragment);
    }

    public void showAfternoonSession()
    {
        hideAllSessionViews();
        afternoonView.setVisibility(View.VISIBLE);
        afternoonImage.setVisibility(View.VISIBLE);
        AfterFragment fragment = new AfterFragment();
        fragment.setListener(layoutListener);
        fragment.setHour(currentHour);
        showFragment(fragment);
    }

    public void showEveningSession()
    {
        hideAllSessionViews();
        eveningView.setVisibility(View.VISIBLE);
        eveningImage.setVisibility(View.VISIBLE);
        EveningFragment fragment = new EveningFragment();
        fragment.setListener(layoutListener);
        fragment.setHour(currentHour);
        showFragment(fragment);
    }

    /**
     * A time click from any session fragment reloads the list. The hour passed in becomes
     * currentHour, which the query then uses.
     */
    TimeClickCallBack layoutListener = new TimeClickCallBack()
    {
        @Override
        public void click(String hour)
        {
            currentHour = hour;
            loadSignatureList();
        }
    };

    public void bindSessionClicks()
    {

        morningText.setOnClickListener(new View.OnClickListener()
        {//Morning Click
            @Override
            public void onClick(View v)
            {
                // Each tab resets currentHour to its session's fixed start hour before swapping
                // the fragment. This listener does not call loadSignatureList itself.
                currentHour = "08:00";
                showMorningSession();
            }
        });

        afternoonText.setOnClickListener(new View.OnClickListener()
        {//Afternoon Click
            @Override
            public void onClick(View view)
            {
                currentHour = "13:00";
                showAfternoonSession();
            }
        });
        eveningText.setOnClickListener(new View.OnClickListener()
        {//Evening Click
            @Override
            public void onClick(View view)
            {
                currentHour = "19:00";
                showEveningSession();
            }
        });

    }


    @Override
    public void onResume()
    {
        super.onResume();
        // onResume also runs after onCreate, so this gives the first load. It also refreshes the
        // list whenever the user returns from an activity started here.
        loadSignatureList();
    }

    public void showFragment(android.app.Fragment fragment)
    {
        Log.i("i", "SlideActivity： 执行显示 ");
        currentFragment = fragment;
        // replace swaps out whatever fragment is in the time frame, so only the newest session
        // fragment stays there, and currentFragment points to it.
        android.app.FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.id_signatrue_time_framelayout, fragment);
        ft.commit();
    }

    final void loadSignatureList() {
        String url = RequestUrl.CALENDAR_CLASS_LIST.getFullUrl();
        // Works on a copy of the shared request parameters, so the filters added below do not end
        // up in App.requestParams.
        Map map = new HashMap(App.requestParams);
        String fromTime = "";
        String toTime = "";
        map.put("filterstartdate", currentDate);
        map.put("filterenddate", currentDate);
        // "08:00" is sent with an empty periodstarttime; any other hour is sent as given. For
        // example, "08:00" gives start "" and end "08:59", while "14:00" gives "14:00" to "14:59".
        if (!currentHour.equals("08:00")) {
            fromTime = currentHour;
        }
        // Keeps the two hour digits and closes the hour, so "14:00" becomes "14:59".
        toTime = currentHour.substring(0, 2) + ":59";

        map.put("periodstarttime", fromTime);
        map.put("periodendtime", toTime);
        // Both failure callbacks are empty, so a failed request leaves the previous list and
        // prompt as they were.
        HttpRequest.request(this, url, map, new HttpRequestCallBack()
        {
            @Override
            public void onSuccess(JSONObject responseObject)
            {
                parseClassList(responseObject);
            }

            @Override
            public void onFailure(VolleyError error)
            {

            }

            @Override
            public void onMyFailure(JSONObject errorObject)
            {

            }
        });


    }

    private void parseClassList(JSONObject jsonObject)
    {
        // Names the fields JsonUtils.extractList takes from each entry. The "teachers" key is
        // given a list holding "teachername" instead of a single name.
        Map signatureInfo = new HashMap<>();
        signatureInfo.put("id", "id");
        signatureInfo.put("name", "name");
        signatureInfo.put("classid", "classid");
        signatureInfo.put("classname", "classname");
        signatureInfo.put("classroomname", "classroomname");
        signatureInfo.put("periodstarttime", "periodstarttime");
        signatureInfo.put("periodendtime", "periodendtime");
        signatureInfo.put("standardstudentcount", "standardstudentcount");
        signatureInfo.put("demostudentcount", "demostudentcount");
        signatureInfo.put("signaturestudentcount", "signaturestudentcount");
        signatureInfo.put("status", "status");


        List<String> listStr = new ArrayList<>();
        listStr.add("teachername");
        signatureInfo.put("teachers", listStr);
        try
        {
            signatureList = JsonUtils.extractList(jsonObject, signatureInfo);
            // The prompt, which opens the grade-add screen, is shown only when no class came back.
            if (signatureList == null || signatureList.size() == 0) {
                promptText.setVisibility(View.VISIBLE);

            } else {
                promptText.setVisibility(View.GONE);
            }
            // A new adapter is set on each load, replacing the previous rows.
            SignatureCalendarListAdapter signatureClassAdapter = new SignatureCalendarListAdapter(getBaseContext(), signatureList);
            listView.setAdapter(signatureClassAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
            {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
                {
                    Map map = (Map) signatureList.get(i);
                    Intent intent = new Intent(App.getAppContext(), TodaySignatureClassActivity.class);
                    // The class entry's "id" is passed as "calendarclassid".
                    intent.putExtra("calendarclassid", (String) map.get("id"));
                    startActivity(intent);
                }
            });
            Log.i("studentInfoList==", signatureList.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
