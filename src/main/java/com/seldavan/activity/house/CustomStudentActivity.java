/*
 * Shows a form for a student's name, nickname, sex, school, birthday, personality note and
 * potential classes, and either returns the entered values to the caller or saves them to the
 * server. Three modes follow from the extras: a studentid loads the record from the server and
 * later saves it with a modify request; otherwise a position plus a studentinfo map prefills the
 * form and the result carries that position back; with neither, an empty form returns new data.
 * The birthday and selectedClasses fields hold the values that are submitted. In edit mode without
 * the modify right, the form is locked after the listeners are set.
 */
package com.seldavan.activity.house;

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
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.ResponseUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.UIUtil.TextViewUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.SexDialog;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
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

public class CustomStudentActivity extends BaseActivity<ActivityCustomStudentBinding> {

    /**
     * Set only from the studentid extra; non-null means the screen edits a saved record and
     * submitting goes to the server.
     */
    private String studentId;
    /**
     * Birthday as "yyyyMMdd" or empty; the text field shows a formatted copy, so this field is
     * what a caller-bound result carries.
     */
    private String birthday = "";
    /**
     * Caller's list index from the "position" extra, -1 when absent; it is echoed back in the
     * result so the caller can replace that entry.
     */
    private int position;
    /**
     * Chosen potential classes; it stays null until loaded, picked or the picker is opened, and
     * every reader checks for null.
     */
    private List<Map<String, Object>> selectedClasses;
    private Map<String, Object> studentInfo;
    /**
     * Created lazily on the first birthday tap and then reused.
     */
    private TimePopupWindow birthdayPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextViewUtil.makeBold(binding.idStudentPersonalityTop);
        TextViewUtil.makeBold(binding.idStudentAclassTop);
        TextViewUtil.makeBold(binding.idStudentBasedataTop);

        // The clear button empties both the shown text and the stored "yyyyMMdd" value.
        binding.idDeleteLayout.setOnClickListener(this::clearBirthday);

