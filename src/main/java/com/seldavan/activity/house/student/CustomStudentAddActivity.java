/*
 * Form for adding a student under the customer given by the "customid" extra; it posts name,
 * nickname, sex, birthday, school, personality and chosen potential classes, then closes once the
 * server reports success. The activity is its own TextWatcher on the name and birthday fields.
 * Each edit to either field recomputes both the visibility of the birthday clear button and
 * whether the Done action is enabled. The birthday is kept in yyyyMMdd form in a field apart from
 * its display text. Potential classes round-trip through PotentialClassesActivity under request
 * code 2.
 */
package com.seldavan.activity.house.student;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.util.PotentialClassesActivity;
import com.seldavan.databinding.ActivityCustomStudentBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.SexDialog;
import com.seldavan.util.component.wheel.TimePopupWindow;
import com.seldavan.util.component.wheel.TimePopupWindow;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 添加学员
 */
public class CustomStudentAddActivity extends BaseActivity<ActivityCustomStudentBinding> implements TextWatcher {
    private String customId;
    /**
     * Maps from PotentialClassesActivity with "id" and "name" keys; null until that screen is
     * first opened.
     */
    private List<Map<String, Object>> potentialClasses; // 潜在班级
    /**
     * Created lazily on the first birthday tap and reused afterwards.
     */
    private TimePopupWindow birthdayPopup;
    /**
     * The value actually submitted, as yyyyMMdd; empty means no birthday, and the display text is
     * never parsed back into it.
     */
    private String birthday = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置加粗
        TextViewUtil.makeBold(binding.idStudentBasedataTop);
        TextViewUtil.makeBold(binding.idStudentAclassTop);
        TextViewUtil.makeBold(binding.idStudentPersonalityTop);

        customId = getIntent().getStringExtra("customid");

