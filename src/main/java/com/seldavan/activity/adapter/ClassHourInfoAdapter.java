/*
 * Binds each class-hour history record into one list row. Each record is a map with fields such as
 * operatortime, operate, isconfirm and classfee. Rows are grouped by day under a date separator,
 * and the labels, sub-layouts and signed amount are chosen from the operate code. Tapping a row
 * opens a contract, grade or calendar detail screen depending on that code, using the student
 * fields set through setStudentInfo. For rows that can be adjusted, the operation button opens one
 * shared popup whose two actions lead to a reason dialog or a cancel confirmation, and the results
 * are handed to the ConfirmAdjust and CancleContract listeners rather than acted on here.
 */
package com.seldavan.activity.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.seldavan.BaseActivity;
import com.seldavan.R;
import com.seldavan.activity.daily.gradeManage.GradeDetailNewActivity;
import com.seldavan.activity.house.StudentCalendarDetailActivity;
import com.seldavan.activity.house.StudentContractDetailActivity;
import com.seldavan.databinding.ItemClasshourInfoBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.DensityUtil;
import com.seldavan.util.common.KeyboardUtils;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.dailog.DeleteTipDialog;
import com.seldavan.util.component.dailog.DialogUtil;

import java.util.Map;

public class ClassHourInfoAdapter extends SeldaVanBaseAdapter<ItemClasshourInfoBinding>{

    /**
     * Receives the row position and the typed reason when the adjust dialog is submitted; while
     * null, submitting only closes the dialog.
     */
    private ConfirmAdjust confirmAdjustListener;
    /**
     * Receives the record id after the cancel confirmation; while null, notifyCancel does nothing.
     */
    private CancleContract cancelContractListener;

    /**
     * Both rights are read once when the adapter is built, so later changes to the user's rights
     * are not seen by this adapter; canConfirm decides whether unconfirmed rows show the operation
     * button.
     */
    private final boolean canConfirm = UserRightUtil.hasRight(FunctionCodeUtil.right_classhour_confirm.getCode());
    /**
     * Gates both the jump arrow and the navigation for per-term (operate 1) rows.
     */
    private final boolean canManageGrade = UserRightUtil.hasRight(FunctionCodeUtil.right_grade_manage.getCode());
    /**
     * Created lazily on the first operation click and then reused for every row; its item
     * listeners are rebound on each show.
     */
    private PopupWindow popupWindow;

    /**
     * Filled only by setStudentInfo and passed as extras by openDetail; they stay null until it is
     * called.
     */
    private String studentId;
    private String studentName;
    private String studentAge;
    private String studentSex;
    /**
     * Converted from dp once: 15dp is the top gap between cards of the same day, and 16dp is the
     * left and right inset of every card.
     */
    private final int verticalMargin;
    private final int horizontalMargin;

    public ClassHourInfoAdapter(Context context) {
        super(context);
        verticalMargin = DensityUtil.dip2px(context, 15);
        horizontalMargin = DensityUtil.dip2px(context, 16);
    }