        binding.idCustomBirthdayEditview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The clear button is hidden when the field is blank; otherwise it shows unless the
            // screen is in edit mode and the user lacks the modify right.
            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isBlank(binding.idCustomBirthdayEditview.getText().toString().trim())) {
                    binding.idDeleteLayout.setVisibility(View.GONE);
                } else {
                    boolean modiPower = UserRightUtil.hasRight(FunctionCodeUtil.right_parent_modify.getCode());
                    if ("edit".equals(getIntent().getStringExtra("sourceflag"))) {
                        if (modiPower) {
                            binding.idDeleteLayout.setVisibility(View.VISIBLE);
                        } else {
                            binding.idDeleteLayout.setVisibility(View.GONE);
                        }
                    } else {
                        binding.idDeleteLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });


        // The delete button's visibility is tied to the delete right only in edit mode.
        if ("edit".equals(getIntent().getStringExtra("sourceflag"))) {
            List<UserRightUtil.ViewHolder> viewList = new ArrayList<>();
            UserRightUtil.ViewHolder viewHolder = new UserRightUtil.ViewHolder(binding.idStudentEditDelbtn, FunctionCodeUtil.right_parent_del.getCode());
            viewList.add(viewHolder);
            UserRightUtil.applyVisibility(viewList);
        }


        studentId = getIntent().getStringExtra("studentid");
        position = getIntent().getIntExtra("position", -1);

        // A server id takes priority; the intent's studentinfo map is read only when there is no
        // id and a position was passed.
        if (studentId != null) {
            loadStudentDetail();
        } else if (position != -1) {
            fillFromIntent();
        }

        // applyReadOnlyMode runs after this so that it can blank and disable the title's
        // right-hand save text that setupListeners configures.
        setupListeners();
        binding.idCustomStudentNameEditview.requestFocus();

        applyReadOnlyMode();
    }


    private void clearBirthday(View v) {
        binding.idCustomBirthdayEditview.setText("");
        birthday = "";
    }


    /**
     * Request code 2 matches openClassSelection; a cancelled picker leaves the current selection
     * untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 2) {
            selectedClasses = (List<Map<String, Object>>) data.getSerializableExtra("selectList");
            // A missing list becomes empty, which clears the shown class names and keeps later
            // loops from seeing null.
            if (selectedClasses == null) {
                selectedClasses = new ArrayList<>();
            }
            binding.idStudentInfoClasstextview.setText(StringUtil.joinByKey(selectedClasses, "name", ","));
        }
    }

    /**
     * Applies only in edit mode without the modify right: input fields are disabled, labels are
     * greyed, hints are removed and the save action is switched off.
     */
    private void applyReadOnlyMode() {
        boolean modiPower = UserRightUtil.hasRight(FunctionCodeUtil.right_parent_modify.getCode());
        if ("edit".equals(getIntent().getStringExtra("sourceflag")) && !modiPower) {
            binding.idCustomStudentNameEditview.setEnabled(false);
            binding.idCustomNicknameEditview.setEnabled(false);
            binding.idStudentInfoPersonalityTextview.setEnabled(false);
            binding.idCustomSchoolEditview.setEnabled(false);
            binding.idCustomBirthdayEditview.setEnabled(false);
            binding.idStudentSex.setEnabled(false);
            binding.idStudentInfoClassLayout.setEnabled(false);
            binding.idStudentInfoPersonalityTextview.setEnabled(false);
            binding.idStudentInfoClasstextview.setEnabled(false);
            int color_999999 = getResources().getColor(R.color.color_999999);
            binding.idCustomStudentNameEditviewTip.setTextColor(color_999999);
            binding.idCustomNicknameEditviewTip.setTextColor(color_999999);
            binding.idCustomBirthdayEditviewTip.setTextColor(color_999999);
            binding.idCustomSchoolEditviewTip.setTextColor(color_999999);
            binding.idStudentSexTip.setTextColor(color_999999);
            binding.idStudentInfoPersonalityTextview.setHint("");
            binding.idStudentInfoClasstextview.setHint("");
            binding.idCustomNicknameEditview.setHint("");
            binding.idStudentSex.setHint("");
            binding.idCustomBirthdayEditview.setHint("");
            binding.idCustomSchoolEditview.setHint("");
            topRightText.setText("");
            topRightView.setEnabled(false);
            binding.idDeleteLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Calls super.finish() first, then dismisses the dialog held by the base class, unregisters
     * this activity from the App and hides the keyboard.
     */
    @Override
    public void finish() {
        super.finish();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ((App) getApplication()).unregisterActivity(this);
        KeyboardUtils.hideKeyboard(binding.idCustomStudentNameEditview);
    }

    @SuppressWarnings("unchecked")
    private void fillFromIntent() {
        // Expects the caller's map to hold "birthday" and "potentialclasses" in the same shapes
        // the server detail provides.
        studentInfo = (Map<String, Object>) getIntent().getSerializableExtra("studentinfo");
        binding.idCustomStudentNameEditview.setText((String) studentInfo.get("name"));
        birthday = (String) studentInfo.get("birthday");
        String briday = birthday;
        // A stored "20150307" is shown as "2015-03-07(" plus the age text from DateFormatUtil plus
        // ")"; a value of two characters or fewer leaves the field unchanged.
        if (briday.length() > 2) {
            briday = briday.substring(0, 4) + "-" + briday.substring(4, 6) + "-" + briday.substring(6, 8) + "(" + DateFormatUtil.getAgeMsg(briday) + ")";
            binding.idCustomBirthdayEditview.setText(briday);
        }
        binding.idCustomNicknameEditview.setText((String) studentInfo.get("nickname"));
        binding.idStudentSex.setText((String) studentInfo.get("sex"));
        binding.idCustomSchoolEditview.setText((String) studentInfo.get("school"));
        List<Map<String, Object>> potentialclasses = (List<Map<String, Object>>) studentInfo.get("potentialclasses");
        String potentialclassesStr = "";
        // selectedClasses is replaced only when the list has entries; an empty list keeps any
        // earlier selection and shows an empty label.
        if (potentialclasses.size() > 0) {
            potentialclassesStr = StringUtil.joinByKey(potentialclasses, "name", ",");
            selectedClasses = potentialclasses;
        }
        binding.idStudentInfoClasstextview.setText(potentialclassesStr);
        String personality = (String) studentInfo.get("personality");
        if (personality == null) {
            personality = "";
        }
        binding.idStudentInfoPersonalityTextview.setText(personality);
        // The counter is initialised to the loaded text's length, because the watcher in
        // setupListeners only updates it on later edits.
        binding.idStudentInfoPersonalitySizeTextview.setText(personality.length() + "/100");
    }

    private void loadStudentDetail() {
        String url = RequestUrl.STUDENT_LIST_DETAIL.getFullUrl();
        // The ArrayMap copy constructor gives a fresh map, so adding studentid leaves the shared
        // App.requestParams untouched.
        ArrayMap<String, Object> map = new ArrayMap<>(App.requestParams);
        map.put("studentid", studentId);
        // This key template goes to JsonUtils.extractMap; the list under potentialclasses names
        // the inner keys wanted from each class entry.
        final ArrayMap<String, Object> studentdats = new ArrayMap<>();
        studentdats.put("school", "school");
        studentdats.put("name", "name");
        studentdats.put("nickname", "nickname");
        studentdats.put("sex", "sex");
        studentdats.put("salesname", "salesname");
        studentdats.put("personality", "personality");
        studentdats.put("customid", "customid");
        studentdats.put("birthday", "birthday");
        studentdats.put("activatecode", "activatecode");
        studentdats.put("customname", "customname");
        studentdats.put("mobileno", "mobileno");
        studentdats.put("studentid", "studentid");
        List<String> potentialclasses = new ArrayList<>();
        potentialclasses.add("classid");
        potentialclasses.add("name");
        studentdats.put("potentialclasses", potentialclasses);

        PostRequestManager.post(this, url, map, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                // The response is handled the same way as fillFromIntent, and studentInfo is
                // replaced by the extracted map.
                studentInfo = JsonUtils.extractMap(result, studentdats);
                binding.idCustomStudentNameEditview.setText((String) studentInfo.get("name"));
                birthday = (String) studentInfo.get("birthday");
                String briday = (String) studentInfo.get("birthday");
                if (briday.length() > 2) {
                    briday = briday.substring(0, 4) + "-" + briday.substring(4, 6) + "-" + briday.substring(6, 8) + "(" + DateFormatUtil.getAgeMsg(briday) + ")";
                    binding.idCustomBirthdayEditview.setText(briday);
                }
                binding.idCustomNicknameEditview.setText((String) studentInfo.get("nickname"));
                binding.idStudentSex.setText((String) studentInfo.get("sex"));
                binding.idCustomSchoolEditview.setText((String) studentInfo.get("school"));
                List<Map<String, Object>> potentialclasses = (List<Map<String, Object>>) studentInfo.get("potentialclasses");
                String potentialclassesStr = "";
                if (potentialclasses.size() > 0) {
                    potentialclassesStr = StringUtil.joinByKey(potentialclasses, "name", ",");
                    selectedClasses = potentialclasses;
                }
                binding.idStudentInfoClasstextview.setText(potentialclassesStr);
                String personality = (String) studentInfo.get("personality");
                if (personality == null) {
                    personality = "";
                }
                binding.idStudentInfoPersonalityTextview.setText(personality);
                binding.idStudentInfoPersonalitySizeTextview.setText(personality.length() + "/100");
            }
        });
    }

    private void setupListeners() {
        String midName = "添加学员";
        String rightStr = "保存";
        // The title switches from the add title to the basic-info title when a server id is
        // present; the right-hand action always says save and calls submitResult.
        if (!StringUtil.isBlank(studentId)) {
            midName = "基本信息";
        }
        setupTitleWithRightText(midName, rightStr, this::submitResult);
        topRightText.setTextColor(getResources().getColor(R.color.color_f09125));


        binding.idCustomBirthdayEditview.setOnClickListener(this::showBirthdayPicker);
        binding.idStudentSex.setOnClickListener(this::showSexDialog);
        binding.idStudentInfoClassLayout.setOnClickListener(this::openClassSelection);

        binding.idStudentInfoPersonalityTextview.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This counter shows the raw length, while submitResult checks the trimmed length
                // against 100.
                int length = s.length();
                binding.idStudentInfoPersonalitySizeTextview.setText(length + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.idStudentEditDelbtn.setOnClickListener(this::onDeleteClicked);
    }

    /**
     * Validation runs in this order: a blank name stops with a toast, and then more than 100
     * trimmed personality characters stops with a toast. For a server record the built intent is
     * not used; updateStudent saves and finishes instead.
     */
    private void submitResult(View v) {
        if (StringUtil.isBlank(binding.idCustomStudentNameEditview.getText().toString())) {
            showToast("请输入学员名称!");
            return;
        }
        final Intent intent = new Intent();
        intent.putExtra("name", binding.idCustomStudentNameEditview.getText().toString());
        intent.putExtra("nickname", binding.idCustomNicknameEditview.getText().toString());
        intent.putExtra("sex", binding.idStudentSex.getText().toString());
        intent.putExtra("school", binding.idCustomSchoolEditview.getText().toString());
        intent.putExtra("birthday", birthday);
        String content = binding.idStudentInfoPersonalityTextview.getText().toString().trim();
        if (content.length() > 100) {
            showToast("最多输入100个字符");
            return;
        }
        intent.putExtra("personality", content);
        List<Map<String, String>> pList = new ArrayList<>();
        if (selectedClasses != null) {
            // Each class entry may hold its id under "id" or "classid"; a non-blank "id" wins. The
            // output keeps only classid and name.
            for (Map<String, Object> pMap : selectedClasses) {
                Map<String, String> pClassMap = new ArrayMap<>();
                if (StringUtil.isBlank((String) pMap.get("id"))) {
                    pClassMap.put("classid", (String) pMap.get("classid"));
                } else {
                    pClassMap.put("classid", (String) pMap.get("id"));
                }
                pClassMap.put("name", (String) pMap.get("name"));
                pList.add(pClassMap);
            }
        }
        intent.putExtra("potentialclasses", (Serializable) pList);
        if (studentId != null) {
            updateStudent();
            return;
        }
        // A position is added only when one was received, so a brand-new student's result has no
        // position extra.
        if (position != -1) {
            intent.putExtra("position", position);
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    private void showBirthdayPicker(View v) {
        if (birthdayPopup == null) {
            initBirthdayPicker();
        }
        // The picker opens on the stored birthday, or on today when none is set; both go through
        // the "yyyyMMdd" pattern.
        birthdayPopup.showAtLocation(binding.idCustomBirthdayEditview, Gravity.BOTTOM, 0, 0, DateFormatUtil.parseDate(StringUtil.isBlank(birthday) ? DateFormatUtil.formatNow("yyyyMMdd") : birthday, "yyyyMMdd"));
    }

    private void showSexDialog(View v) {
        SexDialog.showSexPicker(binding.idStudentSex, this);
    }

    /**
     * Request code 2 ties this launch to onActivityResult. The current selection is passed in so
     * the picker can start from it, and flag 1 is sent as received by PotentialClassesActivity.
     */
    private void openClassSelection(View v) {
        Intent intent = new Intent(CustomStudentActivity.this, PotentialClassesActivity.class);
        if (selectedClasses == null) {
            selectedClasses = new ArrayList<>();
        }
        intent.putExtra("flag", 1);
        intent.putExtra("selectList", (Serializable) selectedClasses);
        startActivityForResult(intent, 2);
    }

    private void onDeleteClicked(View v) {
        showDeleteConfirm();
    }

    private void showDeleteConfirm() {
        String text = "确认删除该学员？";
        DeleteTipDialog deleteTipDialog = new DeleteTipDialog(this, text, this::onDeleteConfirmed);
        deleteTipDialog.showDialog();
    }

    private void onDeleteConfirmed(View v) {
        deleteStudent();
    }

    /**
     * A response code of 0 returns "student_del" = "1" to the caller and closes the screen. One
     * specific code shows a warning dialog with the server's reason, and other codes show nothing
     * here.
     */
    private void deleteStudent() {
        String url = RequestUrl.STUDENT_DEL.getFullUrl();
        ArrayMap<String, Object> paramMap = new ArrayMap<>(App.requestParams);
        paramMap.put("studentid", studentId);
        PostRequestManager.postWithLoading(this, url, paramMap, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                RespCodeAndMsg respCodeAndMsg = ResponseUtils.parseResponse(result);
                if (respCodeAndMsg.getCode() == 0) {
                    showToast("删除成功！");
                    Intent intent = new Intent();
                    intent.putExtra("student_del", "1");
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (respCodeAndMsg.getCode() == 117009002) {
                    new SimpleWarningDialog(CustomStudentActivity.this).showWarning(null, "学员已签约,不允许被删除!");
                }
            }
        });
    }

    /**
     * The body repeats the form fields. Classes are sent only as classid maps, and
     * "potentialclasses" is omitted when selectedClasses is null. The screen closes only when
     * JsonUtils reports success.
     */
    private void updateStudent() {
        String url = RequestUrl.STUDENT_MODI.getFullUrl();
        ArrayMap<String, Object> map = new ArrayMap<>(App.requestParams);
        map.put("studentid", studentId);
        map.put("name", binding.idCustomStudentNameEditview.getText().toString());
        map.put("nickname", binding.idCustomNicknameEditview.getText().toString());
        map.put("sex", binding.idStudentSex.getText().toString());
        map.put("school", binding.idCustomSchoolEditview.getText().toString());
        List<Map<String, Object>> classIdList = new ArrayList<>();
        if (selectedClasses != null) {
            for (Map<String, Object> classMap : selectedClasses) {
                Map<String, Object> classIdMap = new ArrayMap<>();
                String classid = (String) classMap.get("id");
                if (null == classid || "".equals(classid)) {
                    classid = (String) classMap.get("classid");
                }
                classIdMap.put("classid", classid);
                classIdList.add(classIdMap);
            }
            map.put("potentialclasses", classIdList);

        }
        String briday = binding.idCustomBirthdayEditview.getText().toString();
        // Shown as "yyyy-MM-dd(...)"; sent as "yyyyMMdd"
        if (briday.length() > 2) {
            // For example, "2015-03-07(...)" becomes "20150307" through substrings 0-4, 5-7 and
            // 8-10; an empty field is sent as "".
            briday = briday.substring(0, 4) + briday.substring(5, 7) + briday.substring(8, 10);
        }
        map.put("birthday", briday);
        map.put("personality", binding.idStudentInfoPersonalityTextview.getText().toString().trim());
        PostRequestManager.post(context, url, map, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    finish();
                }
            }
        });
    }

    private void initBirthdayPicker() {
        // showAtLocation is overridden so the soft keyboard is hidden before the wheel appears
        // over it.
        birthdayPopup = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY) {
            @Override
            public void showAtLocation(View parent, int gravity, int x, int y, Date date) {
                KeyboardUtils.hideKeyboard(CustomStudentActivity.this);
                super.showAtLocation(parent, gravity, x, y, date);
            }
        };
        birthdayPopup.setTime(DateFormatUtil.parseDate(StringUtil.isBlank(birthday) ? DateFormatUtil.formatNow("yyyyMMdd") : birthday, "yyyyMMdd"));
        birthdayPopup.setCyclic(true);
        birthdayPopup.setOnTimeSelectListener(this::onBirthdayPicked);
    }

    /**
     * Keeps the compact "yyyyMMdd" value for submission and shows "yyyy-MM-dd" followed by the age
     * text in parentheses.
     */
    private void onBirthdayPicked(Date date) {
        String birthdayStr = DateFormatUtil.formatDate(date, "yyyyMMdd");
        String showstr = DateFormatUtil.formatDate(date, "yyyy-MM-dd");
        birthday = birthdayStr;
        String descStr = DateFormatUtil.getAgeMsg(birthdayStr);
        binding.idCustomBirthdayEditview.setText(showstr + "(" + descStr + ")");
    }

}
