/*
 * Collects a student, a contract to deduct class hours from, and a start and end date, then posts
 * them to add the student to a grade. onCreate seeds state from intent extras, and the pickers
 * update it through onActivityResult and the shared date popup. Choosing a student clears the
 * contract, asks the server whether the student's hours reach the grade end, and auto-selects the
 * first usable contract. Picking a date runs the reverse check for the chosen range. startDate and
 * endDate are always stored as yyyyMMdd, the form sent to the server. The submit response decides
 * which dialog, if any, appears before the activity finishes with RESULT_OK.
 */
package com.seldavan.activity.daily.gradeManage;

import android.content.Intent;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.View;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.house.SelectSignContractActivity;
import com.seldavan.activity.util.ChooseStudentActivity;
import com.seldavan.databinding.ActivityStudentRowClassDateBinding;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.CollectionUtils;
import com.seldavan.util.common.DataWaroUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.component.wheel.TimePopupWindow;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GradeDetailRowStudentAddActivity extends BaseActivity<ActivityStudentRowClassDateBinding> {

    /**
     * Request codes that onActivityResult uses to tell the student picker's result from the
     * contract picker's.
     */
    private static final int REQ_STUDENT = 102;
    private static final int REQ_CONTRACT = 107;

    //entity
    private TimePopupWindow timePopupWindow;

    //data
    private String studentId = "";
    /**
     * Used only to build the success message after submit.
     */
    private String studentName = "";
    /**
     * gradeId is sent with the submit request and with both class-hour checks. classId only
     * narrows the usable-contract query.
     */
    private String gradeId;
    private String classId;
    private String contractId;
    /**
     * Kept as yyyyMMdd strings; the date popup parses them to preselect a day, and submit sends
     * them as-is.
     */
    private String startDate;
    private String endDate;
    /**
     * When non-empty, replaces the initial end date, and is the date shown in the shortfall tip
     * from showEndDateTip.
     */
    private String gradeEndDate;
    /**
     * The value "graderow" leaves the student row without a click listener, so the prefilled
     * student cannot be changed.
     */
    private String source;
    /**
     * Set just before the shared popup opens so onDatePicked knows which field to update.
     */
    private String datePickType;
    /**
     * Holds the yyyy-MM-dd display form, not the stored form. It is cleared when the student
     * changes or the end date is picked by hand.
     */
    private String suggestedEndDate;

    /**
     * Both class-hour checks return early unless this is true, that is, unless the consumetypeid
     * extra was blank.
     */
    private boolean consumeTypeEmpty;

    /**
     * Rows already in the grade. Submit uses them to block duplicates, and they are passed on to
     * the student picker.
     */
    private List<Map<String, Object>> removeList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupTitleWithRightText("添加学员", "完成", this::onSubmitClick);
        topRightText.setTextColor(getResources().getColor(R.color.color_f09125));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key leaves this null, and the duplicate loop in onSubmitClick skips a null
            // list.
            removeList = (List<Map<String, Object>>) bundle.getSerializable("removelist");
            gradeEndDate = bundle.getString("gradeenddate");
            gradeId = getIntent().getStringExtra("gradeid");
            classId = getIntent().getStringExtra("classid");
        }

        startDate = getIntent().getStringExtra("startdate");
        endDate = getIntent().getStringExtra("enddate");
        // Each date that is absent from the intent defaults to today.
        if (startDate == null) {
            startDate = DateFormatUtil.formatNow("yyyyMMdd");
        }
        if (endDate == null) {
            endDate = DateFormatUtil.formatNow("yyyyMMdd");
        }
        binding.idGradeStudentStartclassTextview.setText(DateFormatUtil.convertDateFormat(startDate, "yyyyMMdd", "yyyy-MM-dd"));
        binding.idGradeStudentEndclassTextview.setText(DateFormatUtil.convertDateFormat(endDate, "yyyyMMdd", "yyyy-MM-dd"));
        // Runs after the end text was first set, so a non-empty grade end date overwrites both the
        // stored value and the shown text.
        if (gradeEndDate != null && !"".equals(gradeEndDate)) {
            endDate = gradeEndDate;
            binding.idGradeStudentEndclassTextview.setText(DateFormatUtil.convertDateFormat(endDate, "yyyyMMdd", "yyyy-MM-dd"));
        }
        String studentname = getIntent().getStringExtra("studentname");
        // The student id is taken from the extras only when a name is present. No contract is
        // loaded for a prefilled student, so one must be picked by hand.
        if (studentname != null && !"".equals(studentname)) {
            binding.idGradeStudentTextview.setText(studentname);
            studentId = getIntent().getStringExtra("studentid");
            studentName = studentname;
        }
        source = getIntent().getStringExtra("source");
        String consumetypeid = getIntent().getStringExtra("consumetypeid");
        // A blank or missing consume type id turns the class-hour checks on.
        consumeTypeEmpty = StringUtil.isBlank(consumetypeid);
        setupClickListeners();
    }

    private void onSubmitClick(View v) {
        // Both "" and null are checked, since a picker result without the extra leaves studentId
        // null.
        if ("".equals(studentId) || studentId == null) {
            showToast("请选择学员");
            return;
        }

        if (StringUtil.isBlank(contractId)) {
            showToast("请选择扣课合同");
            return;
        }

        // Compares with String.equals against each row's "studentid". For example, if a row holds
        // "S1" and the chosen id is "S1", a toast is shown and no request is sent.
        if (removeList != null && removeList.size() != 0) {
            for (int i = 0; i < removeList.size(); i++) {
                Map<String, Object> map = removeList.get(i);
                if (studentId.equals(map.get("studentid"))) {
                    showToast("该学员已存在此班级中，请重新选择");
                    return;
                }
            }
        }
        submitAddStudent();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker leaves every field as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQ_STUDENT:
                // A new student invalidates the old contract and any suggested end date. These are
                // cleared before the two requests start, so a stale suggestion cannot be restored
                // by a later contract pick.
                studentId = data.getStringExtra("studentid");
                studentName = data.getStringExtra("studentname");
                binding.idGradeStudentTextview.setText(studentName);
                binding.idRowOfStudentContractLayout.setVisibility(View.VISIBLE);
                binding.idRowOfSignContract.setText("");
                contractId = null;
                suggestedEndDate = null;
                // Both requests are asynchronous and may complete in either order; each writes
                // different fields.
                checkEndDateByClassHour();
                loadUsableContract();
                break;
            case REQ_CONTRACT:
                // The contract picker returns a serializable map, and only its "id" and
                // "productname" keys are read.
                Map<String, Object> contractMap = (Map<String, Object>) data.getSerializableExtra("contract");
                contractId = (String) contractMap.get("id");
                binding.idRowOfSignContract.setText((String) contractMap.get("productname"));

                // Restores the suggested end date text after a contract is picked, once the
                // class-hour check has suggested one.
                if (suggestedEndDate != null) {
                    binding.idGradeStudentEndclassTextview.setText(suggestedEndDate);
                }
                break;
        }
    }

    private void setupClickListeners() {
        binding.idRowOfStudentContractLayout.setOnClickListener(this::openSignContractPicker);
        // From the grade row the student is fixed, so only the contract and the two date rows stay
        // clickable.
        if (!"graderow".equals(source)) {
            binding.idGradeDetailStudentAddLayout.setOnClickListener(this::openStudentPicker);
        }
        binding.idGradeStudentStartclassLayout.setOnClickListener(this::showStartDatePicker);
        binding.idGradeStudentEndclassLayout.setOnClickListener(this::showEndDatePicker);
    }

    private void openSignContractPicker(View v) {
        Intent intent = new Intent(v.getContext(), SelectSignContractActivity.class);
        intent.putExtra("studentid", studentId);
        // The current contractId is passed so the picker can mark it; it is null until a contract
        // is chosen or auto-loaded.
        intent.putExtra("selectid", contractId);
        intent.putExtra("classid", getIntent().getStringExtra("classid"));
        startActivityForResult(intent, REQ_CONTRACT);
    }

    private void openStudentPicker(View v) {
        Intent intent = new Intent(this, ChooseStudentActivity.class);
        intent.putExtra("studenttype", 1);
        intent.putExtra("removelist", (Serializable) removeList);
        intent.putExtra("gradeid", gradeId);
        startActivityForResult(intent, REQ_STUDENT);
    }

    private void showStartDatePicker(View v) {
        datePickType = "start";
        // The popup is built lazily on first use and then shared by both date rows.
        if (timePopupWindow == null) {
            createTimePicker();
        }
        Date date = DateFormatUtil.parseDate(startDate, "yyyyMMdd");
        timePopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0, date);
    }

    private void showEndDatePicker(View v) {
        datePickType = "end";
        if (timePopupWindow == null) {
            createTimePicker();
        }
        Date date = DateFormatUtil.parseDate(endDate, "yyyyMMdd");
        timePopupWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0, date);
    }

    private void loadUsableContract() {
        String url = RequestUrl.CONTRACT_LIST_FOR_USE.getFullUrl();
        // Copies the shared base parameters so that adding studentid does not change
        // App.requestParams.
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("studentid", studentId);
        if (!StringUtil.isBlank(classId)) {
            paraMap.put("classid", classId);
        }
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                if (!JsonUtils.isSuccess(result)) {
                    return;
                }
                List<Map<String, Object>> list = JsonUtils.getDataList(result);
                // Only the first usable contract is auto-selected. An empty list leaves contractId
                // null, so submit stays blocked until one is picked.
                if (CollectionUtils.isNotEmpty(list)) {
                    Map<String, Object> map = list.get(0);
                    contractId = (String) map.get("id");
                    binding.idRowOfSignContract.setText((String) map.get("productname"));
                    // The selection is kept even when isfit is not 1; the dialog only warns that
                    // the contract's courses differ.
                    if ((int) map.get("isfit") != 1) {
                        new SimpleWarningDialog(GradeDetailRowStudentAddActivity.this).showWarning(null, "合同适用课程与当前所选课程不一致！");
                    }
                }
            }
        });
    }

    private void createTimePicker() {
        timePopupWindow = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        timePopupWindow.setCyclic(true);
        timePopupWindow.setOnTimeSelectListener(this::onDatePicked);
    }

    private void onDatePicked(Date date) {
        // The stored form and the shown form are kept separate: the field holds yyyyMMdd and the
        // text view shows yyyy-MM-dd.
        String pickedDate = DateFormatUtil.formatDate(date,"yyyyMMdd");
        String showstr = DateFormatUtil.formatDate(date,"yyyy-MM-dd");
        if ("start".equals(datePickType)) {
            startDate = pickedDate;
            binding.idGradeStudentStartclassTextview.setText(showstr);
        } else if ("end".equals(datePickType)) {
            endDate = pickedDate;
            // Clearing the suggestion stops a later contract pick from overwriting the date the
            // user just chose.
            suggestedEndDate = null;
            binding.idGradeStudentEndclassTextview.setText(showstr);
        }
        // Runs after either a start or an end pick, using both current dates.
        checkClassHourByDate();
    }

    private void submitAddStudent() {
        String url = RequestUrl.STUDENT_ADD_GRADE.getFullUrl();
        ArrayMap<String, Object> requestParameter = new ArrayMap<>(App.requestParams);
        requestParameter.put("studentid", studentId);
        requestParameter.put("gradeid", gradeId);
        requestParameter.put("startdate", startDate);
        requestParameter.put("enddate", endDate);
        requestParameter.put("contractid", contractId);
        PostRequestManager.postWithLoading(this, url, requestParameter, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                // On a non-zero code, 117000003 shows its warning and then leaves the switch, so
                // it also reaches the upgrade dialog below. 117000004 reaches only that dialog.
                // Any other code returns without a message or finish.
                int repCode = (int) result.get("errcode");
                if (repCode != 0) {
                    switch (repCode) {
                        case 117000003:
                            new SimpleWarningDialog(GradeDetailRowStudentAddActivity.this).showWarning((v) -> {
                            }, "学员已在该班级中");
                            break;
                        case 117000004:
                            break;
                        default:
                            return;
                    }
                    new SimpleWarningDialog(GradeDetailRowStudentAddActivity.this).showWarning(this::onUpgradeConfirmClick, "学员已从等位学员升级为在读学员");
                    return;
                }
                // A success response without data finishes straight away, with no dialog.
                if (!result.has("data")) {
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                // Each entry carries a yyyyMMdd "date". Only the first is shown, and "..." is
                // appended when there are two or more entries.
                List<Map<String, Object>> rowClass = JsonUtils.getDataList(result);
                if (rowClass.size() > 0) {
                    String message = "排课成功，" + studentName + " 学员在" + DateFormatUtil.convertDateFormat((String)rowClass.get(0).get("date"), "yyyyMMdd", "yyyy-MM-dd");
                    if (rowClass.size() > 1) {
                        message = message + "...";
                    }
                    message = message + "已排试听/临时课程，其他日期为正式学员。";
                    new SimpleWarningDialog(GradeDetailRowStudentAddActivity.this).showWarning(this::onRowClassConfirmClick, message);

                } else {
                    setResult(RESULT_OK);
                    finish();
                }

            }

            // Both confirm handlers belong to this anonymous listener and are passed as method
            // references, so the activity closes only after the dialog is confirmed.
            private void onUpgradeConfirmClick(View v) {
                setResult(RESULT_OK);
                finish();
            }

            private void onRowClassConfirmClick(View v) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void checkEndDateByClassHour() {
        if (!consumeTypeEmpty) {
            return;
        }
        // Asks from startDate alone, without an end date, whether the student's hours last to the
        // grade end.
        String url = RequestUrl.GRADE_JUDGE_DATE_BY_CLASS_HOUR.getFullUrl();
        ArrayMap<String, Object> requestParameter = new ArrayMap<>(App.requestParams);
        requestParameter.put("gradeid", gradeId);
        requestParameter.put("studentid", studentId);
        requestParameter.put("startdate", startDate);
        PostRequestManager.postWithLoading(this, url, requestParameter, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (!JsonUtils.isSuccess(result)) {
                    return;
                }
                showEndDateTip(result);
            }
        });

    }

    private void showEndDateTip(JSONObject result) {
        // sufficient equal to 1 hides the tip and leaves the end date unchanged.
        if (result.optInt("sufficient") == 1) {
            binding.idGradeTip.setText("");
            binding.idGradeTip.setVisibility(View.GONE);
            return;
        }

        // The raw yyyyMMdd value becomes endDate, which submit sends. The copy is then cut at 0–4,
        // 4–6 and 6–8 and joined with dashes to give the yyyy-MM-dd display text.
        endDate = suggestedEndDate = result.optString("suggestenddate");
        suggestedEndDate = suggestedEndDate.substring(0, 4) + "-" + suggestedEndDate.substring(4, 6) + "-" + suggestedEndDate.substring(6, 8);
        binding.idGradeStudentEndclassTextview.setText(suggestedEndDate);

        // The needed and remaining hour counts are passed through DataWaroUtil.div100Classhoure
        // with 0 before they are shown.
        String classhourneeded = DataWaroUtil.div100Classhoure(result.optString("classhourneeded"), 0);
        String classhourremained = DataWaroUtil.div100Classhoure(result.optString("classhourremained"), 0);

        // The tip quotes the grade's own end date, reformatted the same way, not the suggested
        // date.
        String t = gradeEndDate.substring(0, 4) + "-" + gradeEndDate.substring(4, 6) + "-" + gradeEndDate.substring(6, 8);
        binding.idGradeTip.setText(String.format("班级结束时间为%s,需要课时%s,学员剩余课时%s,请提醒学员购课续约！", t, classhourneeded, classhourremained));
        binding.idGradeTip.setVisibility(View.VISIBLE);
    }

    /**
     * Sends the range the user chose and asks whether the remaining hours cover it.
     */
    private void checkClassHourByDate() {
        if (!consumeTypeEmpty) {
            return;
        }
        String url = RequestUrl.GRADE_JUDGE_CLASS_HOUR_BY_DATE.getFullUrl();
        ArrayMap<String, Object> requestParameter = new ArrayMap<>(App.requestParams);
        requestParameter.put("gradeid", gradeId);
        requestParameter.put("studentid", studentId);
        requestParameter.put("startdate", startDate);
        requestParameter.put("enddate", endDate);
        PostRequestManager.postWithLoading(this, url, requestParameter, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (!JsonUtils.isSuccess(result)) {
                    return;
                }
                showUpgradeTip(result);
            }
        });
    }

    private void showUpgradeTip(JSONObject result) {
        // The same sufficient flag as in showEndDateTip decides whether the tip is hidden.
        if (result.optInt("sufficient") == 1) {
            binding.idGradeTip.setText("");
            binding.idGradeTip.setVisibility(View.GONE);
        } else {
            // Unlike showEndDateTip, this tip quotes the end date the user picked.
            String endDateText = endDate.substring(0, 4) + "-" + endDate.substring(4, 6) + "-" + endDate.substring(6, 8);
            String classhourneeded = DataWaroUtil.div100Classhoure(result.optString("classhourneeded"), 0);
            String classhourremained = DataWaroUtil.div100Classhoure(result.optString("classhourremained"), 0);
            binding.idGradeTip.setText(String.format("当升班时间为%s,需要课时%s,学员剩余课时%s,请提醒学员购课续约！", endDateText, classhourneeded, classhourremained));
            binding.idGradeTip.setVisibility(View.VISIBLE);
        }
    }
}
