/*
 * Edits one scheduled class session: classroom, teachers and an optional theme, with stop, adjust
 * and restore actions besides. Starting data comes from intent extras, and a status string drives
 * which fields are editable and which buttons show. Picker activities and the stop/adjust screens
 * report back through request codes that onActivityResult dispatches on. Theme choice uses an
 * in-window overlay added to the decor view, whose list is reloaded from the server after every
 * add or delete. The top-right "完成" action validates the fields and posts them, closing the screen
 * on success.
 */
package com.seldavan.activity.daily.classcalendar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.adapter.SeldaVanBaseAdapter;
import com.seldavan.activity.daily.basedata.ClassRoomActivity;
import com.seldavan.activity.daily.gradeManage.TeacherListActivity;
import com.seldavan.databinding.ActivityCalendarClassEditBinding;
import com.seldavan.databinding.ItemCalendarListThemeBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.UIUtil.WindowUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds session state as plain fields filled in onCreate and then changed by picker results, theme
 * choices and status updates from child screens.
 */
public class CalendarClassEditActivity extends BaseActivity<ActivityCalendarClassEditBinding> {
    private String calendarClassId;
    private String classroomId;
    private String classroomName;
    private String className;
    private String gradeId;
    private String gradeName;
    private String theme;
    private String timeSlotKey = "";// 时间段key
    private String date;
    private String periodId;
    private String status;
    private List<Map<String,Object>> teachers;
    private boolean hasArrangeRight;  // 排课权限
    /**
     * This same list object is passed to the theme adapter. loadThemes clears and refills it in
     * place, so the adapter's data tracks each reload.
     */
    private final List<Map<String,Object>> themeList = new ArrayList<>();
    private CalendarThemeAdapter themeAdapter;
    /**
     * Null until the theme overlay is first built, and set back to null by the popup's cancel
     * action, which makes the next show build a new overlay.
     */
    private RelativeLayout maskLayout;
    private ViewGroup popupContainer;
    private ViewGroup emptyLayout;
    private TextView themeCountText;
    /**
     * Zero means not yet computed. It is set once to half the decor view height and then caps the
     * theme popup's height.
     */
    private int maxPopupHeight;
    private PopupWindow deleteMenu;
    /**
     * Stores the long-pressed row so the delete confirmation, which runs later through two
     * callbacks, knows which theme to delete.
     */
    private int selectedThemePosition;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read once here. applyStatusStyle uses it on each call to decide whether the stop/adjust
        // and restore buttons can appear.
        hasArrangeRight = UserRightUtil.hasRight(FunctionCodeUtil.right_arrange_class.getCode());
        // The right-hand title text calls validateAndSave, which only posts when classroom, date
        // and teachers are all set.
        setupTitleWithRightText("调整课日程", "完成", this::validateAndSave);
        gradeId = getIntent().getStringExtra("gradeid");
        gradeName = getIntent().getStringExtra("gradename");
        className = getIntent().getStringExtra("classname");
        classroomName = getIntent().getStringExtra("classroomname");
        theme = getIntent().getStringExtra("theme");
        status = getIntent().getStringExtra("status");
        date = getIntent().getStringExtra("date");
        final String periodStartTime = getIntent().getStringExtra("periodstarttime");
        final String periodEndTime = getIntent().getStringExtra("periodendtime");
        // The key is plain string concatenation: date "D", start "S" and end "E" give "DSE". It is
        // passed to the stop and adjust screens to identify the slot.
        timeSlotKey = date + periodStartTime + periodEndTime;
        periodId = getIntent().getStringExtra("periodid");
        // Unchecked cast of the serialized extra. saveBasicInfo later iterates this list, so it
        // must hold maps with "teacherrole" and "teachertqid".
        teachers = (List<Map<String, Object>>)getIntent().getSerializableExtra("teachers");
        classroomId = getIntent().getStringExtra("classroomid");

