/*
 * Lists the classes to sign in for one day, optionally narrowed to one student, and lets the user
 * change the day from a calendar popup. The day and student come from the "date" and "studentid"
 * extras, and the day defaults to today. date feeds the header text, currentDate feeds
 * loadClassList, and both are updated together when a day is picked. Every load goes through
 * startConnection, which shows a loading layout that a ConnectLoader swaps for a timeout layout
 * with a retry button. Results pass through parseClassList into the list and the empty tip. Users
 * with the grade-manage right also get a popup, reached from the title and from the empty-tip
 * image, that opens GradeAddActivity.
 */
package com.seldavan.activity.daily.signature;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SignatrueCalendarListNewAdapter;
import com.seldavan.activity.daily.gradeManage.GradeAddActivity;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.connect.IReconnectListener;
import com.seldavan.util.common.connect.ConnectLoader;
import com.seldavan.util.component.calendarutil.CalendarCardDef_popup;
import com.seldavan.util.component.calendarutil.CalendarHelper;
import com.seldavan.util.component.helper.ActivityHelper;
import com.seldavan.util.component.font.FontHelper;
import com.seldavan.util.component.rollview.MyListView;
import com.seldavan.util.http.HttpRequest;
import com.seldavan.util.http.HttpRequestCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class SignatureInfoNewActivity extends BaseActivity{
    /**
     * The day shown in the header, as yyyyMMdd, because refreshDateText parses it in that format.
     */
    String date;
    /**
     * The day sent as both the start and end filter in loadClassList. It is kept equal to date.
     */
    String currentDate;
    /**
     * Optional. When it is blank, the query is not limited to one student.
     */
    private String studentId;

    private TextView morningText;
    private TextView afternoonText;
    private TextView eveningText;
    private View morningView;
    private View afternoonView;
    private View eveningView;
    private LinearLayout dateSelectLayout;

    private int colorOrange;

    private int colorOrangeRed;

    private int colorLightGray;

    private int colorDarkGray;

    private String hourTime;

    MyListView myListView;

    CalendarCardDef_popup calendarPopup;

    TextView customDateView;
    TextView customWeekView;
    private RelativeLayout layout;
    PopupWindow calendarPopupWindow;

    ConnectLoader connectLoader;

    List classList;
    private View no_connect_tip_layout;
    private ImageView no_connect_tip_iv;

    /**
     * Read once in onCreate. It decides the title's right button and the empty tip's image and
     * click.
     */
    private boolean hasGradeManageRight;

    /**
     * Every callback of loadSignDates resets this to false.
     */
    boolean isLoadingSign = false;

    /**
     * Shared with the calendar popup through init. onSelected clears it and then stores the picked
     * start and end dates.
     */
    Map filterParams = new HashMap();
    String selectDate;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signature_info_new);
        // The reconnect listener is passed as given. Loading and timeout views are handled
        // separately by startConnection.
        this.enableReconnect(new IReconnectListener.Reconnect());
        // The right is checked only here, so a change to it shows only when the screen is created
        // again.
        hasGradeManageRight = UserRightUtil.hasRight(FunctionCodeUtil.right_grade_manage.getCode());
        studentId = getIntent().getStringExtra("studentid");
        String dateStr =  getIntent().getStringExtra("date");
        // The "date" extra has to be in yyyyMMdd format, because refreshDateText parses it that
        // way. If it is missing or empty, today is used. currentDate also changes when a day is picked.
        if(StringUtil.isBlank(dateStr)){
            date = DateFormatUtil.formatNow("yyyyMMdd");
            currentDate=date;
        }else{
            date = dateStr;
            currentDate=date;
        }
        colorOrange = getResources().getColor(R.color.color_ff7200);
        colorOrangeRed = getResources().getColor(R.color.color_f26b3e);
        colorLightGray = getResources().getColor(R.color.color_e5e5e5);
        colorDarkGray = getResources().getColor(R.color.color_666666);
        if(hasGradeManageRight){
            setupTitleWithRightImage("签到", R.mipmap.ic_house_motify, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAddEventPopup();
                }
            });
        }
        else{
            setupTitleOnly("签到");
        }

        // topMiddleText is the title set just above, so the title has to be initialised before
        // the font is applied.
        FontHelper.applyFont(this.topMiddleText);
        myListView = (MyListView) findViewById(R.id.id_signature_listview);
        hourTime = DateFormatUtil.formatNow("HH") + ":00";
        dateSelectLayout = (LinearLayout) findViewById(R.id.id_data_client_select_date);
        morningText = (TextView) findViewById(R.id.id_signature_morning);
        afternoonText = (TextView) findViewById(R.id.id_signature_after);
        eveningText = (TextView) findViewById(R.id.id_signature_evening);
        morningView = findViewById(R.id.id_morning_view);
        afternoonView = findViewById(R.id.id_after_view);
        eveningView = findViewById(R.id.id_evening_view);
        customDateView = (TextView) findViewById(R.id.id_custom_date_textview);
        customWeekView = (TextView) findViewById(R.id.id_data_client_add_week);
        no_connect_tip_layout = findViewById(R.id.id_no_connect_tip_layout);
        no_connect_tip_iv = (ImageView)findViewById(R.id.id_no_connect_tip_iv);
        layout = (RelativeLayout) findViewById(R.id.id_top_right_view);
        // The date text, listeners and empty tip are set up here. The list itself is loaded by
        // onResume, which runs after onCreate.
        refreshDateText();
        bindListeners();
        updateEmptyView();
    }
    PopupWindow addEventPopup;
    /**
     * Built lazily. The first call inflates the menu, wires its click and shows it. Later calls
     * show the same window again under the top-right view, 2 pixels down.
     */
    final void showAddEventPopup() {
        if (addEventPopup == null) {
            View menuView = LayoutInflater.from(this).inflate(R.layout.sign_popwindow, null);

            // Passing true makes the popup focusable, so
            // touches outside it close it.
            addEventPopup = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            addEventPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            addEventPopup.showAsDropDown(layout, 0, 2);
            LinearLayout addEventLayout = (LinearLayout) menuView.findViewById(R.id.ic_custom_record_add_event_layout);
            addEventLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Dismissed before the grade screen starts, so the popup is not still showing
                    // when the user comes back.
                    addEventPopup.dismiss();
                    Intent intent = new Intent(SignatureInfoNewActivity.this, GradeAddActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            addEventPopup.showAsDropDown(layout, 0, 2);
        }
    }

    public void refreshDateText(){
        // Both texts come from date. A yyyyMMdd value is shown as year, month and day with the
        // Chinese unit characters, next to its short weekday name.
        customDateView.setText(DateFormatUtil.formatDate(DateFormatUtil.parseDate(date, "yyyyMMdd"), "yyyy年MM月dd日"));
        customWeekView.setText(DateFormatUtil.getWeekShortName(DateFormatUtil.parseDate(date, "yyyyMMdd")));
    }
    public void bindListeners(){
        // Only results with request code 0x8923 reload the list; a result with any other code is
        // ignored.
        new ActivityHelper().setOnActivityResultListener(new ActivityHelper.OnActivityResultListener() {
            @Override
            public void onResult(int requestCode, int resultCode, Intent data) {
                if (requestCode != 0x8923) {
                    return;
                }
                loadClassList();
            }
        });
        dateSelectLayout.setOnClickListener(dateSelectListener);
        // This is the retry button in the timeout layout. loadClassList brings back the loading
        // view through startConnection.
        findViewById(R.id.id_load_timeout_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)
            {
                loadClassList();
            }
        });
    }

    View.OnClickListener dateSelectListener=new View.OnClickListener(){

        @Override
        public void onClick(View view) {
            // Focus moves to the tapped layout before the popup opens.
            view.requestFocus();
            view.requestFocusFromTouch();
            showCalendarPopup();
        }
    };

    final void showCalendarPopup(){
        // The calendar is built once and then reused, so its setup, including the starting date,
        // happens only on the first opening.
        if(calendarPopupWindow==null){
            calendarPopup = new CalendarCardDef_popup(SignatureInfoNewActivity.this);
            calendarPopupWindow=new PopupWindow(calendarPopup, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,true);
            calendarPopupWindow.setAnimationStyle(R.style.timepopwindow_anim_style);
            calendarPopupWindow.setBackgroundDrawable(new BitmapDrawable());

            CalendarHelper.bindTodayButton(calendarPopup, new CalendarCardDef_popup.OnTodayButtonClickCallBack(){

                @Override
                public void todayButtonClick(View view) {
                    // The today button calls setDateShow with today's yyyyMMdd. This callback
                    // itself neither changes date nor reloads the list.
                    calendarPopup.setDateShow(DateFormatUtil.formatNow("yyyyMMdd"), true);
                }
            }, 90);
            calendarPopup.init(1, filterParams, SignatureInfoNewActivity.this, new CalendarCardDef_popup.OnCalendarItemCallBack(){

                @Override
                public void onSelected(Map map) {
                    // A null selection is ignored, leaving the date and list unchanged.
                    if (map == null) {
                        return;
                    }
                    // The map is cleared first so that only the latest picked range stays in the
                    // map shared with the popup.
                    filterParams.clear();
                    filterParams.put("filterenddate", map.get("filterenddate"));
                    filterParams.put("filterstartdate", map.get("filterstartdate"));
                    // date changes the header text, and currentDate, which loadClassList queries,
                    // follows the chosen day.
                    date = (String)map.get("filterstartdate");
                    currentDate = date;
                    refreshDateText();
                    calendarPopupWindow.dismiss();
                    loadClassList();
                }
            }, null);
            // selectDate is taken from date only here, when the calendar is first built, so later
            // openings do not reset the calendar to date.
            selectDate=date;
            calendarPopup.setDateShow(selectDate, true);
        }
        // Shown at the bottom of the window that holds dateSelectLayout. The popup was created
        // focusable, so touching outside it closes it.
        calendarPopupWindow.showAtLocation(dateSelectLayout, Gravity.BOTTOM, 0, 0);
    }

    public void startConnection() {
        // A new ConnectLoader is made for each load. The loading layout is shown and the timeout
        // layout hidden before it starts.
        this.connectLoader = new ConnectLoader(this);
        this.findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
        this.findViewById(R.id.id_loade_timelayout).setVisibility(View.GONE);
        this.connectLoader.setCallback(new ConnectLoader.ConnectCallbackItf() {
            public void onConnected() {
            }

            // On timeout the loading layout gives way to the timeout layout, whose retry button
            // calls loadClassList again.
            public void onTimeout() {
                SignatureInfoNewActivity.this.findViewById(R.id.loading_layout).setVisibility(View.GONE);
                SignatureInfoNewActivity.this.findViewById(R.id.id_loade_timelayout).setVisibility(View.VISIBLE);
            }
        });
        this.connectLoader.start();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Also runs after onCreate, so this is the first load as well as a refresh each time the
        // screen comes back.
        loadClassList();
    }

    final void loadClassList() {
        startConnection();
        String url = RequestUrl.CALENDAR_CLASS_LIST_TO_SIGN.getFullUrl();
        // Works on a copy of the shared parameters, so the filters below stay out of
        // App.requestParams.
        Map map = new HashMap(App.requestParams);
        map.put("filterstartdate", currentDate);
        map.put("filterenddate", currentDate);
        if (!StringUtil.isBlank(studentId)) {
            map.put("studentid", studentId);
        }
        // The period filter spans the whole day, so all of the chosen day's classes come back,
        // unlike the one-hour query in SignatureInfoActivity.
        map.put("periodstarttime", "00:00");
        map.put("periodendtime", "23:59");
        // Both failure callbacks are empty, so on failure the list keeps its last contents.
        HttpRequest.request(this, url, map, false, new HttpRequestCallBack() {
            public void onSuccess(JSONObject jsonObject) {
                SignatureInfoNewActivity.this.parseClassList(jsonObject);
            }

            public void onMyFailure(JSONObject jsonObject) {
            }

            public void onFailure(VolleyError volleyError) {
            }
        });
	}

    final void parseClassList(JSONObject jsonObject)
	{
        // Same field names as in SignatureInfoActivity, plus "leavestudentcount" and "date".
        // "teachers" again takes a list holding "teachername".
        Map signatureInfo = new HashMap<>();
        signatureInfo.put("id","id");
        signatureInfo.put("name","name");
        signatureInfo.put("classid","classid");
        signatureInfo.put("classname","classname");
        signatureInfo.put("classroomname","classroomname");
        signatureInfo.put("periodstarttime","periodstarttime");
        signatureInfo.put("periodendtime","periodendtime");
        signatureInfo.put("standardstudentcount","standardstudentcount");
        signatureInfo.put("demostudentcount","demostudentcount");
        signatureInfo.put("signaturestudentcount","signaturestudentcount");
        signatureInfo.put("leavestudentcount","leavestudentcount");
        signatureInfo.put("status","status");
        signatureInfo.put("date","date");

        List<String> listStr = new ArrayList<>();
        listStr.add("teachername");
        signatureInfo.put("teachers",listStr);
		try
		{
            // A response that JsonUtils.isSuccess rejects is skipped, leaving the old list and
            // tip.
            if (JsonUtils.isSuccess(jsonObject)) {
                classList = JsonUtils.extractList(jsonObject, signatureInfo);
                toggleEmptyTip();
                // A new adapter replaces the rows on each successful load, so the item click below
                // indexes into the current classList.
                SignatrueCalendarListNewAdapter signatureClassAdapter = new SignatrueCalendarListNewAdapter(getBaseContext(), classList);
                myListView.setAdapter(signatureClassAdapter);
                myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        Map map = (Map) classList.get(i);
                        Intent intent = new Intent(App.getAppContext(), TodaySignatureClassActivity.class);
                        // The class entry's "id" is sent as "calendarclassid".
                        intent.putExtra("calendarclassid", (String) map.get("id"));
                        startActivity(intent);
                    }
                });
                Log.i("studentInfoList==", classList.toString());
            }
        }catch (JSONException e)
		{
			e.printStackTrace();
		}
	}

    private void toggleEmptyTip() {
        // Hides the tip when at least one class came back; an empty list shows it.
        if ((classList.size() > 0)||(classList.size() > 0)) {
            no_connect_tip_layout.setVisibility(View.GONE);
            return;
        }
        no_connect_tip_layout.setVisibility(View.VISIBLE);
    }
    private void updateEmptyView() {
        // With the grade-manage right, the tip shows an add-grade image that opens the same popup
        // as the title button. Without it, a no-sign image is shown with no click.
        if (this.hasGradeManageRight) {
            this.no_connect_tip_iv.setImageResource(R.mipmap.ic_load_empty_grade_add);
            this.no_connect_tip_iv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    SignatureInfoNewActivity.this.showAddEventPopup();
                }
            });
            return;
        }
        this.no_connect_tip_iv.setImageResource(R.mipmap.ic_load_empty_no_sign);
    }
    final void loadSignDates() {
        String url = RequestUrl.CALENDAR_CLASS_LIST_TO_SIGN_BY_DATE.getFullUrl();
        Map map = new HashMap();
        map.putAll(App.requestParams);
        // The range starts at the beginning of the current year: the "yyyy" of now followed by
        // "0101".
        map.put("filterstartdate", DateFormatUtil.formatNow("yyyy") + "0101");
        // The end is today's yyyyMMdd passed to offsetDate with an offset of 1.
        map.put("filterenddate", DateFormatUtil.offsetDate(DateFormatUtil.formatNow("yyyyMMdd"), "yyyyMMdd", 1));
        HttpRequest.request(this, url, map, new HttpRequestCallBack() {
            public void onSuccess(JSONObject jsonObject) {
                // Success, server error and network failure all clear isLoadingSign in the same
                // way.
                SignatureInfoNewActivity.this.isLoadingSign = false;
            }

            public void onMyFailure(JSONObject jsonObject) {
                SignatureInfoNewActivity.this.isLoadingSign = false;
            }

            public void onFailure(VolleyError volleyError) {
                SignatureInfoNewActivity.this.isLoadingSign = false;
            }
        });
    }
}
