/*
 * Drives a leave-request dialog in which the user reads tip text and adjusts the class hours to
 * deduct, in steps of 0.5, before confirming. show builds the views once and disables the confirm
 * button every time it is shown. setAction then chooses the tip text, wires the minus and plus
 * controls and enables confirm. The views exist only after the first show, so setAction and the
 * other setters must be called after it. Confirm passes the dialog, the clicked view and the
 * current hours as a string to IDetermine, which decides whether to dismiss.
 */
package com.seldavan.util.component.dailog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldavan.App;
import com.seldavan.R;
import com.seldavan.util.common.DataWaroUtil;

import java.util.Map;

public class LeaveDialogManager {
    private AlertDialog dialog;
    private final Activity activity;
    private View contentView;
    /**
     * This is fixed when the object is created. Changes to App.leaveType after that are not
     * reflected.
     */
    private final String leaveTip = App.leaveType == 1 ? "本合同请假已满2次" : "本期课程请假已满2次";
    private IDetermine determineListener;
    private LinearLayout timeTipOneLayout;
    private TextView timeTipOneTv;
    private TextView timeTipTwoTv;
    private TextView classTimeTv;
    private RelativeLayout cutLayout;
    private RelativeLayout addLayout;
    private int action;
    private Button cancelBtn;
    private Button yesBtn;
    public Map extras;

    /**
     * When true, choosing action 1 resets the hours to 0; when false, the hours set earlier are
     * kept.
     */
    public boolean deductEnabled = true;

    /**
     * The hours to deduct. They are changed by setClassTime and the minus/plus controls, and the
     * minus control never takes them below 0.
     */
    private double classTime = 0;

    public LeaveDialogManager(Activity context, IDetermine iDetermine, int action) {
        this.action = action;
        this.activity = context;
        determineListener = iDetermine;
    }

    private String status;

    /**
     * Uses action -1 and keeps status, which decides in show whether the warning block is visible.
     */
    public LeaveDialogManager(Activity context, IDetermine iDetermine, String status) {
        this(context, iDetermine, -1);
        this.status = status;
    }

    public interface IDetermine {
        /**
         * classTimeStr is the double's string form, for example "1.5" or "0.0".
         */
        void onDetermine(Dialog dialog, View view, String classTimeStr);
    }

    public void show() {
        if (contentView == null) {
            dialog = new AlertDialog.Builder(activity).create();
            contentView = LayoutInflater.from(activity).inflate(R.layout.leave_eduction_dialog, null, false);
            LinearLayout warningLayout = contentView.findViewById(R.id.id_warning_layout);
            timeTipOneLayout = contentView.findViewById(R.id.id_leave_eduction_time_tip_one_layout);
            LinearLayout timeTipTwoLayout = contentView.findViewById(R.id.id_leave_eduction_time_tip_two_layout);
            timeTipOneTv = contentView.findViewById(R.id.id_leave_eduction_time_tip_one_tv);
            timeTipTwoTv = contentView.findViewById(R.id.id_leave_eduction_time_tip_two_tv);
            cutLayout = contentView.findViewById(R.id.id_eduction_cut_layout);
            addLayout = contentView.findViewById(R.id.id_eduction_add_layout);
            cancelBtn = contentView.findViewById(R.id.id_dialog_cancel);
            yesBtn = contentView.findViewById(R.id.id_dialog_yes);
            classTimeTv = contentView.findViewById(R.id.id_leave_eduction_class_time);
            // Only status "1" hides the warning block. A null status, as the int constructor
            // leaves it, shows the block.
            if ("1".equals(status)) {
                warningLayout.setVisibility(View.GONE);
                warningLayout.setVisibility(View.GONE);
            } else {
                warningLayout.setVisibility(View.VISIBLE);
                warningLayout.setVisibility(View.VISIBLE);
            }
            cancelBtn.setOnClickListener(v -> onCancelClick(v));
            yesBtn.setOnClickListener(v -> onConfirmClick(v));
        }

        // This runs on every show, so a dialog shown again needs another setAction before its
        // confirm button works.
        setConfirmEnabled(false);
        dialog.show();
        dialog.setContentView(contentView);
        DialogUtil.setDialogWidth(activity, contentView);

    }