        // 设置学员姓名输入框处于编辑状态
        binding.idCustomStudentNameEditview.requestFocus();
        //设置响应
        initListeners();
    }

    private void initListeners() {

        // Starts disabled with the inactive color, matching the empty name field; afterTextChanged
        // switches it once a name is typed.
        setupTitleWithRightText("添加学员", "完成", this::submitStudent);
        topRightText.setTextColor(getResources().getColor(R.color.color_96643e));
        topRightView.setEnabled(false);

        binding.idDeleteLayout.setOnClickListener(this::clearBirthday);
        binding.idCustomBirthdayEditview.addTextChangedListener(this);
        binding.idCustomStudentNameEditview.addTextChangedListener(this);

        binding.idCustomBirthdayEditview.setOnClickListener(this::onBirthdayClick);
        binding.idStudentSex.setOnClickListener(this::showSexDialog);
        binding.idStudentInfoClassLayout.setOnClickListener(this::openPotentialClasses);

        binding.idStudentInfoPersonalityTextview.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int len = s.length();
                // Only a counter: typing past 100 is allowed here and rejected in submitStudent,
                // so 120 characters shows "120/100".
                binding.idStudentInfoPersonalitySizeTextview.setText(len + "/100");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    private void submitStudent(View v) {
        // The disabled Done action normally blocks blank names; this check applies the same rule
        // at submit time.
        if (StringUtil.isBlank(binding.idCustomStudentNameEditview.getText().toString())) {
            showToast("请输入学员名称!");
            return;
        }

        // The name is sent as typed, including any surrounding spaces.
        String name = binding.idCustomStudentNameEditview.getText().toString();
        String nickname = binding.idCustomNicknameEditview.getText().toString();
        // Sex is whatever text the sex picker last wrote into this view.
        String sex = binding.idStudentSex.getText().toString();
        String school = binding.idCustomSchoolEditview.getText().toString();
        String personality = binding.idStudentInfoPersonalityTextview.getText().toString();
        if (personality.length() > 100) {
            showToast("最多输入100个字符");
            return;
        }

        // Renames each class's "id" key to "classid" for the request; when no classes were chosen,
        // an empty list is sent.
        List<Map<String, String>> pList = new ArrayList<>();
        if (potentialClasses != null) {
            for (Map<String, Object> pMap : potentialClasses) {
                Map<String, String> pClassMap = new ArrayMap<>();
                pClassMap.put("classid", (String) pMap.get("id"));
                pClassMap.put("name", (String) pMap.get("name"));
                pList.add(pClassMap);
            }
        }

        String url = RequestUrl.STUDENT_ADD.getFullUrl();
        ArrayMap<String, Object> map = new ArrayMap<>(App.requestParams);
        map.put("customid", customId);
        map.put("name", name);
        map.put("nickname", nickname);
        map.put("sex", sex);
        map.put("birthday", birthday);
        map.put("potentialclasses", pList);
        map.put("school", school);
        map.put("personality", personality);

        PostRequestManager.post(this, url, map, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // On a failed response the screen stays open with the input intact.
                if (JsonUtils.isSuccess(result)) finish();
            }
        });
    }

    private void clearBirthday(View v) {
        // setText fires afterTextChanged, which hides the clear button now that the field is
        // blank; the stored birthday is reset separately because it is not derived from the text.
        binding.idCustomBirthdayEditview.setText("");
        birthday = "";
    }

    private void onBirthdayClick(View v) {
        if (birthdayPopup == null) {
            createBirthdayPopup();
        }

        // The picker opens on the stored birthday, or on today when none is set, both in yyyyMMdd
        // form.
        String birthdayStr = birthday;
        if (StringUtil.isBlank(birthdayStr)) {
            birthdayStr = DateFormatUtil.formatNow("yyyyMMdd");
        }
        birthdayPopup.showAtLocation(binding.idCustomBirthdayEditview, Gravity.BOTTOM, 0, 0, DateFormatUtil.parseDate(birthdayStr, "yyyyMMdd"));
    }

    private void showSexDialog(View v) {
        // 弹出性别选择框
        SexDialog.showSexPicker(binding.idStudentSex, this);
    }

    private void openPotentialClasses(View v) {
        Intent intent = new Intent(this, PotentialClassesActivity.class);
        if (potentialClasses == null) {
            // Ensures the extra is never null, so the picker always receives a list, possibly
            // empty.
            potentialClasses = new ArrayList<>();
        }
        intent.putExtra("flag", 1);
        intent.putExtra("selectList", (Serializable) potentialClasses);
        // Request code 2 must match the check in onActivityResult.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 2) {
            // A missing result list is treated as no classes; the label shows the names joined by
            // commas, for example "Piano,Art".
            potentialClasses = (List<Map<String, Object>>) data.getSerializableExtra("selectList");
            if (potentialClasses == null) {
                potentialClasses = new ArrayList<>();
            }
            binding.idStudentInfoClasstextview.setText(StringUtil.joinByKey(potentialClasses, "name", ","));
        }
    }

    private void createBirthdayPopup() {
        birthdayPopup = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY) {
            @Override
            public void showAtLocation(View parent, int gravity, int offsetX, int offsetY, Date date) {
                // Hides the soft keyboard each time before the popup is shown.
                KeyboardUtils.hideKeyboard(CustomStudentAddActivity.this);
                super.showAtLocation(parent, gravity, offsetX, offsetY, date);
            }
        };
        birthdayPopup.setCyclic(true);
        birthdayPopup.setOnTimeSelectListener(date -> onBirthdaySelected(date));
    }

    private void onBirthdaySelected(Date date) {
        // One date in two formats: yyyyMMdd for the request and yyyy-MM-dd for display. A pick of
        // 8 March 2015 stores "20150308" and shows "2015-03-08(" plus the age text plus ")".
        String str = DateFormatUtil.formatDate(date, "yyyyMMdd");
        String showstr = DateFormatUtil.formatDate(date, "yyyy-MM-dd");

        birthday = str;
        String descStr = DateFormatUtil.getAgeText(str);
        binding.idCustomBirthdayEditview.setText(showstr + "(" + descStr + ")");
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
    }

    /**
     * 监听文本输入
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Runs for edits to either watched field and recomputes both states from the current
        // texts, not from s.
        if (StringUtil.isBlank(binding.idCustomBirthdayEditview.getText().toString())) {
            binding.idDeleteLayout.setVisibility(View.GONE);
        } else {
            binding.idDeleteLayout.setVisibility(View.VISIBLE);
        }

        //如果姓名为空，则提交按钮不可点击
        if (StringUtil.isBlank(binding.idCustomStudentNameEditview.getText().toString())) {
            topRightText.setTextColor(getResources().getColor(R.color.color_96643e));
            topRightView.setEnabled(false);
        } else {
            topRightText.setTextColor(getResources().getColor(R.color.color_f09125));
            topRightView.setEnabled(true);
        }
    }
}
