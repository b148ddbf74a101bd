/*
 * Records a follow-up on a customer whose id comes from the launching intent as "id". The screen
 * loads existing follow-up detail and offers four inputs: a follow type picked from a popup, a
 * next date picked on a wheel in an inline panel, a stop-following toggle, and typed content.
 * submitWithTime posts customid, followtype, nexttime and content. Helper classes that receive
 * this activity do much of the work: network callbacks, a text watcher, a wheel listener and two
 * tasks posted through handler. Fields such as stopped, dayOffset, followType, content and the two
 * popup flags are state that those helpers and the click handlers read and change.
 */
package com.seldavan.activity.house.analyize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.wheel.WheelType;
import com.seldavan.util.component.wheel.vertical.WheelView;
import com.seldavan.util.component.wheel.vertical.OnWheelChangedListener;
import com.seldavan.util.component.wheel.vertical.WheelDatePicker;
import com.seldavan.util.component.wheel.vertical.ScreenInfo;
import com.seldavan.util.http.HttpRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 跟进
 */
@Deprecated
public class FllowActivity extends BaseActivity implements View.OnClickListener {

    private Intent intent;
    Context context;
    private LinearLayout parentLayout;
    WheelDatePicker timeWheel;//时间滚轮选择器
    private String customId;//用户ID