    private void onCancelClick(View v) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private void onConfirmClick(View v) {
        if (determineListener != null) {
            // The dialog is left open; the listener receives it so it can dismiss it when it is
            // done.
            determineListener.onDetermine(dialog, v, "" + classTime);
        }
    }

    public void setAction(int action) {
        this.action = action;
        // Values 1 to 4 choose the tip. Any other value only stores the action and enables
        // confirm, leaving the tips and the minus/plus controls as they were.
        switch (action) {
            case 1:
                setTipNoDeduct();
                break;
            case 2:
                setTipDefault();
                break;
            case 3:
                setTipDistance();
                break;
            case 4:
                setTipBoth();
                break;
        }

        setConfirmEnabled(true);
    }

    // 添加扣除点击按钮
    private void bindAdjustListeners() {
        // Each call replaces the previous listeners rather than adding to them, so repeated
        // setAction calls do not double the step.
        cutLayout.setOnClickListener(v -> onCutClick(v));
        addLayout.setOnClickListener(v -> onAddClick(v));
    }

    private void onCutClick(View v) {
        // The count stops at 0: starting from 1.0, two taps give 0.5 and then 0.0, and further
        // taps do nothing.
        if (classTime <= 0) {
            return;
        }
        classTime -= 0.5;
        classTimeTv.setText("" + classTime);
    }

    private void onAddClick(View v) {
        // No upper limit is applied to the hours here.
        classTime += 0.5;
        classTimeTv.setText("" + classTime);
    }


    ///////////////// 提示语////////////////////

    private void setTipNoDeduct() {
        // For example, with the hours at 2.0 and deductEnabled true, action 1 shows 0.0; with
        // deductEnabled false, 2.0 stays.
        if (deductEnabled) {
            setClassTime("0");
        }
        bindAdjustListeners();
        timeTipTwoTv.setText("本次请假不扣除课时");
    }

    private void setTipDefault() {
        bindAdjustListeners();
        timeTipTwoTv.setText(leaveTip);
    }

    private void setTipDistance() {
        bindAdjustListeners();
        timeTipTwoTv.setText("距离上课时间已不足48小时");
    }

    private void setTipBoth() {
        bindAdjustListeners();
        // This is the only case that shows the first tip line. Nothing in this class hides it
        // again, so it stays visible if a later setAction picks another case.
        timeTipOneLayout.setVisibility(View.VISIBLE);
        timeTipOneTv.setText("1.距离上课时间已不足48小时");
        timeTipTwoTv.setText("2." + leaveTip);
    }

    public LeaveDialogManager setTimeTipOne(String text) {
        timeTipOneTv.setText(text);
        return this;
    }

    public LeaveDialogManager setTimeTipTwo(String text) {
        timeTipTwoTv.setText(text);
        return this;
    }

    public LeaveDialogManager setClassTime(String classTime) {
        // The string is passed through DataWaroUtil.div100Classhoure, and the result must be
        // numeric; otherwise parseDouble throws NumberFormatException.
        this.classTime = Double.parseDouble(DataWaroUtil.div100Classhoure(classTime, 0));
        classTimeTv.setText("" + this.classTime);
        return this;
    }

    public void setConfirmEnabled(boolean enabled) {
        yesBtn.setEnabled(enabled);
        // Enabled uses white text and the green background. Disabled changes only the background,
        // so the text keeps whatever color it had last.
        if (enabled) {
            yesBtn.setTextColor(Color.parseColor("#ffffff"));
            yesBtn.setBackground(activity.getResources().getDrawable(R.drawable.shape_bg_70bf41));
        } else {
            yesBtn.setBackground(activity.getResources().getDrawable(R.drawable.shape_un_enable_false_green_btn));
        }
    }

    public boolean isDialogShowing() {
        return !(dialog == null) && dialog.isShowing();
    }

}
