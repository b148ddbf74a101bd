/*
 * Collects the data for a new course and posts it to the class add endpoint. The data is a name,
 * an age range picked in a wheel popup, a course sequence chosen in ClassSequenceAddListActivity
 * (request 1) and a theme list edited in ClassThemeActivity (request 2). The title's save text
 * stays disabled and dimmed until the name box holds non-blank text; a TextWatcher toggles it.
 * Back asks for confirmation only when themes have been set. On success RESULT_OK is returned; the
 * "already exists" code shows a warning, and other codes show the server message.
 */
package com.seldavan.activity.daily.basedata;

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
import com.seldavan.databinding.ActivityClassClassAddBinding;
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
import java.util.List;

import org.json.JSONObject;

public class ClassClassAddActivity extends BaseActivity<ActivityClassClassAddBinding> {

    /**
     * Sent as "classseqid"; stays "-1" unless the sequence page returns a choice.
     */
    private String sequenceId = "-1";
    private TimeAgePopupWindow agePopup;
    /**
     * Null until the theme page returns; it is sent as is, so an add without visiting that page
     * posts a null "themes" value.
     */
    private List themes;
    /**
     * Holds start years, start months, end years and end months, in that order.
     */
    private int[] ageRange = {0, 0, 0, 0};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupTitleWithRightText("添加课程", "完成", this::onSaveClick);
        // The name box starts empty, so saving starts disabled; the TextWatcher in initViews
        // enables it.
        topRightText.setTextColor(getResources().getColor(R.color.color_96643e));
        topRightView.setEnabled(false);
        initViews();
        // Installs this class's back handler so leaving can be confirmed when themes are pending.
        setupBackButton();
    }

    private void onSaveClick(View btn) {
        submitAdd();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 1:
                    // Request 1 is the sequence page; its id is kept for the request and its name
                    // is only displayed.
                    sequenceId = data.getStringExtra("id");
                    String sequencename = data.getStringExtra("name");
                    binding.idClassClassSequenceTextview.setText(sequencename);
                    break;
                case 2:
                    // Request 2 replaces the whole theme list with what the theme page returns.
                    themes = (List) data.getSerializableExtra("themes");
                    break;
            }
        }
    }

    @Override
    protected void setupBackButton() {
        setLeftImageResource(R.mipmap.ic_title_back);
        setLeftClickListener(this::handleBack);
    }

    private void handleBack(View btn) {
        // No themes means nothing would be lost, so the screen closes without asking.
        if (themes == null || themes.size() == 0) {
            finish();
        } else {
            new DeleteTipDialog(
                    this,
                    "尚未完成课程添加, 退出将不保存\r\n之前主题的修改？",
                    this::onLeaveConfirmed
            ).showDialog();
        }
    }

    private void onLeaveConfirmed(View btn) {
        finish();
    }

    private void initViews() {

        // Matches the all-zero ageRange default.
        binding.idClassClassAddAge.setText("0岁0个月 - 0岁0个月");
        binding.idClassClassAddAgeLayout.setOnClickListener(this::showAgePicker);
        binding.idClassAddThemeView.setOnClickListener(this::openThemePage);
        binding.idClassClassSequenceLayout.setOnClickListener(this::openSequencePage);

        binding.idClassClassAddClassname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Trimming keeps the save button disabled for a name made only of spaces.
                String classname = editable.toString().trim();
                if(StringUtil.isBlank(classname)){
                    topRightText.setTextColor(getResources().getColor(R.color.color_96643e));
                    topRightView.setEnabled(false);
                }else{
                    topRightText.setTextColor(getResources().getColor(R.color.color_f39019));
                    topRightView.setEnabled(true);
                }
            }
        });
    }

    private void showAgePicker(View btn) {
        // The popup is built on first use and then reused, so it keeps its listener and state.
        if (agePopup == null) {
            createAgePopup();
        }
        // Passing ageRange makes the wheels open at the last chosen range.
        agePopup.showWithRange(btn, Gravity.BOTTOM, 0, 0, ageRange);
    }

    private void openThemePage(View btn) {
        Intent intent = new Intent(this, ClassThemeActivity.class);
        // Sends the current list, or null on the first visit, so the theme page can start from
        // earlier edits.
        intent.putExtra("themes", (Serializable) themes);
        startActivityForResult(intent, 2);
    }

    private void openSequencePage(View btn) {
        Intent intent = new Intent(this, ClassSequenceAddListActivity.class);
        intent.putExtra("seqid", sequenceId);
        startActivityForResult(intent, 1);
    }

    /**
     * The anonymous subclass hides the keyboard and shows the dim background before showing, and
     * hides the background on dismiss; here the background is hidden before super.dismiss runs.
     */
    private void createAgePopup() {
        (agePopup = new TimeAgePopupWindow(this) {

            @Override
            public void showWithRange(View anchor, int gravity, int xoff, int yoff, int[] ages) {
                KeyboardUtils.hideKeyboard(ClassClassAddActivity.this);
                binding.idShowBalckBg.setVisibility(View.VISIBLE);
                super.showWithRange(anchor, gravity, xoff, yoff, ages);
            }

            @Override
            public void dismiss() {
                binding.idShowBalckBg.setVisibility(View.GONE);
                super.dismiss();
            }
        }).setCyclic(false);
        agePopup.setOnTimeSelectListener(this::onAgeSelected);
    }

    private void onAgeSelected(int[] ages) {
        // Keeps the popup's array itself; later reads of ageRange see these four values.
        ageRange = ages;
        binding.idClassClassAddAge.setText(ages[0] + "岁" + ages[1] + "个月" + " - " + ages[2] + "岁" + ages[3] + "个月");
    }

    private void submitAdd() {
        String url = RequestUrl.CLASS_ADD.getFullUrl();
        ArrayMap<String, Object> paramsMap = new ArrayMap<>(App.requestParams);
        paramsMap.put("name", binding.idClassClassAddClassname.getText().toString());
        paramsMap.put("classseqid", sequenceId);
        paramsMap.put("themes", themes);
        // Converts years and months to a month count, e.g. 2 years 3 months gives 2 * 12 + 3 = 27.
        String agefrom = "" + (ageRange[0] * 12 + ageRange[1]);
        String ageto = "" + (ageRange[2] * 12 + ageRange[3]);
        if (!StringUtil.isBlank(agefrom)) {
            paramsMap.put("age_from", agefrom);
        } else {
            paramsMap.put("age_from", "0");
        }

        if (!StringUtil.isBlank(ageto)) {
            paramsMap.put("age_to", ageto);
        } else {
            paramsMap.put("age_to", "0");
        }
        PostRequestManager.postWithLoading(
                context,
                url,
                paramsMap,
                new SimplePostRequestJsonListener() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        RespCodeAndMsg respCodeAndMsg = handleResponse(response);
                        switch (respCodeAndMsg.getCode()) {
                            case 0:
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                            case 109000002:
                                new SimpleWarningDialog(ClassClassAddActivity.this)
                                        .showWarning(null, "该课程已存在！");
                                break;
                            // Any other non-zero code shows the server's message and keeps the
                            // screen open.
                            default:
                                showToast(respCodeAndMsg.getMsg());
                                break;
                        }
                    }
                }
        );
    }
}
