/*
 * Binds each student row of a class lesson list and picks its view type. The row's studentstatus
 * and isclose fields, the startStatus set by the host, and the super-modify right read at
 * construction together choose one of seven layouts. The same fields choose the status text, the
 * colours, the tip line and the arrow visibility. Taps on an unsigned row's status, on the
 * class-hours area and on the name go to three callbacks registered through setters. The
 * class-hours tap first opens an adjustment dialog, and its confirmed value is both reported and
 * written back into the row map.
 */
package com.seldavan.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;

import com.seldavan.R;
import com.seldavan.activity.util.AdjustClassTimeDialog2;
import com.seldavan.databinding.ItemNoEndClassStudentBinding;
import com.seldavan.util.FunctionCodeUtil;
import com.seldavan.util.RequestUrl;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.common.UserRightUtil;
import com.seldavan.util.component.dailog.DialogUtil;

import java.util.List;
import java.util.Map;

public class NoEndClassStudentAdapter extends SeldaVanBaseAdapter<ItemNoEndClassStudentBinding> {

    /**
     * Read only inside getItemViewType, and only for open rows whose studentstatus is not 1, 2 or
     * 3, so a new value reaches a row only when its type is asked for again.
     */
    private String startStatus = "";
    /**
     * Read once in the constructor, so a right changed later is ignored until a new adapter is
     * built; it decides whether closed-lesson rows keep their editable type, the arrow and the
     * class-hours dialog.
     */
    private final boolean canSuperModify;

    public NoEndClassStudentAdapter(Context context, List<Map<String, Object>> data) {
        super(context, data);
        canSuperModify = UserRightUtil.hasRight(FunctionCodeUtil.right_super_modi.getCode());
    }

    public void setStartStatus(String startstatus) {
        startStatus = startstatus;
    }

    @Override
    public int getViewTypeCount() {
        // Must stay greater than the largest code getItemViewType returns (6), since list views
        // use view types as indexes from 0 to this count minus one.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        // Mapping: studentstatus 3 gives 0, 2 gives 1, 1 gives 2, any other value gives 3, 4, 5 or
        // 6; a closed row (isclose "1") seen by a user without super-modify gives 6. Example:
        // status "2", isclose "1", no right gives 6; with the right it gives 1.
        Map<String, Object> entity = getItem(position);
        String studentstatus = (String) entity.get("studentstatus");
        String isclose = (String) entity.get("isclose");
        switch (studentstatus) {
            case "1":
                // 已签到
                if ("1".equals(isclose)) {
                    if (canSuperModify) {
                        return 2;
                    } else {
                        return 6;
                    }
                } else {
                    return 2;
                }
            case "2":
                // 请假
                if ("1".equals(isclose)) {
                    if (canSuperModify) {
                        return 1;
                    } else {
                        return 6;
                    }
                } else {
                    return 1;
                }
            case "3":
                // 已请假
                if ("1".equals(isclose)) {
                    if (canSuperModify) {
                        return 0;
                    } else {
                        return 6;
                    }
                } else {
                    return 0;
                }
            default:
                if ("1".equals(isclose)) {
                    if (canSuperModify) {
                        return 4;
                    } else {
                        return 6;
                    }
                }
                // Reached only by open rows with no recognised status: a non-blank startStatus
                // outside "0", "1" and "2" takes the row out of type 3 (e.g. "9" gives 6), while
                // "1" gives 3.
                if (!"2".equals(startStatus) && !"1".equals(startStatus) && !"0".equals(startStatus) && !StringUtil.isBlank(startStatus)) {
                    if ("".equals(startStatus)) {
                        return 5;
                    } else {
                        return 6;
                    }
                } else if ("1".equals(isclose)) {
                    if (canSuperModify) {
                        return 3;
                    } else {
                        return 6;
                    }
                } else {
                    return 3;
                }
        }

    }