    /**
     * Fills one row in a fixed order: the day separator and margins, the confirmation state and
     * operation button, the jump arrow, the operate-specific texts, and finally the contract or
     * normal detail block. Later steps override visibility set by earlier ones, so the order
     * matters. Integer fields such as isconfirm, operate, cancelstatus and status are cast and
     * unboxed directly, so they must be present as Integer.
     */
    @Override
    public void bindItem(int position, ItemClasshourInfoBinding currentItemView, Map<String, Object> item) {
        super.bindItem(position, currentItemView, item);
        // The lambda captures this bind's item and position, so the listener is replaced on every
        // bind.
        currentItemView.idOperationBtn.setOnClickListener(v -> onOperationClick(currentItemView, item, position, v));

        String operatetime = (String) item.get("operatortime");
        // operatortime is a yyyyMMddHHmmss string; its day part drives grouping and its HH:mm part
        // is shown on the row, e.g. a value ending in 143000 shows 14:30.
        String operatetimestr = DateFormatUtil.convertDateFormat(operatetime, "yyyyMMddHHmmss", "yyyy-MM-dd");
        String operatetimeHour = DateFormatUtil.convertDateFormat(operatetime, "yyyyMMddHHmmss", "HH:mm");

        String operateName = (String) item.get("operatorname");

        //第二个或后面的item设置操作日期样式
        if(!(position == 0)){
            // Grouping compares only with the immediately preceding item, so the items must
            // already be ordered by operation time for each day to get a single separator.
            Map<String, Object> lastMap = getItem(position - 1);
            String lastoperatetime = (String) lastMap.get("operatortime");
            String lastoperatetimestr = DateFormatUtil.convertDateFormat(lastoperatetime, "yyyyMMddHHmmss", "yyyy-MM-dd");

            // Same day as the previous row: e.g. operations at 09:30 and 14:15 on one day share
            // the first row's separator, and the second card gets a 15dp top gap instead.
            if(operatetimestr.equals(lastoperatetimestr)){
                //显示的日期和上一条记录相同
                currentItemView.idDateSeperator.setVisibility(View.GONE);
                // Each branch builds fresh LayoutParams and sets both visibility and margins, so
                // the result never depends on what this binding showed before.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(currentItemView.idItemLayout.getLayoutParams());
                lp.setMargins(horizontalMargin, verticalMargin, horizontalMargin, 0);
                currentItemView.idItemLayout.setLayoutParams(lp);
            } else {
                // A new day starts here, with the date and short weekday shown and a top margin of
                // 0.
                currentItemView.idDateSeperator.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(currentItemView.idItemLayout.getLayoutParams());
                lp.setMargins(horizontalMargin, 0, horizontalMargin, 0);
                currentItemView.idItemLayout.setLayoutParams(lp);
                String weekname = DateFormatUtil.getWeekShortName(operatetime, "yyyyMMddHHmmss");
                currentItemView.idDateSeperatorDate.setText(String.format("%s(%s)", operatetimestr, weekname));
            }
        } else {
            // The first row always opens a day group.
            currentItemView.idDateSeperator.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(currentItemView.idItemLayout.getLayoutParams());
            lp.setMargins(horizontalMargin, 0, horizontalMargin, 0);
            currentItemView.idItemLayout.setLayoutParams(lp);
            String weekname = DateFormatUtil.getWeekShortName(operatetime, "yyyyMMddHHmmss");
            currentItemView.idDateSeperatorDate.setText(String.format("%s(%s)", operatetimestr, weekname));
        }


        int isconfirm = (Integer) item.get("isconfirm");
        int operate = (Integer) item.get("operate");
        String sourceid = (String) item.get("sourceid");
        String gradeid = (String) item.get("gradeid");
        String gradename = (String) item.get("gradename");
        String date = (String) item.get("date");
        String contractid = (String) item.get("contractid");
        String contractno = (String) item.get("contractno");
        String productname = (String) item.get("productname");
        String calendarclassid = (String) item.get("calendarclassid");
        String confirmcontent = (String) item.get("confirmcontent");


        currentItemView.idItemContractId.setText(contractno);

        // Only this branch can show the reason layout, and it also requires sourceid channel_b on
        // top of operate 3 to 6.
        if(isconfirm == 1){
            //已经确认
            //无需再显示底部确认和操作按钮布局
            currentItemView.idCustomeConfirm.setText("已确认");
            currentItemView.idCustomeConfirm.setTextColor(context.getResources().getColor(R.color.color_70bf41));

            //只有手动调整的才显示确认理由
            if("channel_b".equals(sourceid) && (operate == 3 || operate == 4 || operate == 5 || operate == 6)){
                currentItemView.idConfirmReasonLayout.setVisibility(View.VISIBLE);
                currentItemView.idItemConfirmClassReason.setText(confirmcontent);
            } else {
                currentItemView.idConfirmReasonLayout.setVisibility(View.GONE);
            }

            currentItemView.idOperationBtn.setVisibility(View.GONE);
        } else {
            //未确认,显示确认按钮
            currentItemView.idConfirmReasonLayout.setVisibility(View.GONE);
            //判定未确认和已撤销
            if((Integer)(item.get("cancelstatus")) == 0){
                currentItemView.idCustomeConfirm.setText("未确认");
                currentItemView.idCustomeConfirm.setTextColor(context.getResources().getColor(R.color.color_f39019));

                // Net effect with the check below: the button shows only when the record is
                // unconfirmed, not cancelled, the user holds the confirm right, and operate is not
                // 0, 1 or 2.
                if(canConfirm){
                    //有确认权限,显示右侧的操作图标按钮
                    currentItemView.idOperationBtn.setVisibility(View.VISIBLE);
                } else {
                    currentItemView.idOperationBtn.setVisibility(View.GONE);
                }

            } else {
                //已撤销,不显示右侧的操作图标按钮
                currentItemView.idCustomeConfirm.setText("已撤销");
                currentItemView.idCustomeConfirm.setTextColor(context.getResources().getColor(R.color.color_ec5d57));
                currentItemView.idOperationBtn.setVisibility(View.GONE);
            }

            //签约购课、按期扣课和按次扣课不可调整
            if (operate == 0 || operate == 1 || operate == 2) {
                currentItemView.idOperationBtn.setVisibility(View.GONE);
            }
        }


        // Mirrors openDetail. The arrow shows for 0, 2, 8 and 9, and for 1 only with a non-blank
        // gradeid and the grade right. It is hidden for 3 to 6 and for any other code.
        if (operate == 0 || operate == 1 || operate == 2 || operate == 8 || operate == 9) {
            ////////////////可跳转//////////////////
            currentItemView.idJumpLayout.setVisibility(View.VISIBLE);

            if (operate == 2) {
                //按次
                //跳转至课表详情
                currentItemView.idJumpLayout.setVisibility(View.VISIBLE);

            } else if (operate == 1) {
                //按期
                if (!StringUtil.isBlank(gradeid) && canManageGrade) {
                    //跳转至班级详情    传gradeid
                    currentItemView.idJumpLayout.setVisibility(View.VISIBLE);
                } else {
                    currentItemView.idJumpLayout.setVisibility(View.GONE);
                }
            }
        } else {
            //////////////不可跳转////////////////////
            currentItemView.idJumpLayout.setVisibility(View.GONE);
        }

        // Set on every row; for codes that openDetail doesn't handle, the tap does nothing.
        currentItemView.idItemLayout.setOnClickListener(v -> openDetail(operate, contractid, gradeid, calendarclassid, v));

        // String.valueOf turns a missing amount into the text null, so classfeebonus must be
        // present and numeric for codes 0 and 9, where Double.parseDouble reads it.
        String classfee =  String.valueOf(item.get("classfee"));
        String classfeebonus =  String.valueOf(item.get("classfeebonus"));
        String classfeestr = "";
        String operatestr =  "";
        String contentstr =  (String) item.get("content");
        // Cleared first because only cases 1 and 2 write a grade name.
        currentItemView.idItemGradeName.setText("");
        // 0.签约购课, 1.按期扣课, 2.按次扣课, 3/4.手动调整合同课时, 5/6.手动调整赠送课时, 8.撤销合同, 9.合同退费
        switch (operate) {
            // The bonus is appended only when it is non-zero: classfee 10 with bonus 0 shows +10,
            // and with bonus 2 shows 10+2.
            case 0:
                operatestr = "签约购课";
                currentItemView.idItemClasshourInfoReason.setText("");
                if (Double.parseDouble(classfeebonus) == 0) {
                    classfeestr = "+" + classfee;
                } else {
                    classfeestr = classfee + "+" + classfeebonus;
                }
                contentstr = "" + item.get("contractno");
                currentItemView.idCustomeConfirm.setVisibility(View.GONE);//合同没有任何操作布局
                currentItemView.idGradeLayout.setVisibility(View.GONE);
                currentItemView.idClassTimeLayout.setVisibility(View.GONE);
                currentItemView.idRefundLayout.setVisibility(View.GONE);
                break;
            case 1:
                currentItemView.idItemGradeName.setText(gradename);
                operatestr = "按期扣课";
                classfeestr = "-" + classfee;
                contentstr = (String) item.get("content");
                currentItemView.idItemClasshourInfoReason.setText("上课时间: ");
                currentItemView.idItemGradeStatus.setVisibility(View.GONE);
                currentItemView.idClassTimeLayout.setVisibility(View.GONE);
                // Per-term deductions always display as confirmed in green, overriding the label
                // chosen from isconfirm above.
                currentItemView.idCustomeConfirm.setText("已确认");
                currentItemView.idCustomeConfirm.setTextColor(context.getResources().getColor(R.color.color_70bf41));
                currentItemView.idCustomeConfirm.setVisibility(View.VISIBLE);
                currentItemView.idGradeLayout.setVisibility(View.VISIBLE);
                currentItemView.idRefundLayout.setVisibility(View.GONE);
                break;
            case 2:
                currentItemView.idItemGradeName.setText(gradename);
                operatestr = "按次扣课";
                classfeestr = "-" + classfee;
                currentItemView.idItemClasshourInfoReason.setText("上课时间: ");

                // Builds the lesson time from date (yyyyMMdd) and the period bounds (HHmm), e.g.
                // periodstarttime 0930 and periodendtime 1100 give the formatted date followed by
                // 09:30-11:00.
                contentstr = "" + DateFormatUtil.convertDateFormat(date, "yyyyMMdd", "yyyy-MM-dd") + "  " + DateFormatUtil.convertDateFormat((String) item.get("periodstarttime"), "HHmm", "HH:mm") + "-" + DateFormatUtil.convertDateFormat((String) item.get("periodendtime"), "HHmm", "HH:mm");
                currentItemView.idClassTimeLayout.setVisibility(View.VISIBLE);
                currentItemView.idItemGradeStatus.setVisibility(View.VISIBLE);
                //0.缺席, 1.已签到, 2.请假
                int statustype = (Integer) item.get("status");
                // Only status 0, 1 and 2 set a text; any other value leaves the label as it was.
                if (statustype == 0) {
                    currentItemView.idItemGradeStatus.setText("缺席");
                } else if (statustype == 1) {
                    currentItemView.idItemGradeStatus.setText("已签到");
                } else if (statustype == 2) {
                    currentItemView.idItemGradeStatus.setText("请假");
                }
                currentItemView.idCustomeConfirm.setVisibility(View.VISIBLE);
                currentItemView.idGradeLayout.setVisibility(View.VISIBLE);
                currentItemView.idRefundLayout.setVisibility(View.GONE);
                break;
            // Cases 3 to 6 differ only in label and sign: 3 and 5 add hours, 4 and 6 subtract
            // them.
            case 3:
                operatestr = "手动调整合同课时";
                classfeestr = "+" + classfee;
                currentItemView.idItemClasshourInfoReason.setText("调整原因: ");
                currentItemView.idCustomeConfirm.setVisibility(View.VISIBLE);
                currentItemView.idGradeLayout.setVisibility(View.GONE);
                currentItemView.idClassTimeLayout.setVisibility(View.VISIBLE);
                currentItemView.idRefundLayout.setVisibility(View.GONE);
                break;
            case 4:
                operatestr = "手动调整合同课时";
                classfeestr = "-" + classfee;
                currentItemView.idItemClasshourInfoReason.setText("调整原因: ");
                currentItemView.idCustomeConfirm.setVisibility(View.VISIBLE);
                currentItemView.idGradeLayout.setVisibility(View.GONE);
                currentItemView.idClassTimeLayout.setVisibility(View.VISIBLE);
                currentItemView.idRefundLayout.setVisibility(View.GONE);
                break;
            case 5:
                operatestr = "手动调整赠送课时";
                classfeestr = "+" + classfee;
                currentItemView.idItemClasshourInfoReason.setText("调整原因: ");
                currentItemView.idCustomeConfirm.setVisibility(View.VISIBLE);
                currentItemView.idGradeLayout.setVisibility(View.GONE);
                currentItemView.idClassTimeLayout.setVisibility(View.VISIBLE);
                currentItemView.idRefundLayout.setVisibility(View.GONE);
                break;
            case 6:
                operatestr = "手动调整赠送课时";
                classfeestr = "-" + classfee;
                currentItemView.idItemClasshourInfoReason.setText("调整原因: ");
                currentItemView.idCustomeConfirm.setVisibility(View.VISIBLE);
                currentItemView.idGradeLayout.setVisibility(View.GONE);
                currentItemView.idClassTimeLayout.setVisibility(View.VISIBLE);
                currentItemView.idRefundLayout.setVisibility(View.GONE);
                break;
            case 8:
                operatestr = "撤销合同";
                currentItemView.idItemClasshourInfoReason.setText("");

                classfeestr = "-" + classfee;
                contentstr = "" + item.get("contractno");
                currentItemView.idCustomeConfirm.setVisibility(View.GONE);//合同没有任何操作布局
                currentItemView.idGradeLayout.setVisibility(View.GONE);
                currentItemView.idClassTimeLayout.setVisibility(View.GONE);
                currentItemView.idRefundLayout.setVisibility(View.GONE);
                break;
            case 9:
                operatestr = "合同退费";

                // A refund subtracts both amounts and omits a zero bonus: classfee 10 with bonus 2
                // gives -10-2, and with bonus 0 gives -10.
                classfeestr = "-" + classfee + (Double.parseDouble(classfeebonus) == 0 ? "" : "-" + classfeebonus);
                currentItemView.idItemRefundPrice.setText(String.valueOf(item.get("refundfee")));

                // Refund rows show content in the refund block, so contentstr is emptied below.
                currentItemView.idItemRefundReason.setText((String) item.get("content"));

                currentItemView.idCustomeConfirm.setVisibility(View.GONE);
                currentItemView.idGradeLayout.setVisibility(View.GONE);
                currentItemView.idClassTimeLayout.setVisibility(View.GONE);
                currentItemView.idRefundLayout.setVisibility(View.VISIBLE);
                contentstr = "";
                break;
            default:
                // Unknown codes show the literal NULL, with an empty amount and an empty detail.
                operatestr = "NULL";
                contentstr = "";
                break;
        }


        currentItemView.idItemClasshourInfoTimeHour.setText("" + operatetimeHour);

        currentItemView.idItemClasshourInfoName.setText(operateName);//操作人员

        currentItemView.idItemClasshourInfoOperate.setText(productname);//课程


        currentItemView.idClassTime.setText("" + classfeestr);
        currentItemView.idAdjustType.setText(operatestr);


        // Contract rows (0 and 8) replace the normal detail block with contract terms, so the
        // contentstr computed above is not shown for them.
        if (operate == 0 || operate == 8) {
            currentItemView.idContractLayout.setVisibility(View.VISIBLE);
            currentItemView.idNormalLayout.setVisibility(View.GONE);

            String contractcontent = (String) item.get("content");
            currentItemView.idItemContent.setText(StringUtil.isBlank(contractcontent) ? "--" : contractcontent);

            int validityType = (Integer) item.get("validitytype");
            // validitytype 0 shows fixed start and end dates. Any other value shows the fixed
            // start text and validityperiod in months, e.g. 6 gives 6个月.
            if (validityType == 0) {
                //有限制 startdate和enddate
                currentItemView.idStartdateLayout.setVisibility(View.VISIBLE);
                currentItemView.idEnddateLayout.setVisibility(View.VISIBLE);
                currentItemView.idExpiredateLayout.setVisibility(View.GONE);
                currentItemView.idItemStartDate.setText(DateFormatUtil.convertDateFormat((String) item.get("startdate"), "yyyyMMdd", "yyyy-MM-dd"));
                currentItemView.idItemEndDate.setText(DateFormatUtil.convertDateFormat((String) item.get("enddate"), "yyyyMMdd", "yyyy-MM-dd"));
            } else {
                //无限制 startdate 为字符串, expiredate
                currentItemView.idStartdateLayout.setVisibility(View.VISIBLE);
                currentItemView.idEnddateLayout.setVisibility(View.GONE);
                currentItemView.idExpiredateLayout.setVisibility(View.VISIBLE);
                currentItemView.idItemStartDate.setText("首次上课自动生效");
                currentItemView.idItemExpireDate.setText("" + item.get("validityperiod") + "个月");
            }


        } else {
            currentItemView.idContractLayout.setVisibility(View.GONE);
            currentItemView.idNormalLayout.setVisibility(View.VISIBLE);
            currentItemView.idItemClasshourInfoDetail.setText(contentstr);
        }
    }

