/*
 * Edits an existing course described by the "classinfo" map extra, plus "seqid" and "seqname"
 * extras for its sequence. initViews splits the stored month counts into years and months for
 * display and for ageRange. The age popup and the sequence page update ageRange and
 * sequenceIdValue. submitEdit turns ageRange back into months, posts the change, and on success
 * returns the updated map in "classinfo" with RESULT_OK. Deleting asks for confirmation, posts the
 * class id and closes on success; themes are edited on ClassThemeClassEditActivity, keyed by the
 * class id and name.
 */
package com.seldavan.activity.daily.basedata;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityClassClassEditBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.component.wheel.TimeAgePopupWindow;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONObject;

public class ClassClassEditActivity extends BaseActivity<ActivityClassClassEditBinding> {

    private TimeAgePopupWindow agePopup;

    private int[] ageRange = {0, 0, 0, 0};

    private String sequenceIdValue = "-1";
    private String sequenceName;

    /**
     * The map received in the intent; it is read at startup and updated then returned after a
     * successful edit.
     */
    private Map classInfo;
    private String classId;
    /**
     * Month counts; they are recomputed from ageRange in submitEdit before being sent and stored
     * back in classInfo.
     */
    private int ageFrom;
    private int ageTo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Requires "classid" as a String and "age_from" and "age_to" as Integers; a missing age
        // value makes the unboxing throw.
        classInfo = (Map) getIntent().getSerializableExtra("classinfo");
        classId = (String) classInfo.get("classid");
        ageFrom = (Integer) classInfo.get("age_from");
        ageTo = (Integer) classInfo.get("age_to");

        // Replaces the "-1" default; if the extra is absent, getStringExtra gives null and that is
        // what will be sent.
        sequenceIdValue = getIntent().getStringExtra("seqid");
        sequenceName = getIntent().getStringExtra("seqname");

        setupTitleWithRightText("课程修改", "完成", this::onSaveClick);
        topRightText.setTextColor(getResources().getColor(R.color.color_f09125));