    @Override
    public void bindItem(int position, ItemNoEndClassStudentBinding itemViewBinding, Map<String, Object> entity) {
        super.bindItem(position, itemViewBinding, entity);
        String name = (String) entity.get("studentname");
        String isclose = (String) entity.get("isclose");
        String operator = (String) entity.get("operator"); // 操作人
        String operate = (String) entity.get("operate"); // 0 家长确认 1 系统自动确认 2 操作人确认
        String operatetime = (String) entity.get("operatetime");
        String classfeeremain = (String) entity.get("classfeeremain");
        String studentid = (String) entity.get("studentid");

        itemViewBinding.idItemEndClassStudentName.setText(name); // 学员姓名

        String statusText = "";

        // Closed lessons show when and by whom attendance was confirmed; open lessons show the
        // contract's remaining hours instead.
        if ("1".equals(isclose)) {

            // Turns the stored yyyyMMddHHmmss timestamp into month-day plus hours:minutes for the
            // tip line.
            String operatetimeFormat = DateFormatUtil.convertDateFormat(operatetime, "yyyyMMddHHmmss", "MM-dd HH:mm");

            // Code 2 puts the operator's name before the confirm word; an operate code other than
            // 0, 1 or 2 leaves idTipText unchanged.
            switch (operate) {
                case "0":
                    itemViewBinding.idTipText.setText(operatetimeFormat + " " + "家长确认");
                    break;
                case "1":
                    itemViewBinding.idTipText.setText(operatetimeFormat + " " + "系统自动确认");
                    break;
                case "2":
                    itemViewBinding.idTipText.setText(operatetimeFormat + " " + operator + "确认");
                    break;
            }
        } else {
            // 如果剩余课时小于0 设置字体样式
            if (Double.parseDouble(StringUtil.isBlank(classfeeremain) ? "0" : classfeeremain) < 0) {
                // The label is set first and the styled number appended, so the span in the same
                // TextView covers only the number, from index 0 to its length.
                itemViewBinding.idTipText.setText("合同剩余课时: ");

                // 设置剩余课时的文字样式
                String remainHour = StringUtil.formatHourString(classfeeremain);
                SpannableString spannableString = new SpannableString(remainHour);
                TextAppearanceSpan  textAppearanceSpan = new TextAppearanceSpan(context, R.style.text_style4);
                spannableString.setSpan(textAppearanceSpan, 0, remainHour.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                itemViewBinding.idTipText.append(spannableString);

            } else {
                itemViewBinding.idTipText.setText("合同剩余课时: " + StringUtil.formatHourString(classfeeremain));
            }

        }

        // On closed lessons the arrow, like the class-hours dialog, appears only for super-modify
        // users; open lessons always show it.
        if ("1".equals(isclose)) {
            if (canSuperModify) {
                itemViewBinding.idRightArrow.setVisibility(View.VISIBLE);
            } else {
                itemViewBinding.idRightArrow.setVisibility(View.GONE);
            }
        } else {
            itemViewBinding.idRightArrow.setVisibility(View.VISIBLE);
        }

        // String.valueOf turns a missing status into "null", which falls to the default branch
        // instead of throwing.
        String studentstatus = String.valueOf(entity.get("studentstatus"));
        itemViewBinding.idStatusLayout.setOnClickListener(null);
        if ("1".equals(studentstatus)) {
            // 已签到
            statusText = "已签到";
            itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
            itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_70bf41));
            itemViewBinding.idItemEndClassStudentLeaveStatus.setVisibility(View.GONE);
        } else {

            switch (studentstatus) {
                case "2":
                    // 请假
                    itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
                    itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_f39019));
                    itemViewBinding.idItemEndClassStudentLeaveStatus.setVisibility(View.VISIBLE);
                    statusText = "请假";
                    break;
                case "3":
                    // 已请假
                    itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
                    itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_f39019));
                    itemViewBinding.idItemEndClassStudentLeaveStatus.setVisibility(View.GONE);
                    statusText = "已请假";
                    break;
                default:
                    // A closed lesson marks the student absent in grey; an open one shows the
                    // unsigned shape and makes the status tappable.
                    if ("1".equals(isclose)) {
                        // 缺席
                        itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.color.white);
                        itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                        itemViewBinding.idItemEndClassStudentLeaveStatus.setVisibility(View.GONE);
                        statusText = "缺席";
                    } else {
                        // 签到
                        itemViewBinding.idItemEndClassStudentLeaveImageview.setBackgroundResource(R.drawable.shape_rectangle_unabcent);
                        itemViewBinding.idItemEndClassStudentStatus.setTextColor(context.getResources().getColor(R.color.color_999999));
                        itemViewBinding.idItemEndClassStudentLeaveStatus.setVisibility(View.GONE);
                        statusText = "签到";

                        // A click listener is attached only in this branch; it is cleared above on
                        // every bind, so a recycled view keeps no listener from an earlier unsigned row.
                        itemViewBinding.idStatusLayout.setOnClickListener(v -> signStudent(studentid, position, v));
                    }
                    break;
            }

        }

        // classfee is held in hundredths of an hour: "150" becomes 1.5 and shows as "-1.5课时";
        // after adjustClassFee rewrites it, a rebind shows the adjusted figure.
        double tmpFee = Double.parseDouble((String) entity.get("classfee"))/100;
        itemViewBinding.idItemEndClassTimeTexview.setText("-" +tmpFee + "课时");
        itemViewBinding.idItemEndClassStudentStatus.setText(statusText);

        itemViewBinding.idClassTimeLayout.setOnClickListener(v -> onClassTimeClick(isclose, entity, position, studentid, itemViewBinding, v));

        itemViewBinding.idNameLayout.setOnClickListener(v -> onStudentNameClick(position, v));

    }



    /**
     * Only builds the full sign-in URL and hands it, with the id, the position and the flag true,
     * to the listener; if no listener is set, the tap does nothing.
     */
    private void signStudent(String studentid, int position, View v) {
        // 签到
        String requestUrl = RequestUrl.SIGNATURE_STUDENT_SIGN.getFullUrl();
        if (studentSignClick != null) {
            studentSignClick.onSignRequested(requestUrl, studentid, position, true);
        }
    }


    private void showAdjustClassTimeDialog(String isclose, Map<String, Object> entity,
                                           int position, String studentid,
                                           ItemNoEndClassStudentBinding itemViewBinding, View v) {
        // True for closed lessons, and it switches on the dialog's warning.
        boolean submit = "1".equals(isclose);
        double classfee = Double.parseDouble((String) entity.get("classfee"))/100;
        AdjustClassTimeDialog2 adjustClassTimeDialog = new AdjustClassTimeDialog2(context, classfee);
        adjustClassTimeDialog.setWarning(submit);
        adjustClassTimeDialog.setConfirmListener(adjustedFee -> adjustClassFee(position, studentid, itemViewBinding, entity, adjustedFee));

        // Closed lessons open no dialog for users without super-modify. context must be an
        // Activity, because it is cast for DialogUtil.setDialogWidth.
        if ("1".equals(isclose)) {
            if (canSuperModify) {
                adjustClassTimeDialog.show();
                View rootView = adjustClassTimeDialog.getRootView();
                DialogUtil.setDialogWidth((Activity)context, rootView);
            }
        } else {
            adjustClassTimeDialog.show();
            View rootView = adjustClassTimeDialog.getRootView();
            DialogUtil.setDialogWidth((Activity)context, rootView);
        }
    }

    /**
     * Runs on dialog confirm. The listener gets hours as a decimal string (1.5 gives "1.5"). The
     * row text updates at once, and the entity's classfee is replaced so later binds and dialogs
     * start from the new value.
     */
    private void adjustClassFee(int position, String studentId, ItemNoEndClassStudentBinding itemViewBinding, Map<String, Object> entity, double classFee) {
        if (studentClassFeeClick != null) {
            studentClassFeeClick.onClassFeeChanged(position, studentId, "" + classFee);
        }

        itemViewBinding.idItemEndClassTimeTexview.setText("-" + classFee + "课时");
        entity.put("classfee", StringUtil.toCentiHourString(classFee)); // 修改课时费
    }

    private void onStudentNameClick(int position, View v) {
        // The id is read again from data by position; studentDetailClick is called without a null
        // check, so it must be set before a name can be tapped.
        Map<String, Object> map = data.get(position);
        String studentid = (String) map.get("studentid");
        studentDetailClick.onDetailRequested(studentid);
    }

    /**
     * 以下是外部调用 set 用的功能
     */
    private StudentDetailClick studentDetailClick;
    /**
     * Stay null until the host sets them; sign and fee taps check for null, detail taps do not.
     */
    private StudentSignClick studentSignClick;
    private StudentClassFeeClick studentClassFeeClick;

    public void setStudentDetailClick(StudentDetailClick studentDetailClick) {
        this.studentDetailClick = studentDetailClick;
    }
    public void setStudentSignClick(StudentSignClick studentSignClick) {
        this.studentSignClick = studentSignClick;
    }
    public void setStudentClassFeeClick(StudentClassFeeClick studentClassFeeClick) {
        this.studentClassFeeClick = studentClassFeeClick;
    }

    /**
     * Public entry for the class-hours tap; it only forwards, so the closed-lesson and
     * super-modify checks in showAdjustClassTimeDialog still apply.
     */
    public void onClassTimeClick(String isclose, Map<String, Object> entity, int position, String studentid, ItemNoEndClassStudentBinding itemViewBinding, View v) {
        showAdjustClassTimeDialog(isclose, entity, position, studentid, itemViewBinding, v);
    }

    public interface StudentDetailClick {
        void onDetailRequested(String studentId);
    }

    public interface StudentSignClick {
        void onSignRequested(String url, String studentId, int position, boolean useNewApiParam);
    }

    public interface StudentClassFeeClick {

        /**
         * newHour is in hours, not hundredths, e.g. "1.5".
         */
        void onClassFeeChanged(int position, String studentId, String newHour);
    }

}