    /**
     * Turns the row's dot icon orange while the popup is open; the popup's dismiss listener turns
     * it back to gray.
     */
    private void onOperationClick(ItemClasshourInfoBinding currentItemView, Map<String, Object> item, int position, View view) {
        currentItemView.idCancleBtn.setBackgroundResource(R.mipmap.class_info_point_orange);
        showPopup(currentItemView.idCancleBtn, item, position);
    }

    /**
     * Routes the tap by operate code. Codes 0, 8 and 9 open contract detail with the student's
     * name, age and sex. Code 1 opens grade detail only with a non-blank gradeid and the grade
     * right. Code 2 opens calendar detail with the student id. Other codes do nothing.
     */
    private void openDetail(int operate, String contractid, String gradeid, String calendarclassid, View view) {
        if (operate == 0 || operate == 8 || operate == 9) {
            // 0.签约购课, 8.撤销合同, 9.合同退费: 跳转至合同详情
            Intent intent = new Intent(context, StudentContractDetailActivity.class);
            intent.putExtra("contractid", contractid);
            intent.putExtra("name", studentName);
            intent.putExtra("age", studentAge);
            intent.putExtra("sex", studentSex);
            context.startActivity(intent);
        } else if (operate == 1) {
            //按期
            if (!StringUtil.isBlank(gradeid)) {
                if (canManageGrade) {
                    Intent intent = new Intent(context, GradeDetailNewActivity.class);
                    intent.putExtra("gradeid", gradeid);
                    context.startActivity(intent);
                }
            }
        } else if (operate == 2) {
            //按次
            Intent intent = new Intent(context, StudentCalendarDetailActivity.class);
            intent.putExtra("calendarclassid", calendarclassid);
            intent.putExtra("studentid", studentId);
            context.startActivity(intent);
        }
    }