        calendarClassId = getIntent().getStringExtra("calendarclassid");
        // Must run before the user can interact, because it installs or removes the click
        // listeners on the three editable rows.
        applyStatusStyle();
        binding.idStopClassBtn.setOnClickListener(this::openStopClass);
        binding.idAdjustClassBtn.setOnClickListener(this::openAdjustClass);
        binding.idRecoverClassBtn.setOnClickListener(this::restartClass);
        topRightText.setTextColor(getResources().getColor(R.color.color_f39019));
        TextViewUtil.makeBold(binding.idCalendarClassEditTopTip);    // 加粗
        // Fills the labels from the extras read above, showing a placeholder when no theme was
        // passed.
        bindInfo();
    }

    /**
     * Theme is not checked here because it is optional. Checks run in order and stop at the first
     * failure, so only one toast is shown.
     */
    private void validateAndSave(View view){
        if(StringUtil.isBlank(classroomName)){
            showToast("请选择课室");
            return;
        }
        if(StringUtil.isBlank(date)){
            showToast("请选择上课时间");
            return;
        }
        if(CollectionUtils.isEmpty(teachers)){
            showToast("请选择老师");
            return;
        }
        saveBasicInfo();
    }
    /**
     * Request code 100 is matched in onActivityResult, which reads a new "status" from the result
     * and restyles the screen.
     */
    private void openStopClass(final View view){
        Intent intent = new Intent(context, StopCalendarActivity.class);
        intent.putExtra("gradeid", gradeId);
        intent.putExtra("stopTime", timeSlotKey);
        intent.putExtra("comefrom", "calendaredit");
        intent.putExtra("calendarclassid",calendarClassId);
        startActivityForResult(intent, 100);
    }
    /**
     * Request code 111 shares the status-refresh branch with 100 in onActivityResult.
     */
    private void openAdjustClass(View view){

        Intent intent=new Intent(context,AdjustCalendarActivity.class);
        intent.putExtra("gradeid", gradeId);
        intent.putExtra("oldtime", timeSlotKey);
        intent.putExtra("comefrom", "calendaredit");
        intent.putExtra("periodid",periodId);
        intent.putExtra("calendarclassid",calendarClassId);
        startActivityForResult(intent, 111);
    }
    private void restartClass(View view){
        requestRestart();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Each code matches one startActivityForResult call in this class: 100 stop, 111 adjust,
        // 101 classroom, 102 teachers. Any other code is ignored.
        switch (requestCode){
            case 100:
            case 111:{
                if (resultCode == Activity.RESULT_OK) {
                    // The child screen must put a "status" extra in its result; applyStatusStyle
                    // then shows or hides the badge and locks or unlocks the rows to match.
                    status=data.getStringExtra("status");
                    applyStatusStyle();
                }
                return;
            }
            case 101:{
                if (resultCode == Activity.RESULT_OK) {
                    classroomId=data.getStringExtra("id");
                    classroomName =data.getStringExtra("classroomname");
                    binding.idCalendarClassEditClassroomname.setText(classroomName);
                }
                // Runs whether or not a classroom was picked, unlike the teacher branch below,
                // which recolors only on RESULT_OK.
                topRightText.setTextColor(getResources().getColor(R.color.color_f39019));
                return;
            }
            case 102: {
                if (resultCode == Activity.RESULT_OK) {
                    teachers=(List<Map<String, Object>>)data.getSerializableExtra("teachers");
                    // Teacher names are joined with "," here, while bindInfo joins the initial
                    // list with "/".
                    binding.idCalendarClassEditTeachername.setText(StringUtil.joinTeacherNames(teachers,","));
                    topRightText.setTextColor(getResources().getColor(R.color.color_f39019));
                }
                return;
            }
        }

    }

    /**
     * Status "1" greys out the labels and removes the row click listeners, so classroom, teacher
     * and theme cannot be changed. "2" shows the adjusted badge, and any other value hides the
     * badge. Both of those keep the rows clickable.
     */
    private void applyStatusStyle(){
        if("1".equals(status)){// 停课
            binding.idCourseStatus.setVisibility(View.VISIBLE);
            binding.idCourseStatus.setBackgroundResource(R.mipmap.ic_stop_course);
            binding.idClassTip.setTextColor(getResources().getColor(R.color.color_999999));
            binding.idTeacherTip.setTextColor(getResources().getColor(R.color.color_999999));
            binding.idThemeTip.setTextColor(getResources().getColor(R.color.color_999999));

            // Setting null listeners is what actually disables editing. The white backgrounds
            // replace the pressed-state selectors so the rows no longer look tappable.
            binding.idCalendarClassEditClassroomLayout.setOnClickListener(null);
            binding.idCalendarClassEditTeacherLayout.setOnClickListener(null);
            binding.idCalendarClassEditThemeLayout.setOnClickListener(null);
            binding.idCalendarClassEditClassroomLayout.setBackgroundResource(R.color.white);
            binding.idCalendarClassEditTeacherLayout.setBackgroundResource(R.color.white);
            binding.idCalendarClassEditThemeLayout.setBackgroundResource(R.drawable.shape_bottom_cricle);
        }else {
            if("2".equals(status)){
                binding.idCourseStatus.setVisibility(View.VISIBLE);
                binding.idCourseStatus.setBackgroundResource(R.mipmap.ic_adjust_course);
            }else {
                binding.idCourseStatus.setVisibility(View.GONE);
            }
            // 设置黑色
            binding.idClassTip.setTextColor(getResources().getColor(R.color.color_333333));
            binding.idTeacherTip.setTextColor(getResources().getColor(R.color.color_333333));
            binding.idThemeTip.setTextColor(getResources().getColor(R.color.color_333333));
            binding.idCalendarClassEditClassroomLayout.setOnClickListener(this::chooseClassroom);
            binding.idCalendarClassEditTeacherLayout.setOnClickListener(this::chooseTeachers);
            binding.idCalendarClassEditThemeLayout.setOnClickListener(this::chooseTheme);

            binding.idCalendarClassEditClassroomLayout.setBackgroundResource(R.drawable.selector_bg_item_bottom_cricle);
            binding.idCalendarClassEditTeacherLayout.setBackgroundResource(R.drawable.selector_bg_item_bottom_cricle);
            binding.idCalendarClassEditThemeLayout.setBackgroundResource(R.drawable.selector_bg_item_bottom_cricle);
        }
        // With the arrange right, a stopped session shows only the restore button and hides the
        // save action. Otherwise the stop/adjust group and save action show. Without the right,
        // neither button group appears and save stays visible.
        if(hasArrangeRight){
            if("1".equals(status)){
                topRightView.setVisibility(View.GONE);
                binding.idRecoverClassBtn.setVisibility(View.VISIBLE);
                binding.idClassBtn.setVisibility(View.GONE);
            }else {
                topRightView.setVisibility(View.VISIBLE);
                binding.idRecoverClassBtn.setVisibility(View.GONE);
                binding.idClassBtn.setVisibility(View.VISIBLE);
            }
        }else {
            topRightView.setVisibility(View.VISIBLE);
            binding.idRecoverClassBtn.setVisibility(View.GONE);
            binding.idClassBtn.setVisibility(View.GONE);
        }
    }
    /**
     * 选择课室
     */
    private void chooseClassroom(View v){
        Intent intent=new Intent(context,ClassRoomActivity.class);
        intent.putExtra("comefrom",getClass().getSimpleName());
        startActivityForResult(intent,101);
    }
    /**
     * 选择老师
     */
    private void chooseTeachers(View v){
        Intent intent=new Intent(context,TeacherListActivity.class);
        // Passes the current selection so the picker can preselect it. The result returns under
        // the same "teachers" key with request code 102.
        intent.putExtra("teachers",(Serializable)teachers);
        startActivityForResult(intent,102);
    }
    /**
     * 选择主题
     */
    private void chooseTheme(View v){
        // Does not open the popup directly. The popup is shown in the load callback once the list
        // has arrived.
        loadThemes();
    }
    private void requestRestart(){
        String url= RequestUrl.CALENDAR_CLASS_RESTART.getFullUrl();
        // Copies the shared base parameters into a new map so adding the session id does not
        // change App.requestParams.
        ArrayMap<String,Object> paramMap=new ArrayMap<>(App.requestParams);
        paramMap.put("calendarclassid",calendarClassId);
        PostRequestManager.post(context, url, paramMap, true,new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg resp=handleResponse(result);
                // A result code of 0 means the restore succeeded, and the screen closes instead of
                // restyling itself.
                if (resp.getCode() == 0) {
                    showToast("恢复成功!");
                    finish();
                }
            }
        });
    }
    private void bindInfo(){
        if(StringUtil.isBlank(theme)){
            binding.idCalendarClassEditThemeText.setText("请选择(选填)");
        }else {
            binding.idCalendarClassEditThemeText.setText(theme);
        }
        binding.idCalendarClassEditGradename.setText(gradeName);
        binding.idCalendarClassEditClassname.setText(className);
        binding.idCalendarClassEditClassroomname.setText(classroomName);
        binding.idCalendarClassEditTeachername.setText(StringUtil.joinTeacherNames(teachers,"/"));
    }
    /**
     * 保存基本信息
     * 课室 老师 主题
     */
    private void saveBasicInfo(){
        String url= RequestUrl.CALENDAR_CLASS_MODI_BASIC_INFO.getFullUrl();
        ArrayMap<String,Object> requestparamter=new ArrayMap<>(App.requestParams);
        // Sends the id, not the name. classroomId is set from the extras or from request code 101,
        // while validation checked classroomName.
        requestparamter.put("classroomid",classroomId);

        List<Map<String,Object>> teacherList=new ArrayList<>();
        // Rebuilds each teacher with only role and id. Any role other than "助", including a
        // missing one, is sent as "主". A null role therefore becomes "主".
        for(Map<String,Object>map:teachers){
            Map<String,Object> teacherEntry=new ArrayMap<>();
            if(!StringUtil.isBlank((String)map.get("teacherrole")) && "助".equals(map.get("teacherrole"))){
                teacherEntry.put("teacherrole", "助");
            }else {
                teacherEntry.put("teacherrole", "主");
            }
            teacherEntry.put("teachertqid", map.get("teachertqid"));
            teacherList.add(teacherEntry);
        }
        requestparamter.put("teachers",teacherList);
        // Sends an empty string after clearTheme, or null if no theme was ever passed or chosen.
        requestparamter.put("theme",theme);
        requestparamter.put("calendarclassid",calendarClassId);

        PostRequestManager.post(context, url, requestparamter,false,new SimplePostRequestJsonListener(){
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                // On failure the server's "errmsg" is shown and the screen stays open so the user
                // can retry.
                if (JsonUtils.isSuccess(result)) {
                    showToast("修改成功");
                    finish();
                } else {
                    showToast((String) result.get("errmsg"));
                }
            }
        });
    }
    /**
     * 加载主题
     *
     */
    private void loadThemes(){
        String url=RequestUrl.CALENDAR_CLASS_THEME_LIST.getFullUrl();
        ArrayMap<String,Object> map=new ArrayMap<>(App.requestParams);
        map.put("classname",className);
        PostRequestManager.postWithLoading(context, url, map, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // bindMap tells extractMap to pull the "data" array and keep the "id" and "name"
                // fields of each item.
                Map<String, Object> bindMap = new ArrayMap<>();
                bindMap.put("data", Arrays.asList("id", "name"));
                Map<String, Object> dataMap = JsonUtils.extractMap(result, bindMap);
                // The list is refilled in place rather than replaced, because the adapter holds
                // this same list instance.
                if(themeList.size()!=0){
                    themeList.clear();
                }
                themeList.addAll((List<Map<String, Object>>) dataMap.get("data"));
                // Null before the first popup build. In that case the count is set while the popup
                // is built.
                if(themeCountText!=null){
                    themeCountText.setText(" ("+themeList.size()+")");
                }
                // Called after every successful load, so add and delete both reopen or refresh the
                // popup through this path.
                showThemePopup();
            }
        });
    }
    private void showThemePopup(){
        // The decor view's height is only known after layout, so it is read lazily on first show.
        // A 1920 px decor gives 960 px.
        if(maxPopupHeight == 0){
            maxPopupHeight = getWindow().getDecorView().getHeight()/2;
        }
        if(maskLayout == null){
            // On each draw, if the container's drawn height is over the cap, it is clamped and a
            // relayout is requested. A 1200 px list with a 960 px cap is cut to 960 and then
            // scrolls inside the ListView.
            maskLayout = new RelativeLayout(this){
                @Override
                protected void onDraw(Canvas canvas) {
                    super.onDraw(canvas);
                    final int measuredHeight = popupContainer.getHeight();
                    if(measuredHeight > maxPopupHeight){
                        popupContainer.getLayoutParams().height = maxPopupHeight;
                        maskLayout.requestLayout();
                    }
                }
            };

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.BOTTOM;
            maskLayout.setLayoutParams(layoutParams);
            // 0x55000000 is ARGB: black at about one-third opacity, dimming the screen behind the
            // bottom-aligned popup.
            maskLayout.setBackground(new ColorDrawable(0x55000000));
            // Tapping the dimmed area only hides the overlay. It stays attached, so the next show
            // reuses it.
            maskLayout.setOnClickListener(this::hideThemePopup);
            popupContainer = (ViewGroup)getLayoutInflater().inflate(R.layout.popwindow_calendar_list_theme,
                    null,false);
            emptyLayout = popupContainer.findViewById(R.id.id_no_data_layout);
            View cleanTheme = popupContainer.findViewById(R.id.id_popwindow_theme_cencel_theme);
            cleanTheme.setOnClickListener(this::clearTheme);
            TextView cancelText = popupContainer.findViewById(R.id.id_popwindow_theme_cencel);
            cancelText.setText("取消");
            cancelText.setOnClickListener(this::dismissThemePopup);
            View addTheme = popupContainer.findViewById(R.id.id_popwindow_theme_add);
            addTheme.setOnClickListener(this::showAddThemeDialog);
            // Built once per overlay and given the shared themeList, so later reloads only need
            // notifyDataSetChanged.
            themeAdapter = new CalendarThemeAdapter(this,themeList);
            ListView lt = popupContainer.findViewById(R.id.id_popwindow_theme_listview);
            lt.setSelector(new ColorDrawable(Color.TRANSPARENT));
            lt.setAdapter(themeAdapter);
            lt.setOnItemClickListener(this::onThemeSelected);
            // Both listeners run after the adapter's touch listener, which has already stored the
            // touch point that showThemeMenu uses.
            lt.setOnItemLongClickListener(this::onThemeLongPressed);
            themeCountText = popupContainer.findViewById(R.id.id_popwindow_count);
            themeCountText.setText("("+themeAdapter.getCount()+")");
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            maskLayout.addView(popupContainer,params);
            // With no themes, the container gets the capped height so the empty-state view has
            // room. Otherwise it wraps its content and the onDraw clamp applies.
            if(themeList.size() == 0){
                popupContainer.getLayoutParams().height = maxPopupHeight;
                emptyLayout.setVisibility(View.VISIBLE);
            }else {
                popupContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                emptyLayout.setVisibility(View.GONE);
            }
            ((ViewGroup)getWindow().getDecorView()).addView(maskLayout);
        }else {
            if(themeList.size() == 0){
                // In the reused popup, an empty list fills the whole mask. On
                // first creation the same case uses maxPopupHeight instead.
                popupContainer.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
                emptyLayout.setVisibility(View.VISIBLE);
            }else {
                popupContainer.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                emptyLayout.setVisibility(View.GONE);
            }
            maskLayout.setVisibility(View.VISIBLE);
            // The list was refilled before this call, so the adapter must be told. requestLayout
            // applies the height set above.
            themeAdapter.notifyDataSetChanged();
            popupContainer.requestLayout();
        }
    }

    private void hideThemePopup(View view){
        maskLayout.setVisibility(View.GONE);
    }

    /**
     * Clears the choice to an empty string, which saveBasicInfo then sends as the theme.
     */
    private void clearTheme(View view){
        maskLayout.setVisibility(View.GONE);
        binding.idCalendarClassEditThemeText.setText("请选择(选填)");
        theme = "";
    }
    private void dismissThemePopup(View view){
        // Acts only when the view has no tag. After hiding, it drops the reference, so the next
        // showThemePopup builds and attaches a new overlay, adapter and count view.
        if(view.getTag() == null){
            maskLayout.setVisibility(View.GONE);
            maskLayout = null;
        }
    }

    private void showAddThemeDialog(final View view){

        final Dialog builder=new Dialog(view.getContext());
        final ViewGroup dialogView=(ViewGroup)getLayoutInflater().inflate(R.layout.dialog_calendar_list_add_theme,null,false);

        final EditText id_dialog_gather_edit_add_temp=dialogView.findViewById(R.id.id_dialog_gather_edit_add_temp);
        final View id_dialog_theme_cancel=dialogView.findViewById(R.id.id_dialog_theme_cancel);
        final View id_dialog_theme_ensure=dialogView.findViewById(R.id.id_dialog_theme_ensure);

        // Focus is requested at once, but the keyboard is shown 300 ms later, after the dialog
        // window is up.
        id_dialog_gather_edit_add_temp.setFocusable(true);
        id_dialog_gather_edit_add_temp.setFocusableInTouchMode(true);
        id_dialog_gather_edit_add_temp.requestFocus();
        view.postDelayed(() -> KeyboardUtils.showKeyboard(id_dialog_gather_edit_add_temp), 300L);


        // Starts disabled. The watcher below enables it only for non-blank text and swaps the
        // background to match.
        id_dialog_theme_ensure.setEnabled(false);
        id_dialog_theme_cancel.setOnClickListener(v-> builder.dismiss());
        id_dialog_gather_edit_add_temp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                if(!StringUtil.isBlank(s.toString())){
                    id_dialog_theme_ensure.setBackgroundResource(R.drawable.shape_bg_cricle_green);
                    id_dialog_theme_ensure.setEnabled(true);
                }else {
                    id_dialog_theme_ensure.setBackgroundResource(R.drawable.shape_bg_b2dc9a);
                    id_dialog_theme_ensure.setEnabled(false);
                }
            }
        });
        id_dialog_theme_ensure.setOnClickListener(v-> requestAddTheme(id_dialog_gather_edit_add_temp, id_dialog_theme_ensure, builder, v));
        // show() runs before setContentView and the decor background change, so the window exists
        // when it is styled and its width is set.
        builder.show();
        builder.setContentView(dialogView);
        FrameLayout layout=(FrameLayout) builder.getWindow().getDecorView();
        layout.setBackground(new ColorDrawable(Color.TRANSPARENT));
        DialogUtil.setDialogWidth((Activity)dialogView.getContext(),dialogView);
    }

    /**
     * Sends the typed name with the class name, so themes are listed and added per class.
     */
    private void requestAddTheme(EditText id_dialog_gather_edit_add_temp, View id_dialog_theme_ensure, Dialog builder, final View v){
        String url=RequestUrl.CALENDAR_CLASS_THEME_ADD.getFullUrl();
        ArrayMap<String,Object> argMap=new ArrayMap<>(App.requestParams);
        argMap.put("classname",className);
        argMap.put("name",id_dialog_gather_edit_add_temp.getText().toString());
        PostRequestManager.postWithLoading(v.getContext(), url, argMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // On success the list is reloaded, which refreshes the count and reopens or
                // updates the popup.
                if (JsonUtils.isSuccess(result)) {
                    showToast("添加主题成功");
                    loadThemes();
                } else {
                    // Only these two error codes get their own toast: already exists and empty
                    // name. Other failure codes show nothing extra here.
                    if(handleResponse(result).getCode()==138001001){
                        showToast("该主题已存在！");
                    }else if(handleResponse(result).getCode()==138001003){
                        showToast("主题不能为空！");
                    }
                }
                // Runs on both outcomes. The button is disabled and the dialog closed once any
                // response arrives.
                id_dialog_theme_ensure.setEnabled(false);
                builder.dismiss();
            }
        });
    }

    private void onThemeSelected(final AdapterView parent, final View view, final int position, final long id) {
        // Reads from the adapter's data at the clicked position. Since that is the shared
        // themeList, the row and the stored name match.
        final Map<String, Object> themeData = themeAdapter.getData().get(position);
        String showThemeName=((String)themeData.get("name"));
        binding.idCalendarClassEditThemeText.setText(showThemeName);
        theme=showThemeName;
        maskLayout.setVisibility(View.GONE);
    }

    private boolean onThemeLongPressed(final AdapterView parent, final View view, final int position, final long id) {
        showThemeMenu(view,position);
        // Returning true consumes the long press, so the item click does not also fire and select
        // the theme.
        return true;
    }

    private void showThemeMenu(final View view, final int position){
        selectedThemePosition = position;
        // The delete menu is built once and reused. Only its position and the stored row index
        // change between long presses.
        if(deleteMenu == null){
            View menu = getLayoutInflater().inflate(R.layout.popwindow_delete,null,false);
            deleteMenu = WindowUtil.createPopupWindow(menu);
            deleteMenu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            deleteMenu.setOutsideTouchable(true);
            menu.setOnClickListener(this::confirmDeleteTheme);
        }

        // The adapter stored the press point relative to the pressed row. With touchX 200, touchY
        // 50, a 120 px row, and dip2px giving 44 and 60, the offsets are x 156 and y −130, so the
        // menu sits 60 px above and 44 px left of the finger.
        final int measureHeight = themeAdapter.touchY;
        final int measureWidth = themeAdapter.touchX;
        deleteMenu.showAsDropDown(view,(measureWidth - DensityUtil.dip2px(this,22)),
                -(view.getHeight() - measureHeight + DensityUtil.dip2px(this,30)));
    }

    /**
     * The menu closes before the confirmation opens. The row chosen is the one stored in
     * selectedThemePosition, not one passed with this click.
     */
    private void confirmDeleteTheme(View view){
        deleteMenu.dismiss();
        String tipString="确定删除该主题？";
        new DeleteTipDialog(view.getContext(),tipString, v -> deleteSelectedTheme(v)).showDialog();
    }
    private void deleteSelectedTheme(View v){
        requestDeleteTheme(selectedThemePosition);
    }
    /**
     * 删除主题
     */
    private void requestDeleteTheme(final int position){
        // Looks up the row by position at request time. A reload between the long press and the
        // confirm could shift which theme that position refers to.
        final Map<String, Object> map = themeAdapter.getData().get(position);
        String url=RequestUrl.CALENDAR_CLASS_THEME_DEL.getFullUrl();
        ArrayMap<String,Object> argMap=new ArrayMap<>(App.requestParams);
        argMap.put("id",map.get("id"));
        PostRequestManager.postWithLoading(context, url, argMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    // On success the list is reloaded from the server rather than the row being
                    // removed locally.
                    loadThemes();
                    showToast("删除主题成功");
                }else {
                    showToast("删除主题失败");
                }
            }
        });
    }

    /**
     * Static, so it holds no reference to the activity. The activity reads its touch fields
     * directly after a long press.
     */
    private static class CalendarThemeAdapter extends SeldaVanBaseAdapter<ItemCalendarListThemeBinding> implements View.OnTouchListener {
        /**
         * One pair of fields is shared by all rows and holds the last ACTION_DOWN point, in the
         * pressed row's own coordinates.
         */
        int touchY;
        int touchX;
        CalendarThemeAdapter(Context context, List<Map<String, Object>> data) {
            super(context, data);
        }

        @Override
        public void bindItem(int position, ItemCalendarListThemeBinding itemViewBinding, Map<String, Object> item) {
            super.bindItem(position, itemViewBinding, item);

            final String themename= (String)item.get("name");
            itemViewBinding.idItemThemeName.setText(themename);

            // The adapter itself is the touch listener for every row, so each bind records touches
            // into the shared fields.
            itemViewBinding.getRoot().setOnTouchListener(this);
        }
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_DOWN){
                touchX = (int)(event.getX());
                touchY = (int)(event.getY());
            }
            // Returning false leaves the event unconsumed, so the ListView's item click and
            // long-click handling still run.
            return false;
        }
    }
}
