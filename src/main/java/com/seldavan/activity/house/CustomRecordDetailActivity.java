/*
 * Displays one parent/customer record whose id arrives as the "customid" intent extra, and lets
 * the user change its concern flag and phone-verification state or open related screens. Each
 * onResume calls loadDetail, which replaces the shared customData map with the server response and
 * then calls renderDetail to redraw every section from that map. The concernStatus, certifyStatus
 * and certifyLabel fields carry values between rendering, the click handlers, the dialog and the
 * network callbacks, so they are only meaningful after a successful load. User-right checks decide
 * which controls are visible or react to clicks.
 */
package com.seldavan.activity.house;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.house.analyize.FollowListActivity;
import com.seldavan.activity.house.student.CustomStudentAddActivity;
import com.seldavan.activity.util.ChooseLabel_1_Activity;
import com.seldavan.databinding.ActivityHouseLayoutBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.common.suppot.CustomDetailSupport;
import com.seldavan.util.component.DowmLoadChannelUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.SimpleCheckBoxDialogManager;
import com.seldavan.util.component.guideView.NewlyAddParentGuideView;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CustomRecordDetailActivity extends BaseActivity<ActivityHouseLayoutBinding> {
    /**
     * Created lazily on the first render and then reused, so later reloads render into the same
     * follow-status layout.
     */
    private CustomDetailSupport followSupport;
    private String customId;
    /**
     * Relative text for the last follow time, handed to the edit screen; it keeps its previous
     * value when a response has no usable time.
     */
    private String lastFollowDesc = "";
    /**
     * Holds the latest detail response plus "customid"; it is cleared and refilled on each
     * successful load and read by every handler.
     */
    private final Map<String,Object> customData = new HashMap<>();
    /**
     * After a render this holds the opposite of the current concern state, i.e. the state a tap
     * would request; toggleConcern overwrites it with the state being sent.
     */
    private int concernStatus = 0;
    /**
     * Verification code chosen in the dialog: 0 unverified, 1 valid, 2 invalid, matching the
     * "iscertify" values.
     */
    private int certifyStatus;
    /**
     * Dialog label of the current verification state, used to preselect the matching option.
     */
    private String certifyLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before any view setup; its null argument is passed through unchanged.
        enableReconnect(null);

        //判断是否有修改客户资料权限
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_parent_modify.getCode())) {
            binding.idCustomAddStudentIv.setVisibility(View.VISIBLE);
        } else {
            binding.idCustomAddStudentIv.setVisibility(View.GONE);
        }

        // Read before initView because every request and most handlers send this id.
        customId = getIntent().getStringExtra("customid");
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the record after returning from the label chooser,
        // add-student or follow-list screens, which are started without a result.
        loadDetail();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 is used only by openEdit.
        if(resultCode == RESULT_OK && requestCode == 3){
            final String delFlag = data.getStringExtra("custom_del");
            final String editFlag = data.getStringExtra("custom_edit");
            // A deleted record cannot be shown again, so the screen closes; an edited one is
            // reloaded.
            if("1".equals(delFlag)) {
                finish();
            } else if("1".equals(editFlag)) {
                loadDetail();
            }

        }
    }

    /**
     * Wires click handlers once; the data-driven parts are drawn later by renderDetail.
     */
    private void initView() {
        TextViewUtil.makeBold((TextView) findViewById(R.id.id_label_title));
        TextViewUtil.makeBold((TextView) findViewById(R.id.id_follow_title));
        TextViewUtil.makeBold((TextView) findViewById(R.id.id_studentmsg_title));

        //设置跟进权限
        if(UserRightUtil.hasRight(FunctionCodeUtil.right_parent_follow.getCode())){
            binding.idLabelIv.setVisibility(View.VISIBLE);
            binding.idHouseFllowInfoLayout.setVisibility(View.VISIBLE);
        }else{
            binding.idLabelIv.setVisibility(View.INVISIBLE);
            binding.idHouseFllowInfoLayout.setVisibility(View.GONE);
        }

        binding.idTopLeftView.setOnClickListener(this::onBackClicked);
        binding.idHouseUserAttentionIvLayout.setOnClickListener(this::onConcernClicked);
        binding.idCustomMessageLayout.setOnClickListener(this::onEditClicked);
        binding.idCustomAddStudentIv.setOnClickListener(this::onAddStudentClicked);
        binding.idHouseLabelLayout.setOnClickListener(this::onLabelClicked);
        binding.idHouseFllowInfoLayout.setOnClickListener(this::onFollowInfoClicked);


    }

    private void onBackClicked(View v) {
        finishWithResult();
    }

    private void onConcernClicked(View v) {
        toggleConcern();
    }

    private void onEditClicked(View v) {
        openEdit();
    }

    private void onAddStudentClicked(View v) {
        openAddStudent();
    }

    private void onLabelClicked(View v) {
        openLabelChooser();
    }

    private void onFollowInfoClicked(View v) {
        openFollowList();
    }


    @SuppressLint("ClickableViewAccessibility")
    private void renderDetail() {
        //图标
        final String contractstatus = (String) customData.get("contractstatus");
        // When the status is missing the icon keeps whatever background it already had.
        if(contractstatus != null) {
            switch (contractstatus) {
                case "已签约":
                    binding.idParentIv.setBackgroundResource(R.mipmap.ic_parent_vip);
                    break;
                case "已过期":
                    binding.idParentIv.setBackgroundResource(R.mipmap.ic_parent_vip_pass);
                    break;
                default:
                    binding.idParentIv.setBackgroundResource(R.mipmap.ic_parent_normal);
                    break;
            }
        }

        //家长的跟进状态展示
        if(followSupport == null) {
            followSupport = new CustomDetailSupport(
                context, 
                binding.idFollowStatusCustomLayout
            );
        }
        final List<Map<String, Object>> followupData = (List<Map<String, Object>>) customData.get("followupinfo");
        // An empty or missing follow-up list renders the empty state; otherwise only the first
        // entry is shown.
        if(CollectionUtils.isEmpty(followupData)) {
            followSupport.render(null);
        } else {
            followSupport.render(followupData.get(0));
        }

        //姓名展示
        binding.idHouseUserText.setText((String)customData.get("name"));

        //最后跟进
        String lastFollowTime = (String) customData.get("lastfollowtime");
        // The first eight characters are parsed as yyyyMMdd, and strings of eight characters or
        // fewer are skipped. If the negated day difference is 3, the text becomes "3天前"; 0 gives
        // "今天".
        if(!StringUtil.isBlank(lastFollowTime) && lastFollowTime.length() > 8){
            int day = -DateFormatUtil.daysFromToday(DateFormatUtil.parseDate(lastFollowTime.substring(0, 8), "yyyyMMdd"));
            if(day == 0){
                lastFollowDesc = "今天";
            }else{
                lastFollowDesc = day+"天前";
            }
        }
        // Unboxing requires "iscertify" to be an Integer; any value other than 0, 1 or 2 leaves
        // the badge, its tag and certifyLabel as they were.
        final int iscertify = (int) customData.get("iscertify");
        switch (iscertify){
            case 0:
                //未验证
                binding.idHouseUserIstest.setText("未验证");
                binding.idHouseUserIstest.setBackgroundResource(R.drawable.test_red_bg);
                binding.idHouseUserIstest.setTag(0);
                binding.idHouseUserIstest.setVisibility(View.VISIBLE);
                certifyLabel = "未验证";
                break;
            case 1:
                //电话有效
                binding.idHouseUserIstest.setText("有效");
                binding.idHouseUserIstest.setBackgroundResource(R.drawable.test_greed_bg);
                binding.idHouseUserIstest.setTag(1);
                binding.idHouseUserIstest.setVisibility(View.VISIBLE);
                certifyLabel = "电话有效";
                break;
            case 2:
                //电话无效
                binding.idHouseUserIstest.setText("无效");
                binding.idHouseUserIstest.setBackgroundResource(R.drawable.test_gay_bg);
                binding.idHouseUserIstest.setTag(2);
                binding.idHouseUserIstest.setVisibility(View.VISIBLE);
                certifyLabel = "电话无效";
                break;
        }

        //设置电话验证
        final String mobileno = (String) customData.get("mobileno");
        // Without a phone number the verification badge is hidden too, even though the switch
        // above made it visible.
        if(StringUtil.isBlank(mobileno)){
            binding.idHouseUserPhone.setText("");
            binding.idHouseUserPhoneLayout.setEnabled(false);
            binding.idHouseUserPhoneLayout.setVisibility(View.GONE);
            binding.idHouseUserIstest.setVisibility(View.GONE);
        } else{
            binding.idHouseUserPhone.setText(mobileno);
            binding.idHouseUserPhoneLayout.setEnabled(true);
            binding.idHouseUserPhoneLayout.setVisibility(View.VISIBLE);
            binding.idHouseUserIstest.setVisibility(View.VISIBLE);
        }
        // The tap is re-registered on every render; showCertifyDialog itself checks the follow
        // right.
        binding.idHouseUserPhoneLayout.setOnClickListener(this::showCertifyDialog);

        //学员展示
        List<Map<String,Object>> students = (List<Map<String, Object>>) customData.get("students");
        if(CollectionUtils.isNotEmpty(students)) {
            // Old rows are removed only in this branch; when there are no students the whole
            // section is hidden instead.
            binding.idHouseStudentinfosLayout.removeAllViews();
            binding.idHouseStudentLayout.setVisibility(View.VISIBLE);
            for(int index = 0; index < students.size(); index++) {
                final Map<String, Object> line = students.get(index);
                // Captured as final so each row's click lambda opens its own student.
                final String studentid = (String) line.get("id");
                String studentName = (String) line.get("name");
                String ageText = DateFormatUtil.getAgeText((String) line.get("birthday"));
                String sex = (String) line.get("sex");
                // The follow-status layout is passed only to obtain layout params; with attach
                // false the row is added to the student container below.
                View view = getLayoutInflater().inflate(
                    R.layout.house_student_msg2,
                    binding.idFollowStatusCustomLayout,
                    false
                );
                view.setBackgroundResource(R.drawable.selector_bg_menu_normal);
                ((TextView) view.findViewById(R.id.id_house_student_name)).setText(studentName);
                if (StringUtil.isBlank(sex)) {
                    ((TextView) (view.findViewById(R.id.id_house_student_sex))).setText("");
                    view.findViewById(R.id.id_house_student_sex).setVisibility(View.GONE);
                } else {
                    ((TextView) (view.findViewById(R.id.id_house_student_sex))).setText(sex);
                    view.findViewById(R.id.id_house_student_sex).setVisibility(View.VISIBLE);
                }
                ((TextView) (view.findViewById(R.id.id_house_student_age))).setText(ageText);
                view.setOnClickListener((clicked) -> {
                    openStudent(studentid, clicked);
                });
                // The divider is hidden on the last row so the list does not end with a separator.
                if(index == students.size() - 1) {
                    view.findViewById(R.id.id_line).setVisibility(View.GONE);
                }
                binding.idHouseStudentinfosLayout.addView(view);
            }
        } else {
            binding.idHouseStudentLayout.setVisibility(View.GONE);
        }


        //是否已经关注
        if(((int)customData.get("isconcern")) == 1){
            binding.idTopRightImage.setImageResource(R.mipmap.ic_custom_detail_red_heart);
            concernStatus = 0;
        } else {
            binding.idTopRightImage.setImageResource(R.mipmap.ic_custom_detail_heart);
            concernStatus = 1;
        }

        // 显示标签
        List<Map<String,Object>> labels = (List<Map<String, Object>>) customData.get("labels");
        //添加标签
        if(binding.idHouseUserLabels.getChildCount() != 0){
            binding.idHouseUserLabels.removeAllViews();
        }
        if(labels != null && labels.size() > 0){
            for(Map<String,Object> label : labels){
                binding.idHouseUserLabels.addView (TextViewUtil.createLabelButton(this, label, 0, 20, 20, 0));
            }
        }

        // The bottom bar is given the hide layout before bindData so it can use it while binding
        // the record.
        binding.bottomLayoutInclude.idHouseUserButtomLayout.setId_hide_layout((LinearLayout) findViewById(R.id.id_hide_layout));
        // Returning false leaves touch events unconsumed, so they still reach the bar's children
        // and click handling.
        binding.bottomLayoutInclude.idHouseUserButtomLayout.setOnTouchListener((touchedView, event) -> {
            return false;
        });
        binding.bottomLayoutInclude.idHouseUserButtomLayout.bindData(customData, true);
        // Runs on every render; isGuideNeeded stops a guide from repeating within the same app
        // version.
        showNewlyAddParentGuide();
    }

    private void showCertifyDialog(View v) {
        // Without the follow right the tap is ignored silently.
        if(!UserRightUtil.hasRight(FunctionCodeUtil.right_parent_follow.getCode())){
            return;
        }

        new SimpleCheckBoxDialogManager(
            Arrays.asList("电话有效", "电话无效", "未验证"),
            this,
            "电话验证",
            this::onCertifyChosen
        ).showDialog(certifyLabel);
    }

    private void onCertifyChosen(Dialog dialog, int position, String label) {
        // Maps dialog positions to server codes: position 0 ("电话有效") gives 1, 1 ("电话无效") gives 2,
        // and 2 ("未验证") gives (2+1)%3 = 0.
        certifyStatus = (position + 1) % 3;
        dialog.dismiss();
        // The badge tag holds the currently shown code, so picking the state already shown sends
        // no request.
        if (((Integer) binding.idHouseUserIstest.getTag()) != certifyStatus) {
            postCertify();
        }
    }

    private void openStudent(String studentid, View v) {
        final Intent intent = new Intent(this, CustomStudentInfoActivity.class);
        intent.putExtra("studentid", studentid);
        startActivity(intent);
    }

    /**
     * Runs only after the server accepts the change; it updates the badge text, color, tag and
     * dialog label together so the next comparison and preselection use the new state.
     */
    private void refreshCertifyView() {
        switch (certifyStatus) {
            case 1:
                binding.idHouseUserIstest.setText("有效");
                binding.idHouseUserIstest.setBackgroundResource(R.drawable.test_greed_bg);
                certifyLabel = "电话有效";
                break;
            case 2:
                binding.idHouseUserIstest.setText("无效");
                binding.idHouseUserIstest.setBackgroundResource(R.drawable.test_gay_bg);
                certifyLabel = "电话无效";
                break;
            case 0:
                binding.idHouseUserIstest.setText("未验证");
                binding.idHouseUserIstest.setBackgroundResource(R.drawable.test_red_bg);
                certifyLabel = "未验证";
                break;
        }
        binding.idHouseUserIstest.setTag(certifyStatus);

    }

    /**
     * 获取客户详情, 判断是否在有应该弹出的引导
     */
    private void loadDetail() {
        // Copies the shared base parameters so adding "customid" leaves App.requestParams
        // unchanged.
        final ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("customid", customId);
        PostRequestManager.post(context, RequestUrl.CUSTOM_LIST_DETAIL.getFullUrl(),
            paramMap, true,
            new SimplePostRequestJsonListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    final RespCodeAndMsg resp = handleResponse(jsonObject);
                    // On a non-zero code the previous data and views stay as they are.
                    if(resp.getCode() == 0) {
                        customData.clear();
                        customData.putAll(JsonUtils.toMap(jsonObject));
                        // Added back after putAll because openAddStudent reads the id from this
                        // map.
                        customData.put("customid", customId);
                        renderDetail();
                    }
                }
            }
        );
    }

    /**
     * 利用C/U接口设置该家长是否关注
     */
    private void postConcern() {
        // 利用concernStatus做判断
        String url = (concernStatus == 1 ?
                RequestUrl.CUSTOM_CONCERN :
                RequestUrl.CUSTOM_UNCONCERN).getFullUrl();
        // Copies the base parameters instead of writing into the shared map.
        final ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("customid", customId);
        // Called with false where loadDetail passes true, to the same helper.
        PostRequestManager.post(context, url,
            paramMap, false,
            new SimplePostRequestJsonListener() {
                @Override
                public void onSuccess(JSONObject jsonObject) {
                    // C/U接口的成功失败直接屏蔽
                    customData.put("isconcern", concernStatus);
                }
            }
        );
    }

    private void postCertify() {
        String url = RequestUrl.CUSTOM_CERTIFY.getFullUrl();
        final ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("customid", customId);
        argMap.put("status", certifyStatus);
        // Sends the code chosen in onCertifyChosen; the badge changes only when the response code
        // is 0.
        PostRequestManager.postWithLoading(context, url, argMap,
            new SimplePostRequestJsonListener() {
                @Override
                public void onSuccess(JSONObject result) {
                    final RespCodeAndMsg resp = handleResponse(result);
                    if (resp.getCode() != 0) {
                        showToast(resp.getMsg());
                    } else {
                        refreshCertifyView();
                    }
                }
            }
        );
    }

    /**
     * Returns RESULT_OK with an empty intent so the caller can refresh its list.
     */
    private void finishWithResult() {
        Intent intent = new Intent();
        setResult(RESULT_OK,intent);
        finish();
    }

    private void toggleConcern() {
        // Reads the state stored by the last load or concern response, not the icon, then shows
        // the new icon immediately before the request finishes.
        if(((int)customData.get("isconcern")) != 1) {
            binding.idTopRightImage.setImageResource(R.mipmap.ic_custom_detail_red_heart);
            concernStatus = 1;
        } else {
            binding.idTopRightImage.setImageResource(R.mipmap.ic_custom_detail_heart);
            concernStatus = 0;
        }
        postConcern();
    }

    private void openEdit() {
        final Intent intent = new Intent(context, CustomRecordEditActivity.class);
        intent.putExtra("customid", customId);
        intent.putExtra("lastfollow",lastFollowDesc);
        // Request code 3 ties the result to the delete/edit handling in onActivityResult.
        startActivityForResult(intent, 3);
    }

    private void openAddStudent() {
        Intent intent = new Intent(context, CustomStudentAddActivity.class);
        // The id is taken from customData, which loadDetail fills, so it is only present after a
        // successful load.
        intent.putExtra("customid",(String)customData.get("customid"));
        intent.putExtra("name",(String)customData.get("name"));
        startActivity(intent);
    }

    private void openLabelChooser() {
        // Either right is enough; without both, the tap does nothing.
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_basedata_manage.getCode())
                ||UserRightUtil.hasRight(FunctionCodeUtil.right_parent_follow.getCode())) {
            final Intent labelIntent = new Intent(this, ChooseLabel_1_Activity.class);
            // The field is declared as a HashMap, which is Serializable, so this cast succeeds.
            labelIntent.putExtra("familydata", (Serializable) customData);
            startActivity(labelIntent);
        }
    }

    private void openFollowList() {
        Intent intent = new Intent(context, FollowListActivity.class);
        intent.putExtra("id", customId);
        // A missing "followpermissions" defaults to 0, so permission is true only when the value
        // is exactly 1.
        intent.putExtra("permission", ((Integer) customData.getOrDefault("followpermissions", 0)).intValue() == 1);
        startActivity(intent);
    }

    private void showNewlyAddParentGuide() {
        // Guides appear only when the caller sets the "fromAddParent" extra; which guide appears
        // depends on whether the record has students.
        if(getIntent().getBooleanExtra("fromAddParent", false)) {
            final List<Map<String,Object>> students =(List<Map<String, Object>>) customData.get("students");
            boolean withStudent = students != null && students.size() > 0;
            if(!withStudent && isGuideNeeded("newly_add_parent_without_child")) {
                NewlyAddParentGuideView addStudentGuideView = new NewlyAddParentGuideView(this);
                addStudentGuideView.show(3, 3, "该家长还没有学员，在这里添加学员",0, null);
                getWindow().addContentView(addStudentGuideView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                markGuideShown("newly_add_parent_without_child");
            } else if(withStudent && isGuideNeeded("newly_add_parent_with_child")) {
                NewlyAddParentGuideView tryGuideView = new NewlyAddParentGuideView(this);
                NewlyAddParentGuideView buyGuideView = new NewlyAddParentGuideView(this);
                // 第一个引导关闭后再显示购课引导
                tryGuideView.show(4,5,"在这里安排学员试听",0,() -> addGuideView(buyGuideView));
                buyGuideView.show(5, 5, "在这里给学员签约购课", 1, null);
                getWindow().addContentView(tryGuideView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
                // Marked as shown as soon as it is displayed, whether or not the user goes through
                // both steps.
                markGuideShown("newly_add_parent_with_child");
            }
        }
    }

    private void addGuideView(NewlyAddParentGuideView buyGuideView){
        getWindow().addContentView(buyGuideView,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));

    }

    /**
     * Each guide keeps its own preferences file named after the guide code, storing the app
     * version it was last shown in. With no stored value, the empty default differs from the
     * current version, so the guide shows; after a version change it shows again.
     */
    private boolean isGuideNeeded(String guideViewCode) {
        final SharedPreferences sharedPreferences = getSharedPreferences(guideViewCode, MODE_PRIVATE);
        String vercode = sharedPreferences.getString("vercode","");
        String thisVerCode = DowmLoadChannelUtil.getVersionCode(this);
        return !thisVerCode.equals(vercode);
    }

    /**
     * Stores the current version code asynchronously with apply, which is enough because
     * isGuideNeeded reads the same preferences file.
     */
    private void markGuideShown(String guideViewCode) {
        final SharedPreferences sharedPreferences = getSharedPreferences(guideViewCode, MODE_PRIVATE);
        String thisVerCode = DowmLoadChannelUtil.getVersionCode(this);
        sharedPreferences.edit().putString("vercode", thisVerCode).apply();
    }
}