    /**
     * Must be called before rows are tapped, otherwise the detail screens receive null extras; the
     * parameter order is id, name, age, sex.
     */
    public void setStudentInfo(String studentid, String name, String age, String sex) {
        this.studentId = studentid;
        this.studentName = name;
        this.studentSex = sex;
        this.studentAge = age;
    }

    /**
     * The delete listener captures this row's record id and the modify listener captures its
     * position; rebinding both on every show keeps the shared popup acting on the row that opened
     * it.
     */
    private void showPopup(Button id_cancle_btn, Map<String, Object> item, int position) {
        String toconfirmrecordid = (String) item.get("toconfirmrecordid");
        if (popupWindow == null) {
            //打开
            View view_pop = LayoutInflater.from(context)
                    .inflate(R.layout.class_adjust_popwindow_layout, null);
            popupWindow = new PopupWindow(view_pop,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);

            // 需要设置一下此参数，点击外边可消失
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // 每次显示时绑定当前行的位置和记录id
        View popupView = popupWindow.getContentView();
        TextView id_class_modi_tv = popupView.findViewById(R.id.id_class_modi_tv);
        TextView id_class_del_tv = popupView.findViewById(R.id.id_class_del_tv);
        id_class_modi_tv.setOnClickListener(v -> onModifyClick(position, v));
        id_class_del_tv.setOnClickListener(v -> onDeleteClick(toconfirmrecordid, v));
        // Anchored below the dot, shifted 65dp left and 1dp down.
        popupWindow.showAsDropDown(id_cancle_btn, DensityUtil.dip2px(context, -65), DensityUtil.dip2px(context, 1));
        // Registered on every show; it restores the gray icon however the popup closes, including
        // a tap outside.
        popupWindow.setOnDismissListener(() -> id_cancle_btn.setBackgroundResource(R.mipmap.class_info_point_gray));
    }

    /**
     * Both popup actions dismiss the popup first and then open their dialog.
     */
    private void onModifyClick(int position, View v) {
        popupWindow.dismiss();
        showAdjustDialog(position);
    }

    private void onDeleteClick(String toconfirmrecordid, View v) {
        popupWindow.dismiss();
        showCancelDialog(toconfirmrecordid);
    }

    /**
     * Builds a fresh dialog for each adjustment, and it can only be closed with its own buttons.
     */
    private void showAdjustDialog(int position) {
        //显示dialog让用户手动输入确认课时理由
        Dialog dialog = new Dialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.class_info_dialog_layout, null, false);
        EditText id_input_edit = inflate.findViewById(R.id.id_input_edit);
        TextView id_current_num = inflate.findViewById(R.id.id_current_num);
        Button id_btn_cancle = inflate.findViewById(R.id.id_btn_cancle);
        Button id_btn_sure = inflate.findViewById(R.id.id_btn_sure);
        id_btn_cancle.setOnClickListener(v -> {
            KeyboardUtils.hideKeyboard(id_input_edit);
            dialog.dismiss();
        });
        // Only afterTextChanged does work, recomputing the counter after each edit, e.g. seven
        // characters show 7/100.
        id_input_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String input = id_input_edit.getText().toString();
                id_current_num.setText("" + input.length() + "/100");
            }
        });

        id_btn_sure.setOnClickListener(view -> submitAdjust(id_input_edit, position, dialog, view));
        // 设置点击屏幕Dialog不消失
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // The content view and transparent background are applied after show, and the width helper
        // casts context to Activity, so the adapter must be built with an Activity.
        dialog.show();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(inflate);
        DialogUtil.setDialogWidth((Activity) context, inflate);
    }

    /**
     * A blank reason shows a toast, which casts context to BaseActivity, and keeps the dialog
     * open. Otherwise the listener gets the position and text, and then the keyboard is hidden and
     * the dialog is closed.
     */
    private void submitAdjust(EditText id_input_edit, int position, Dialog dialog, View view) {
        String reason = id_input_edit.getText().toString();
        if (StringUtil.isBlank(reason)) {
            ((BaseActivity) context).showToast("请输入确认调整理由!");
        } else {
            if (confirmAdjustListener != null)
                confirmAdjustListener.onAdjustConfirmed(position, reason);
            KeyboardUtils.hideKeyboard(id_input_edit);
            dialog.dismiss();
        }
    }

    private void showCancelDialog(String id) {
        // notifyCancel is handed to DeleteTipDialog as its click callback, carrying the record id
        // captured from the popup.
        DeleteTipDialog deleteTipDialog = new DeleteTipDialog(context, "确定撤销该课时操作?", view -> notifyCancel(id, view));
        deleteTipDialog.showDialog();
    }

    private void notifyCancel(String id, View view) {
        if (cancelContractListener != null)
            cancelContractListener.onCancelConfirmed(id);
    }

    public void setCancelContractListener(CancleContract cancleContract) {
        this.cancelContractListener = cancleContract;
    }

    public void setConfirmAdjustListener(ConfirmAdjust confirmAdjust) {
        this.confirmAdjustListener = confirmAdjust;
    }

    public interface ConfirmAdjust {
        /**
         * position is the adapter index of the row whose popup was used.
         */
        void onAdjustConfirmed(int position, String reason);
    }

    public interface CancleContract {
        /**
         * id is the toconfirmrecordid of the row whose popup was used.
         */
        void onCancelConfirmed(String id);
    }
}