        initListeners();
        initViews();
    }

    private void onSaveClick(View btn) {
        // Counts raw characters, so a name of only spaces passes.
        if (binding.idClassClassEditClassname.getText().length() == 0) {
            showToast("请输入课程名");
            return;
        }
        // initViews always fills this text, so this check matters only if the text is cleared
        // elsewhere.
        if(StringUtil.isBlank(binding.idClassClassEditAge.getText().toString().trim())){
            showToast("请输入时间段");
            return;
        }

        submitEdit();
    }

    private void initListeners(){
        binding.idClassClassEditAgeLayout.setOnClickListener(this::showAgePicker);
        binding.idClassClassSequenceLayout.setOnClickListener(this::openSequencePage);
        binding.idClassClassDelButton.setOnClickListener(this::onDeleteClick);
        binding.idClassAddThemeView.setOnClickListener(this::openThemePage);
    }

    private void showAgePicker(View btn) {
        if (agePopup == null) {
            createAgePopup();
        }
        // Passing ageRange makes the wheels open at the current range, which initViews seeded from
        // the stored ages.
        agePopup.showWithRange(btn, Gravity.BOTTOM, 0, 0, ageRange);
    }

    private void openSequencePage(View btn) {
        Intent intent = new Intent(ClassClassEditActivity.this, ClassSequenceAddListActivity.class);
        intent.putExtra("seqid", sequenceIdValue);
        startActivityForResult(intent, 1);
    }

    private void onDeleteClick(View btn) {
        showDeleteDialog();
    }

    private void openThemePage(View btn) {
        Intent intent = new Intent(this, ClassThemeClassEditActivity.class);
        intent.putExtra("classid", classId);
        intent.putExtra("classname", (String) classInfo.get("classname"));
        // The theme page is keyed by class id and name; its result is not read back here.
        startActivityForResult(intent, 2);
    }

    private void createAgePopup() {
        (agePopup = new TimeAgePopupWindow(this) {

            @Override
            public void showWithRange(View anchor, int gravity, int xoff, int yoff, int[] ages) {
                KeyboardUtils.hideKeyboard(ClassClassEditActivity.this);
                binding.idShowBalckBg.setVisibility(View.VISIBLE);
                super.showWithRange(anchor, gravity, xoff, yoff, ages);
            }

            @Override
            public void dismiss() {
                // Unlike the add screen, the dim background is hidden after super.dismiss runs.
                super.dismiss();
                binding.idShowBalckBg.setVisibility(View.GONE);
            }
        }).setCyclic(false);
        agePopup.setOnTimeSelectListener(this::onAgeSelected);
    }

    private void onAgeSelected(int[] ages) {
        // Keeps the popup's array itself as the current range.
        ageRange = ages;
        binding.idClassClassEditAge.setText(ageRange[0] + "岁" + ageRange[1] + "个月" + " - " + ageRange[2] + "岁" + ageRange[3] + "个月");
    }


    private void initViews() {

        int start = (int) classInfo.get("age_from");
        int end = (int) classInfo.get("age_to");

        binding.idClassClassEditClassname.setText((String) classInfo.get("classname"));

        binding.idClassClassSequenceTextview.setText(sequenceName);

        // Splits months into years and months, e.g. 27 gives 27 / 12 = 2 years and 27 % 12 = 3
        // months.
        int startage = start / 12;
        int startmonth = start % 12;
        String ageText = startage + "岁" + startmonth + "个月" + " - ";
        int endage = end / 12;
        int endmonth = end % 12;
        ageText += endage + "岁" + endmonth + "个月";

        // Seeding ageRange keeps a save without opening the picker from sending zeros.
        ageRange[0] = startage;
        ageRange[1] = startmonth;
        ageRange[2] = endage;
        ageRange[3] = endmonth;

        binding.idClassClassEditAge.setText(ageText);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            // Only request 1 (the sequence page) is handled; other request codes are ignored.
            switch (requestCode) {
                case 1:
                    sequenceIdValue = data.getStringExtra("id");
                    String sequencename = data.getStringExtra("name");
                    binding.idClassClassSequenceTextview.setText(sequencename);
                    break;

                default:
                    break;
            }
        }
    }

    private void submitEdit() {
        String url = RequestUrl.CLASS_MODI.getFullUrl();
        String newName = binding.idClassClassEditClassname.getText().toString();

        // Stored in the fields so the success callback can put the sent values into classInfo,
        // e.g. 1 year 6 months becomes 18.
        ageFrom = ageRange[0] * 12 + ageRange[1];
        ageTo = ageRange[2] * 12 + ageRange[3];

        ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        paramsMap.put("id", classId);
        paramsMap.put("newname", newName);
        paramsMap.put("age_from", ageFrom);
        paramsMap.put("age_to", ageTo);
        paramsMap.put("classseqid", sequenceIdValue);
        PostRequestManager.postWithLoading(
                ClassClassEditActivity.this,
                url,
                paramsMap,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        RespCodeAndMsg respCodeAndMsg = handleResponse(response);
                        switch (respCodeAndMsg.getCode()) {
                            case 0:
                                Intent intent = new Intent();
                                // Updates the received map in place and returns it, so the caller
                                // gets the sent values without reloading.
                                classInfo.put("name", newName);
                                classInfo.put("age_from", ageFrom);
                                classInfo.put("age_to", ageTo);
                                intent.putExtra("classinfo", (Serializable) classInfo);
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                            // The duplicate-name code shows a warning and keeps the screen open
                            // for another try.
                            case 109001003:
                                new SimpleWarningDialog(ClassClassEditActivity.this)
                                        .showWarning(null, "该课程已存在！");
                                break;
                            default:
                                showToast(respCodeAndMsg.getMsg());
                                break;
                        }
                    }
                }
        );
    }

    private void showDeleteDialog() {
        new DeleteTipDialog(
                this,
                "确定删除此课程吗？",
                this::onDeleteConfirmed
        ).showDialog();
    }

    private void onDeleteConfirmed(View btn) {
        deleteClass();
    }

    private void deleteClass() {
        ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        paramsMap.put("id", classId);
        PostRequestManager.postWithLoading(
                ClassClassEditActivity.this,
                RequestUrl.CLASS_DEL.getFullUrl(),
                paramsMap,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        RespCodeAndMsg respCodeAndMsg = handleResponse(response);
                        // Success closes the screen; the in-use code shows a warning and keeps it
                        // open, and other codes get no handling here.
                        switch (respCodeAndMsg.getCode()) {
                            case 0:
                                finish();
                                break;
                            case 109002003:
                                new SimpleWarningDialog(ClassClassEditActivity.this)
                                        .showWarning(null, "课程已被使用");
                                break;
                        }

                    }
                }
        );
    }

}
