/*
 * Shows an action menu for one waiting student in a class, with change, detail and delete entries
 * that forward the row position to the listeners given at construction. Each showActionDialog call
 * builds a new dialog, and every entry dismisses it after acting. Delete first opens a second
 * confirmation dialog naming the student. Only on confirm does it clear the hosting activity's
 * needRefresh flag and call the delete listener. A null change or detail listener is skipped, and
 * a null delete listener means no confirmation is shown.
 */
package com.seldavan.util.component.dailog;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import com.seldavan.activity.adapter.GradeDetailArrageStudentAdapter.OnClickDelListener;
import com.seldavan.activity.adapter.GradeDetailArrageStudentAdapter.OnClickDetailListener;
import com.seldavan.activity.adapter.GradeDetailArrageStudentAdapter.OnRowClickListener;
import com.seldavan.activity.daily.gradeManage.GradeDetailNewActivity;
import com.seldavan.databinding.DialogWaitStudentLayoutBinding;

import java.util.Map;

public class WaitStudentDialog {

    private final Activity activity;
    private final OnClickDelListener delListener;
    private final OnRowClickListener rowClickListener;
    private final OnClickDetailListener detailListener;

    // 构造函数：初始化所有监听器
    public WaitStudentDialog(Activity activity, OnClickDelListener onClickDelListener, OnRowClickListener onRowClickListener,
                             OnClickDetailListener onClickDetailListener) {
        this.activity = activity;
        this.delListener = onClickDelListener;
        this.rowClickListener = onRowClickListener;
        this.detailListener = onClickDetailListener;
    }

    // 显示操作选择对话框
    public void showActionDialog(Map<String, Object> studentInfo, int position) {
        // The click lambdas capture position and studentInfo, so each dialog acts on the row it
        // was opened for.
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        DialogWaitStudentLayoutBinding dialogViewBinding = DialogWaitStudentLayoutBinding.inflate(LayoutInflater.from(activity));
        dialogViewBinding.idWaitStudentChange.setOnClickListener(view -> onChangeClick(position, dialog, view));
        dialogViewBinding.idWaitStudentDetail.setOnClickListener(view -> onDetailClick(position, dialog, view));
        dialogViewBinding.idWaitStudentDelete.setOnClickListener(view -> onDeleteClick(studentInfo, position, dialog, view));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        dialog.setContentView(dialogViewBinding.getRoot());
        DialogUtil.setDialogWidth(activity, dialogViewBinding.getRoot());
    }

    private void onChangeClick(int position, AlertDialog dialog, View view) {
        notifyRowClick(position);
        dialog.dismiss();
    }

    private void onDetailClick(int position, AlertDialog dialog, View view) {
        notifyDetailClick(position);
        dialog.dismiss();
    }

    private void onDeleteClick(Map studentInfo, int position, AlertDialog dialog, View view) {
        confirmDelete(studentInfo, position);
        dialog.dismiss();
    }

    private void confirmDelete(Map<String, Object> studentInfo, int position) {
        if (delListener != null) {
            // The name is read from the "studentname" key and must be a String or null, or the
            // cast throws ClassCastException; a missing key shows "null" in the prompt.
            String studentname = (String) studentInfo.get("studentname");
            new DeleteTipDialog(activity, "是否把等位学员(" + studentname + ")从该班级中移除？", v -> onDeleteConfirmed(position, v)).showDialog();
        }
    }

    /**
     * The view's context must be a GradeDetailNewActivity, or the cast fails; needRefresh is
     * cleared before the delete listener runs.
     */
    private void onDeleteConfirmed(int position, View view) {
        ((GradeDetailNewActivity) view.getContext()).needRefresh = false;
        delListener.onClick(position);
    }

    private void notifyRowClick(int position) {
        if (rowClickListener != null) {
            rowClickListener.onClick(position);
        }
    }

    private void notifyDetailClick(int position) {
        if (detailListener != null) {
            detailListener.onClick(position);
        }
    }
}
