/*
 * Shows one student contract, whose id arrives in the launching intent, and drives the cancel and
 * refund actions on it. Each onResume reloads the contract detail from the server;
 * fillContractDetail then stores the student fields and fills the layout, and showLeaveLimits
 * fills the leave rows. The top-right popup leads either to a cancel dialog that posts a reason,
 * or to a check of classes using the contract that picks between a refund dialog and a class list
 * screen. Refund and class list inputs are read back from the text already shown on screen, plus
 * feeRemain, so they depend on a detail load having finished.
 */
package com.seldavan.activity.house;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.databinding.ActivityStudentContractDetailBinding;
import com.seldavan.databinding.PopuwindowStudentContractDetailBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.JsonUtils;
import com.seldavan.util.common.RespCodeAndMsg;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.dailog.ContractRefundDialog;
import com.seldavan.util.component.dailog.DialogUtil;
import com.seldavan.util.component.dailog.SimpleWarningDialog;
import com.seldavan.util.volley.PostRequestManager;
import com.seldavan.util.volley.SimplePostRequestJsonListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudentContractDetailActivity extends BaseActivity<ActivityStudentContractDetailBinding> {

    /**
     * Read once from the "contractid" extra in onCreate and sent as the id or contractid of every
     * request and screen started here.
     */
    private String contractId;
    /**
     * Set by fillContractDetail; openHistory ignores taps while it is still blank, so history
     * cannot open before the first detail load returns.
     */
    private String studentId;
    private String studentName;
    private String studentGender;
    private String studentAge;
    /**
     * Read by showLeaveLimits, where -2 means no limit; for the count limit -1 means every leave
     * deducts a lesson.
     */
    private int leaveTimeLimit;
    private int leaveCountLimit;
    /**
     * Shown beside the count limit, for example 5 and 2 give "可请假5次（剩余2次）".
     */
    private int leaveCountRemain;
    /**
     * Remaining fee taken from each detail load and handed to both refund paths as the refund
     * amount.
     */
    private int feeRemain;

    /**
     * Built on first use in showMorePopup and reused afterwards, so its listeners are set only
     * once.
     */
    private PopupWindow popupWindow;
    /**
     * Set when a load reports status 1 or 4 and never cleared here; passed to the history screen.
     */
    private boolean hasCancelled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Start both limits at the "no limit" value until a detail load replaces them.
        leaveTimeLimit = -2;
        leaveCountLimit = -2;

        contractId = getIntent().getStringExtra("contractid");

        // Only users with the delete right get the top-right icon that opens the cancel/refund
        // popup.
        if (UserRightUtil.hasRight(FunctionCodeUtil.right_contract_del.getCode())) {
            setupTitleWithRightImage("合同详情", R.mipmap.ic_house_motify, view -> StudentContractDetailActivity.this.showMorePopup(view));
        } else {
            setupTitleOnly("合同详情");
        }

        // Without the modify right the edit button stays hidden; a cancelled or refunded contract
        // hides it later as well.
        if (!UserRightUtil.hasRight(FunctionCodeUtil.right_contract_modi.getCode())) {
            binding.idEditContract.setVisibility(View.GONE);
        }


        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

        queryLeaveMode();
        loadContractDetail();
    }

    private void setupViews() {
        // Visibility follows App.leaveType as it is when the screen is created. It is not
        // re-evaluated on resume.
        if (App.leaveType == 1) {
            binding.idContractDetailLeaveRuleDashline.setVisibility(View.VISIBLE);
            binding.idContractDetailLeaveTimeLayout.setVisibility(View.VISIBLE);
            binding.idContractDetailLeaveCntLayout.setVisibility(View.VISIBLE);
        } else {
            binding.idContractDetailLeaveRuleDashline.setVisibility(View.GONE);
            binding.idContractDetailLeaveTimeLayout.setVisibility(View.GONE);
            binding.idContractDetailLeaveCntLayout.setVisibility(View.GONE);
        }
        binding.idEditContract.setOnClickListener(StudentContractDetailActivity.this::openEditContract);
        binding.idStudentContractDetailHistoryLayout.setOnClickListener(StudentContractDetailActivity.this::openHistory);
    }

    private void openEditContract(View view) {
        Intent intent = new Intent(context, StudentContractEditActivity.class);
        intent.putExtra("contractid", contractId);
        startActivity(intent);
    }

    private void openHistory(View view) {
        // studentId is filled only by a finished detail load, so a tap before that does nothing.
        if (!StringUtil.isBlank(studentId)) {
            Intent intent = new Intent(context, StudentContractDetailHistoryActivity.class);
            intent.putExtra("studentid", studentId);
            intent.putExtra("contractid", contractId);
            intent.putExtra("name", studentName);
            intent.putExtra("age", studentAge);
            intent.putExtra("sex", studentGender);
            intent.putExtra("hasCancelled", hasCancelled);
            startActivity(intent);
        }
    }

    private void showMorePopup(View view) {
        // Inflate and wire the popup only once; later taps just show the existing window.
        if (popupWindow == null) {
            PopuwindowStudentContractDetailBinding popViewBinding = PopuwindowStudentContractDetailBinding.inflate(LayoutInflater.from(context));

            // The last argument makes the popup focusable, and the background drawable lets a
            // touch outside dismiss it.
            popupWindow = new PopupWindow(popViewBinding.getRoot(), LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            popViewBinding.idFreezeContract.setOnClickListener(v -> {});

            popViewBinding.idUnfreezeContract.setOnClickListener(v -> {});

            popViewBinding.idTransferContract.setOnClickListener(v -> {});
            popViewBinding.idChangeProduct.setOnClickListener(v -> {});
            popViewBinding.idRefundContract.setOnClickListener(StudentContractDetailActivity.this::onRefundClick);
            popViewBinding.idCancelContract.setOnClickListener(StudentContractDetailActivity.this::onCancelClick);
        }
        // Drop the popup under the anchor, shifted 16dp left and 1dp down, converted to pixels for
        // this screen's density.
        popupWindow.showAsDropDown(view, -DensityUtil.dip2px(this, 16), DensityUtil.dip2px(this, 1));
    }

    private void onRefundClick(View v) {
        // Dismiss first so the popup is not left over the dialog or screen that follows.
        popupWindow.dismiss();
        checkGradeInUse();
    }

    private void onCancelClick(View v) {
        popupWindow.dismiss();
        showCancelDialog();
    }

    private void showCancelDialog() {
        final Dialog dialog = new Dialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_cancle_contract_layout, null, false);
        final EditText id_input_edit = view.findViewById(R.id.id_input_edit);
        final TextView id_current_num = view.findViewById(R.id.id_current_num);
        Button id_cancle_btn = view.findViewById(R.id.id_cancle_btn);
        Button id_submit_btn = view.findViewById(R.id.id_submit_btn);
        id_input_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The counter shows the trimmed length, for example "12/100"; once the trimmed text
            // passes 100 characters it stops updating and keeps its last value.
            @Override
            public void afterTextChanged(Editable s) {
                String content = id_input_edit.getText().toString().trim();
                if (content.length() <= 100) {
                    id_current_num.setText(content.length() + "/" + 100);
                }
            }
        });
        id_cancle_btn.setOnClickListener(v -> dialog.dismiss());
        // The dialog stays open when the reason is blank so the user can type one.
        id_submit_btn.setOnClickListener(v -> StudentContractDetailActivity.this.submitCancel(id_input_edit, dialog, v));
        dialog.setCanceledOnTouchOutside(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The content view is set after show, and the width is adjusted only after the view is
        // attached.
        dialog.show();
        dialog.setContentView(view);
        DialogUtil.setDialogWidth(this, view);
    }

    private void submitCancel(EditText id_input_edit, Dialog dialog, View v) {
        if (StringUtil.isBlank(id_input_edit.getText().toString().trim())) {
            showToast("请输入撤销理由!");
        } else {
            // The trimmed reason is sent; the dialog closes right away, before the server answers.
            requestCancel(id_input_edit.getText().toString().trim());
            dialog.dismiss();
        }
    }

    private void requestCancel(final String reason) {

        String url = RequestUrl.CONTRACT_CANCEL.getFullUrl();
        // Copy the shared base parameters into a new map so the per-request keys do not leak into
        // App.requestParams.
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("id", contractId);
        paraMap.put("content", reason);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                int errcode = result.getInt("errcode");
                if (errcode != 0) {
                    // For this code the response's data list is read for gradename values, and
                    // only the last entry's name appears in the warning; a missing or empty list
                    // ends without any message.
                    if (errcode == 121002002) {
                        Map<String, Object> converter = new HashMap<>();
                        converter.put("data", Collections.singletonList("gradename"));
                        List<Map<String, Object>> listMap = (List<Map<String, Object>>) JsonUtils.extractMap(result, converter).get("data");
                        if (listMap == null || listMap.size() == 0) {
                            return;
                        }
                        String gradename = (String) listMap.get(listMap.size() - 1).get("gradename");
                        new SimpleWarningDialog(StudentContractDetailActivity.this).showWarning(null, "学员已使用此合同报读班级 " + gradename + " ，无法被撤销。");
                    } else {
                        showToast("撤销失败!");
                    }
                } else {
                    showToast("撤销成功!");
                    // Reload so the status icon and hidden controls show the cancelled state.
                    loadContractDetail();
                }
            }
        });
    }

    private void loadContractDetail() {
        String url = RequestUrl.CONTRACT_LIST_DETAIL.getFullUrl();
        ArrayMap<String, Object> paraMap = new ArrayMap<>(App.requestParams);
        paraMap.put("id", contractId);
        PostRequestManager.post(context, url, paraMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) {
                if (JsonUtils.isSuccess(result)) {
                    // Leave limits are read only when the leave rows are visible; otherwise the
                    // earlier values are kept.
                    if (App.leaveType == 1) {
                        leaveTimeLimit = result.optInt("leavetimelimit");
                        leaveCountLimit = result.optInt("leavecountlimit");
                        leaveCountRemain = result.optInt("leavecountremain");
                        showLeaveLimits();
                    }

                    feeRemain = result.optInt("feeremain");
                    // The whole response object, turned into a map, is the source for every other
                    // field on screen.
                    fillContractDetail(JsonUtils.toMap(result));
                }
            }
        });
    }

    /**
     * Every key unboxed directly into an int (status, classhour, classhourbonus, operate,
     * validitytype, validityperiod) must be present, or unboxing the null throws; only
     * classhourremain and bonusremain fall back to 0 when absent.
     */
    private void fillContractDetail(Map<String, Object> contractMap) {

        // These four student values are kept for openHistory as well as shown below.
        studentId = (String) contractMap.get("studentid");
        studentName = (String) contractMap.get("studentname");
        studentGender = (String) contractMap.get("sex");
        studentAge = DateFormatUtil.getAgeText((String) contractMap.get("birthday"));

        String contractno = (String) contractMap.get("contractno");
        int status = (Integer) contractMap.get("status");
        String startdate = (String) contractMap.get("startdate");
        String enddate = (String) contractMap.get("enddate");
        Number dealprice = (Number) contractMap.get("dealprice");
        String sales = (String) contractMap.get("sales");
        String createtime = (String) contractMap.get("createtime");
        String operator = (String) contractMap.get("operator");
        String productname = (String) contractMap.get("productname");
        int classhour = (Integer) contractMap.get("classhour");
        int classhourbonus = (Integer) contractMap.get("classhourbonus");
        int classhourremain = contractMap.containsKey("classhourremain") ? (Integer) contractMap.get("classhourremain") : 0;
        int bonusremain = contractMap.containsKey("bonusremain") ? (Integer) contractMap.get("bonusremain") : 0;
        String content = (String) contractMap.get("content");
        int operate = (Integer) contractMap.get("operate");
        String operateTime = (String) contractMap.get("operatetime");

        // 0：固定期限；1：首次上课后自动生效
        int validitytype = (Integer) contractMap.get("validitytype");
        // 有效期，月份
        int validityperiod = (Integer) contractMap.get("validityperiod");

        List<Map<String, Object>> classes = (List<Map<String, Object>>) contractMap.get("classes");
        // Class names are joined with ", "; a blank result is shown as "无" further down.
        String classStr = StringUtil.joinByKey(classes, "classname", ", ");

        List<Map<String, Object>> bonusClasses = (List<Map<String, Object>>) contractMap.get("bonusclasses");
        String bonusClassStr = StringUtil.joinByKey(bonusClasses, "classname", ", ");

        // Type 0 shows fixed start and end dates converted from yyyyMMdd; type 1 shows the
        // first-lesson text and the validity in months, for example 6 gives "6个月". Any other value
        // only logs and leaves both rows as they were.
        switch (validitytype) {
            case 0: // 固定期限
                binding.idContractDetailStartTime.setText(DateFormatUtil.convertDateFormat(startdate, "yyyyMMdd", "yyyy-MM-dd"));
                binding.idContractDetailEndTime.setText(DateFormatUtil.convertDateFormat(enddate, "yyyyMMdd", "yyyy-MM-dd"));
                binding.idContractDetailEnddateLayout.setVisibility(View.VISIBLE);
                binding.idContractDetailExpiredateLayout.setVisibility(View.GONE);
                break;
            case 1: // 自动生效
                binding.idContractDetailStartTime.setText("首次上课自动生效");
                binding.idContractDetailExpireDate.setText(String.format("%s个月", validityperiod));
                binding.idContractDetailEnddateLayout.setVisibility(View.GONE);
                binding.idContractDetailExpiredateLayout.setVisibility(View.VISIBLE);
                break;
            default:
                Log.e("SHOULD_NOT_HAPPEN", "startDateType should be 0 or 1");
                break;
        }

        binding.idContractDetailStudentNumber.setText(contractno);// 合同编号
        // The price is appended as it comes, so 1200 shows as "¥1200".
        binding.idContractDetailContractMoney.setText("¥" + dealprice);// 合同金额
        binding.idContractDetailSalesName.setText(sales);// 签单人
        binding.idContractDetailSignTime.setText(DateFormatUtil.convertDateFormat(createtime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"));// 签订时间
        binding.idContractDetailSignName.setText(operator);// 操作人

        // 0未生效，1撤销，2生效，3过期，4退费
        if (status == 0) {
            binding.idContractDetailContractState.setImageResource(R.mipmap.ic_student_contract_state_ineffective);// 未生效
        } else if (status == 1) {
            hasCancelled = true;
            topRightView.setVisibility(View.GONE);
            binding.idEditContract.setVisibility(View.GONE);
            binding.idContractDetailContractState.setImageResource(R.mipmap.ic_student_contract_state_cancel);// 已撤销
        } else if (status == 2) {
            binding.idContractDetailContractState.setImageResource(R.mipmap.ic_student_contract_state_effective);// 生效
        } else if (status == 3) {
            binding.idContractDetailContractState.setImageResource(R.mipmap.ic_student_contract_state_expire);// 过期
        } else if (status == 4) {
            hasCancelled = true;
            topRightView.setVisibility(View.GONE);
            binding.idEditContract.setVisibility(View.GONE);
            binding.idContractDetailContractState.setImageResource(R.mipmap.ic_student_contract_state_refund);// 退费
        }

        binding.idContractDetailStudentName.setText(studentName);// 名字
        binding.idContractDetailStudentGender.setText(studentGender);// 性别
        binding.idContractDetailStudentAge.setText(studentAge);// 年龄
        binding.idContractDetailCourseState.setText("");
        binding.idContractDetailCourseName.setText(productname);// 课程名称

        String classhourstr = StringUtil.formatHour(classhour);
        String classhourremainstr = StringUtil.formatHour(classhourremain);
        String classhourbonustr = StringUtil.formatHour(classhourbonus);
        String bonusremainstr = StringUtil.formatHour(bonusremain);
        // Blank formatted hours show as "0.0"; these displayed texts are what showRefundDialog and
        // openRefundGradeList pass on as hour values.
        binding.idContractDetailContractTime.setText(StringUtil.isBlank(classhourstr) ? "0.0" : classhourstr);// 购买课时
        binding.idContractDetailRemainTime.setText(StringUtil.isBlank(classhourremainstr) ? "0.0" : classhourremainstr);// 剩余课时
        binding.idContractDetailFitCourse.setText(StringUtil.isBlank(classStr) ? "无" : classStr);// 适用班级

        binding.idContractDetailPresentTime.setText(StringUtil.isBlank(classhourbonustr) ? "0.0" : classhourbonustr);// 赠送课时
        binding.idContractDetailPresentRemian.setText(StringUtil.isBlank(bonusremainstr) ? "0.0" : bonusremainstr);// 赠送剩余课时
        binding.idContractDetailFitCoursePresent.setText(StringUtil.isBlank(bonusClassStr) ? "无" : bonusClassStr);// 适用班级


        // A blank remark hides its whole row instead of showing an empty one.
        if (StringUtil.isBlank(content)) {
            binding.idContractDetailCommentTv.setText("");
            binding.idContractDetailCommentLayout.setVisibility(View.GONE);
        } else {
            binding.idContractDetailCommentTv.setText(content);
            binding.idContractDetailCommentLayout.setVisibility(View.VISIBLE);
        }
        binding.idContractDetailHistoryOperateTimeTv.setText(DateFormatUtil.convertDateFormat(operateTime, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm"));
        // The latest operation code 0 to 9 picks its label; any other code leaves the previous
        // text in place.
        switch (operate) {
            case 0:
                binding.idContractDetailHistoryOperateTv.setText("操作：签约购课");
                break;
            case 1:
                binding.idContractDetailHistoryOperateTv.setText("操作：按期扣课");
                break;
            case 2:
                binding.idContractDetailHistoryOperateTv.setText("操作：按次扣课");
                break;
            case 3:
                binding.idContractDetailHistoryOperateTv.setText("操作：手动增加合同课时");
                break;
            case 4:
                binding.idContractDetailHistoryOperateTv.setText("操作：手动扣减合同课时");
                break;
            case 5:
                binding.idContractDetailHistoryOperateTv.setText("操作：手动增加赠送课时");
                break;
            case 6:
                binding.idContractDetailHistoryOperateTv.setText("操作：手动扣减赠送课时");
                break;
            case 7:
                binding.idContractDetailHistoryOperateTv.setText("操作：修改合同信息");
                break;
            case 8:
                binding.idContractDetailHistoryOperateTv.setText("操作：撤销合同");
                break;
            case 9:
                binding.idContractDetailHistoryOperateTv.setText("操作：合同退费");
                break;
            default:
                break;
        }

    }

    private void showLeaveLimits() {
        // -2 shows the unlimited text; any other value is hours of notice, for example 24 gives
        // "提前24小时".
        if (leaveTimeLimit == -2) {
            binding.idContractDetailLeaveTimeTv.setText("不限制时间");
        } else {
            binding.idContractDetailLeaveTimeTv.setText("提前" + leaveTimeLimit + "小时");
        }

        if (leaveCountLimit == -2) {
            binding.idContractDetailLeaveCntTv.setText("不限制次数");
        } else {
            // -1 means every leave deducts a lesson; any other count is shown with the remaining
            // count from the last load.
            switch (leaveCountLimit) {
                case -1:
                    binding.idContractDetailLeaveCntTv.setText("请假一律扣课");
                    break;
                default:
                    binding.idContractDetailLeaveCntTv.setText("可请假" + leaveCountLimit + "次（剩余" + leaveCountRemain + "次）");
                    break;
            }
        }
    }

    /**
     * Refund first asks which classes use this contract: none opens the refund dialog directly,
     * some opens the class list screen instead.
     */
    private void checkGradeInUse() {
        String url = RequestUrl.GRADE_LIST_GRADE_IN_USE_BY_CONTRACT_ID.getFullUrl();
        ArrayMap<String, Object> argMap = new ArrayMap<>(App.requestParams);
        argMap.put("contractid", contractId);
        PostRequestManager.post(context, url, argMap, true, new SimplePostRequestJsonListener() {
            @Override
            public void onSuccess(JSONObject result) throws JSONException {
                RespCodeAndMsg resp = handleResponse(result);
                if (resp.getCode() == 0) {
                    // getJSONArray throws JSONException when data is missing, which onSuccess
                    // passes up instead of choosing a path.
                    JSONArray jsonArray = result.getJSONArray("data");
                    if (jsonArray.length() == 0) {
                        showRefundDialog();
                    }
                    else {
                        openRefundGradeList();
                    }
                } else {
                    // A non-zero code shows the server message and starts neither refund path.
                    showToast(resp.getMsg());
                }
            }

        });
    }

    private void showRefundDialog() {
        // The dialog receives the hour texts exactly as displayed, plus feeRemain as the refund
        // price.
        ContractRefundDialog refundDialog = new ContractRefundDialog(context);
        refundDialog.setContractId(contractId);
        refundDialog.setClassHourTv(binding.idContractDetailContractTime.getText());
        refundDialog.setClassHourRemainTv(binding.idContractDetailRemainTime.getText());
        refundDialog.setGiftClassHourTv(binding.idContractDetailPresentTime.getText());
        refundDialog.setGiftClassHourRemainTv(binding.idContractDetailPresentRemian.getText());
        refundDialog.setRefundPrice(feeRemain);
        // After a refund from the dialog, reloading refreshes status, remaining hours and
        // feeRemain.
        refundDialog.setRefundClickListener(StudentContractDetailActivity.this::loadContractDetail);
        refundDialog.show();
    }

    private void openRefundGradeList() {
        // The class list screen gets the same displayed hour texts and fee; returning here reloads
        // the detail through onResume.
        Intent intent = new Intent(context, StudentContractRefundGradeListActivity.class);
        intent.putExtra("studentId", studentId);
        intent.putExtra("contractId", contractId);
        intent.putExtra("classhour", binding.idContractDetailContractTime.getText());
        intent.putExtra("classhourremain", binding.idContractDetailRemainTime.getText());
        intent.putExtra("giftclasshour", binding.idContractDetailPresentTime.getText());
        intent.putExtra("giftclasshourremain", binding.idContractDetailPresentRemian.getText());
        intent.putExtra("feeremain", feeRemain);
        startActivity(intent);
    }

}
