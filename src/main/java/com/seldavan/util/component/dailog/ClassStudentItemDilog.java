/*
 * A per-student action popup for a class roster. Each call to show builds a new dialog offering
 * upgrade, modify upgrade, detail and delete. Every action runs and then dismisses the popup.
 * Upgrade and modify upgrade pass the row position to the adapter's listeners. Detail opens
 * CustomStudentInfoActivity with the student's id, name and the class name. Delete first asks for
 * confirmation in a DeleteTipDialog and calls the delete listener only from that dialog's button.
 */
package com.seldavan.util.component.dailog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.seldavan.activity.adapter.GradeDetailStudentAdapter;
import com.seldavan.activity.house.CustomStudentInfoActivity;
import com.seldavan.databinding.DialogClassStudentLayoutBinding;

import java.util.Map;

public class ClassStudentItemDilog {

    private final Activity activity;

    /**
     * Set only through setClassName. If it was not called before a detail tap, the "classname"
     * extra is null.
     */
    private String className;

    private final GradeDetailStudentAdapter.OnClickDelListener deleteListener;
    private final GradeDetailStudentAdapter.OnModiUpgradeListener modiUpgradeListener;
    private final GradeDetailStudentAdapter.OnUpgradeListener upgradeListener;

    public ClassStudentItemDilog(Activity activity,
                                 GradeDetailStudentAdapter.OnClickDelListener onClickDelListener,
                                 GradeDetailStudentAdapter.OnModiUpgradeListener onModiUpgradeListener,
                                 GradeDetailStudentAdapter.OnUpgradeListener onUpgradeListener) {
        this.activity = activity;
        this.deleteListener = onClickDelListener;
        this.modiUpgradeListener = onModiUpgradeListener;
        this.upgradeListener = onUpgradeListener;
    }


    /**
     * studentInfo must map "studentid" and "studentname" to Strings, because both are cast to
     * String. The position is passed unchanged to the listeners.
     */
    public void show(Map<String, Object> studentInfo, int position) {
        AlertDialog alertdialog = new AlertDialog.Builder(activity).create();
        DialogClassStudentLayoutBinding dialogViewBinding = DialogClassStudentLayoutBinding.inflate(LayoutInflater.from(activity));

        dialogViewBinding.idWaitStudentUpgrade.setOnClickListener(view -> onUpgradeClick(position, alertdialog, view));
        dialogViewBinding.idWaitStudentMotifyUpgrade.setOnClickListener(view -> onModiUpgradeClick(position, alertdialog, view));
        dialogViewBinding.idWaitStudentDetail.setOnClickListener(view -> onDetailClick(studentInfo, alertdialog, view));
        dialogViewBinding.idWaitStudentDelete.setOnClickListener(view -> onDeleteClick(studentInfo, position, alertdialog, view));

        // Unlike the update dialog, a tap outside closes this popup.
        alertdialog.setCanceledOnTouchOutside(true);
        alertdialog.show();
        alertdialog.setContentView(dialogViewBinding.getRoot());
        DialogUtil.setDialogWidth(activity, dialogViewBinding.getRoot());
    }

    private void onUpgradeClick(int position, AlertDialog alertdialog, View v) {
        notifyUpgrade(position);
        alertdialog.dismiss();
    }

    private void onModiUpgradeClick(int position, AlertDialog alertdialog, View v) {
        notifyModiUpgrade(position);
        alertdialog.dismiss();
    }

    private void onDetailClick(Map studentInfo, AlertDialog alertdialog, View v) {
        openStudentDetail(studentInfo);
        alertdialog.dismiss();
    }

    private void onDeleteClick(Map studentInfo, int position, AlertDialog alertdialog, View v) {
        confirmDelete(studentInfo, position);
        alertdialog.dismiss();
    }


    /**
     * A null listener makes this action do nothing apart from closing the popup.
     */
    private void notifyUpgrade(int position) {
        if (upgradeListener != null) {
            upgradeListener.onClick(position);
        }
    }

    private void notifyModiUpgrade(int position) {
        if (modiUpgradeListener != null) {
            modiUpgradeListener.onClick(position);
        }
    }

    private void openStudentDetail(Map<String, Object> studentInfo) {
        Intent intent = new Intent(activity, CustomStudentInfoActivity.class);
        intent.putExtra("studentid", (String) studentInfo.get("studentid"));
        intent.putExtra("studentname", (String) studentInfo.get("studentname"));
        intent.putExtra("classname", className);
        activity.startActivity(intent);
    }

    /**
     * Without a delete listener, no confirmation appears. The popup still closes, while the
     * confirmation dialog is separate and stays open after it.
     */
    private void confirmDelete(Map<String, Object> studentInfo, int position) {
        if (deleteListener != null) {
            String studentname = (String) studentInfo.get("studentname");
            new DeleteTipDialog(activity, "是否把在读学员(" + studentname + ")从该班级中移除？", view -> notifyDelete(position, view)).showDialog();
        }
    }

    /**
     * Only the position is forwarded to the delete listener.
     */
    private void notifyDelete(int position, View v) {
        deleteListener.onClick(position);
    }


    /**
     * Returns this, so the name can be chained before show.
     */
    public ClassStudentItemDilog setClassName(String classname) {
        this.className = classname;
        return this;
    }

}