    //跟进方式
    String followType = "电话跟进";
    private boolean hasPermission;
    Map followDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fllow);
        context = this;
        intent = getIntent();
        customId = intent.getStringExtra("id");
        // dayOffset starts at 1, which matches the picker's default of tomorrow. So setNextTime
        // shows 明天 and the past-date check in handleClick passes before the wheel is ever moved.
        dayOffset = 1;
        // hasPermission is decided once here from the follow-delete right and is not rechecked
        // later.
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_parent_follow_del.getCode())) {
            hasPermission = true;
        } else {
            hasPermission = false;
        }

        // initViews must run first, because resetTimePicker and every click handler use the views
        // and the timeWheel that it assigns.
        initViews();

        loadDetail();
    }

    LinearLayout containerLayout;
    TextView forwardStyleView;
    @SuppressWarnings("unchecked")
    final void loadDetail() {
        HashMap parammap = new HashMap();
        parammap.putAll(App.requestParams);
        parammap.put("customid", customId);
        HttpRequest.request(this, RequestUrl.FOLLOW_UP_CUSTOM_LIST_DETAIL.getFullUrl(), parammap, false, new FollowDetailCallback(this));
    }

    @SuppressWarnings("rawtypes")
    private void onFollowUpSaved(Map responseResult){
    }

    private void initViews() {

        containerLayout = (LinearLayout) findViewById(R.id.id_fllow_contanner);
        forwardStyleView = (TextView) findViewById(R.id.forward_style);
        submitButton = (Button) findViewById(R.id.btn_complite);
        contentEdit = (EditText) findViewById(R.id.et_content);
        currentNumView = (TextView) findViewById(R.id.tv_currentNum);
        forwardStyleLayout = (LinearLayout) findViewById(R.id.select_forward_style);
        selectTimeLayout = (LinearLayout) findViewById(R.id.id_ll_select_time);
        nextTimeView = (TextView) findViewById(R.id.tv_forward_nextTime);
        parentLayout = (LinearLayout) findViewById(R.id.fllow_parent);
        lineView = findViewById(R.id.line);
        popContainer = (LinearLayout) findViewById(R.id.popContainer);
        typeImage = (ImageView) findViewById(R.id.select_type);
        submitView = findViewById(R.id.btnSubmit);
        submitView.setTag("submit");
        cancelView = findViewById(R.id.btnCancel);
        cancelView.setTag("cancel");
        ageDescView = (TextView) findViewById(R.id.id_age_desc_textview);
        stopButton = (Button) findViewById(R.id.id_fllow_stop_btn);
        coverView = findViewById(R.id.cover);

        // Field initialisers have already set stopped to false when onCreate reaches this point,
        // so this always builds the normal, not-stopped state.
        stopButton.setBackgroundResource(stopped ? R.mipmap.icon_isoffice
                : R.mipmap.icon_nooffice);
        coverView.setVisibility(stopped ? View.VISIBLE : View.GONE);
        nextTimeView.setText(stopped ? "停止跟进" : "明天");
        stopButton.setOnClickListener(this);
        submitView.setOnClickListener(this);
        cancelView.setOnClickListener(this);
        coverView.setOnClickListener(this);
        contentEdit.setOnClickListener(this);

        timePickerView = findViewById(R.id.timepicker);

        // The wheel is given the screen height from ScreenInfo before resetTimePicker initialises
        // it.
        ScreenInfo screenInfo = new ScreenInfo((Activity) context);
        timeWheel = new WheelDatePicker(timePickerView, WheelType.YEAR_MONTH_DAY);
        timeWheel.screenHeight = screenInfo.getHeight();
        resetTimePicker();

        setupTitleOnly("跟进记录");
        currentNumView.setText("0");
        // Submit starts disabled with the count at 0. ContentTextWatcher is given this activity so
        // it can react to content edits.
        submitButton.setEnabled(false);

        forwardStyleLayout.setOnClickListener(this);
        selectTimeLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        contentEdit.addTextChangedListener(new ContentTextWatcher(this));
    }

    /**
     * Puts the wheel back on tomorrow at the current hour and minute. The month stays zero-based
     * as Calendar returns it, and the day is today's day of month plus one, with no month rollover
     * done here. Callers run this after closing the panel, submitting or stopping, so the wheel
     * and the 明天 label they set stay in step.
     */
    public void resetTimePicker() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE) + 1;
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        timeWheel.setMoveType(2.7);
        // Listeners are added again on every reset, three times each, so wheelListener is
        // registered more than once over the activity's life.
        timeWheel.addChangingListener(wheelListener);
        timeWheel.addChangingListener(wheelListener);
        timeWheel.addChangingListener(wheelListener);
        timeWheel.setCheckDate(year, month, day, hour, minute);

        timeWheel.initPicker(true);
    }

    ImageView typeImage;

    @SuppressWarnings("deprecation")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_forward_style:
                hideKeyboard();
                popContainer.setVisibility(View.GONE);
                // Hides the inline time panel, then shows the type popup from a task that handler
                // runs 100 ms later on the main thread.
                handler.postDelayed(new FollowTypePopupTask(this), 100);
                break;
            case R.id.btn_complite:
                // Disabling the button first means a second tap cannot post another
                // FollowSubmitTask while this one waits. The wheel and label are reset before that
                // task runs.
                submitButton.setEnabled(false);
                hideKeyboard();
                resetTimePicker();
                ageDescView.setText("明天");
                popContainer.setVisibility(View.GONE);
                handler.postDelayed(new FollowSubmitTask(this), 100);
                break;
            case R.id.et_content:
                popContainer.setVisibility(View.GONE);
                break;
            case R.id.id_ll_select_time:
                hideKeyboard();
                // The container is always made visible, so the flag is always set to match it.
                timePopupShowing = true;
                popContainer.setVisibility(View.VISIBLE);
                break;
            // Each type choice stores the text later sent as followtype and shows it. It clears
            // popupShowing so onBackPressed stops treating the popup as open, then closes the
            // popup.
            case R.id.fllow_call:
                followType = "电话跟进";
                forwardStyleView.setText(followType);
                popupShowing = false;
                typeImage.setBackgroundResource(R.mipmap.house_mone_top);
                dismissPopup();
                break;
            case R.id.fllow_receiver:
                followType = "到店接待";
                forwardStyleView.setText(followType);
                popupShowing = false;
                typeImage.setBackgroundResource(R.mipmap.house_mone_top);
                dismissPopup();
                break;
            case R.id.fllow_message:
                followType = "短信/微信";
                forwardStyleView.setText(followType);
                popupShowing = false;
                typeImage.setBackgroundResource(R.mipmap.house_mone_top);
                dismissPopup();
                break;
            case R.id.fllow_other:
                followType = "其他";
                forwardStyleView.setText(followType);
                popupShowing = false;
                typeImage.setBackgroundResource(R.mipmap.house_mone_top);
                dismissPopup();
                break;
            default:
                // The time panel's confirm and cancel buttons, the cover and the stop button all
                // fall through to handleClick.
                handleClick(view, view.getId());
        }
    }

    /**
     * 恢复停止跟进状态,回复为正常跟进状态
     */
    final void resumeFollow(){
        stopped = false;
        nextTimeView.setText("明天");
        stopButton
                .setBackgroundResource(R.mipmap.icon_nooffice);
        coverView.setVisibility(View.GONE);
    }

    /**提交跟进记录*/
    final void submitWithTime(String dateString) {
        hideKeyboard();
        HashMap parammap = new HashMap();
        parammap.putAll(App.requestParams);
        parammap.put("customid", customId);
        parammap.put("followtype", followType);
        String nexttime;
        if (dateString != null) {
            nexttime = dateString.substring(0, 4)
                    + dateString.substring(5, 7)
                    + dateString.substring(8, 10)
                    + dateString.substring(11, 13)
                    + dateString.substring(14, 16);
        } else {
            Date date = new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
            String nextTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
            nexttime = nextTime.substring(0, 4)
                    + nextTime.substring(5, 7)
                    + nextTime.substring(8, 10)
                    + nextTime.substring(11, 13)
                    + nextTime.substring(14, 16);
        }
        parammap.put("nexttime", nexttime);
        parammap.put("content", content);
        postFollowUp(parammap);
    }

    private InputMethodManager mInputMethodManager;

    /**
     * Fetches the InputMethodManager once and caches it. It hides the keyboard through
     * contentEdit's window token, so initViews must have run.
     */
    private void hideKeyboard() {
        if (mInputMethodManager == null) {
            mInputMethodManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        mInputMethodManager
                .hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
    }


    @SuppressWarnings("unchecked")
    private void postFollowUp(HashMap parammap) {
        // Posts the prepared parameters to the follow-up add endpoint, and FollowAddCallback
        // handles the reply.
        HttpRequest.request(this, RequestUrl.FOLLOWUP_CUSTOM_ADD.getFullUrl(), parammap, false, new FollowAddCallback(this));
    }

    /**
     * Created during field initialisation, before onCreate, so the listener already exists when
     * resetTimePicker registers it.
     */
    private OnWheelChangedListener wheelListener = new FollowWheelListener(this);

    WheelView wheelView;
    LinearLayout forwardStyleLayout;
    private LinearLayout selectTimeLayout;
    private View timePickerView;//时间选择器布局
    private View coverView;
    private View lineView;
    private View submitView;
    private View cancelView;
    PopupWindow popupWindow;
    /**
     * Holds the chosen time as yyyy-MM-dd HH:mm:ss, set by setNextTime. submitWithTime declares a
     * local of the same name and does not read this field.
     */
    String nextTime;
    View popupContentView;

    EditText contentEdit;
    TextView currentNumView;
    private TextView nextTimeView;  //下次时间展示
    Button submitButton;    //提交按钮
    /**
     * Sent as the content parameter by submitWithTime.
     */
    String content;

    private LinearLayout popContainer;
    /**
     * Days from today to the date selected on the wheel, written by updateDayLabel. A negative
     * value means a past date.
     */
    private int dayOffset;
    private TextView ageDescView;

    boolean popupShowing = false;   //判断类型选择弹窗是否弹出
    private Handler handler = new Handler();//处理弹出窗口的Handler

    @SuppressWarnings("deprecation")
    final void showPopup(View anchor) {
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupContentView.measure(0, 0);              //注意要先测量的PopupWindow的宽高
        int w = popupContentView.getMeasuredWidth();
        int h = popupContentView.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY,
                location[0] + anchor.getWidth() / 2 - w / 2, location[1] - (h + 40));
    }

    private Button stopButton;
    /**
     * When true, confirming the panel records the current time and the summary reads 停止跟进.
     */
    boolean stopped = false;//是否停止跟进的标志

    /**
     * Does nothing when popupWindow is null or not showing.
     */
    final void dismissPopup() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * Set when the inline time panel opens. onBackPressed reads it to close that panel before
     * anything else.
     */
    private boolean timePopupShowing = false;

    /**
     * Handles the time panel's confirm and cancel buttons, told apart by the tags set in
     * initViews, and also the stop toggle. Cancel closes the panel and resets the wheel. When not
     * stopped, confirm rejects a past day (dayOffset < 0) and otherwise stores the wheel's
     * selected time through setNextTime. When stopped, confirm stores the current time. Every path
     * that closes the panel resets the wheel and the label to 明天.
     */
    public void handleClick(View view, int id) {
        String tag = (String) view.getTag();
        if (view.getId() == R.id.btnSubmit || view.getId() == R.id.btnCancel) {
            if (tag.equals("cancel")) {
                popContainer.setVisibility(View.GONE);
                resetTimePicker();
                ageDescView.setText("明天");
                return;
            } else if (id == R.id.btnSubmit) {
                if (!stopped) {
                    if (dayOffset < 0) {
                        showToast("时间不正确,请选择今天以后的时间");
                        resetTimePicker();
                        ageDescView.setText("明天");
                        return;
                    }
                    // A ParseException here only prints the stack trace and leaves the panel open
                    // with the wheel unchanged.
                    try {
                        setNextTime(WheelDatePicker.DATE_FORMAT.parse(timeWheel
                                .getSelectedTime()));
                        popContainer.setVisibility(View.GONE);
                        resetTimePicker();
                        ageDescView.setText("明天");
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    setNextTime(new Date());//停止跟进的时间
                    popContainer.setVisibility(View.GONE);
                    resetTimePicker();
                    ageDescView.setText("明天");
                }
            } else if (view.getId() == R.id.cover) {
            }

        }
        // Turning stop on resets the wheel and shows the cover. Turning it off leaves nextTimeView
        // unchanged, unlike resumeFollow.
        if (view.getId() == R.id.id_fllow_stop_btn) {
            if (stopped) {
                stopped = false;
                stopButton
                        .setBackgroundResource(R.mipmap.icon_nooffice);
                coverView.setVisibility(View.GONE);
            } else {
                stopped = true;
                resetTimePicker();
                ageDescView.setText("明天");
                stopButton
                        .setBackgroundResource(R.mipmap.icon_isoffice);
                coverView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 更新描述天数的文字
     */
    final void updateDayLabel() {
        // Converts the wheel's selected date into a day count from today and a label: 0 is 今天, 1
        // is 明天, larger counts read N天后 and negatives N天前. For negatives, des drops the minus
        // sign: -3 becomes "-3", substring(1) gives "3", and the label is 3天前. It also stores
        // dayOffset, which the confirm button and setNextTime read.
        try {
            dayOffset = DateFormatUtil.daysFromToday(WheelDatePicker.DATE_FORMAT.parse(timeWheel.getSelectedTime()));
            String des = new String(dayOffset + "").substring(1);
            if (dayOffset == 0) {
                ageDescView.setText("今天");
            } else if (dayOffset == 1) {
                ageDescView.setText("明天");
            } else if (dayOffset > 0) {
                ageDescView.setText(dayOffset + "天后");
            } else if (dayOffset < 0) {
                ageDescView.setText(des + "天前");
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * Saves the date in nextTime as a yyyy-MM-dd HH:mm:ss string and updates the summary text. It
     * shows 明天 when dayOffset is 1 and the yyyy-MM-dd date otherwise. Whenever stopped is true it
     * shows 停止跟进, whatever the date.
     */
    public void setNextTime(Date date) {
        nextTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
        if (!stopped) {
            if (nextTime != null) {
                if (dayOffset == 1) {
                    nextTimeView.setText("明天");
                } else {
                    nextTimeView.setText(DateFormatUtil.formatDate(date, "yyyy-MM-dd"));
                }
            }
        } else {
            nextTimeView.setText("停止跟进");
        }

    }

    @Override
    public void onBackPressed() {
        if (timePopupShowing) {
            popContainer.setVisibility(View.GONE);
            timePopupShowing = false;
        } else if (popupShowing) {
            dismissPopup();
        } else {
            super.onBackPressed();
        }
    }

}
