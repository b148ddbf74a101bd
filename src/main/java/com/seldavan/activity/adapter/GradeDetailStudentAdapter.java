/*
 * Binds a class member row with the student name, attendance rate, remaining class fee and an end
 * date, and opens a ClassStudentItemDilog when the left area is tapped. The class name and the
 * class's own end date come from setters and are read at tap time and bind time, so set them
 * before the list is shown. The adapter never calls the three listeners itself; it hands them to
 * the dialog, which gets whatever is set when the tap happens.
 */
package com.seldavan.activity.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.seldavan.databinding.ItemGradeDetailStudentNewBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;
import com.seldavan.util.component.dailog.ClassStudentItemDilog;

import java.util.Map;

public class GradeDetailStudentAdapter extends SeldaVanBaseAdapter<ItemGradeDetailStudentNewBinding> {

    private String className;
    private String gradeEndDate;

    private OnUpgradeListener upgradeListener;
    private OnClickDelListener delListener;
    private OnModiUpgradeListener modiUpgradeListener;

    public GradeDetailStudentAdapter(Context context){
        super(context);
    }

    @Override
    public void bindItem(int position, ItemGradeDetailStudentNewBinding ui, Map<String, Object> item) {
        super.bindItem(position, ui, item);
        String studentname = (String) item.get("studentname");
        // String.valueOf turns a missing value into "null", so the empty check below catches only
        // a value that is stored as "".
        String classfeeremain = String.valueOf(item.get("classfeeremain"));
        // For example, a stored 85 is shown as "85%".
        String attendrate = item.get("attendrate") + "%";
        String enddate = (String) item.get("enddate");
        ui.idChooseStudentStudentname.setText(studentname);
        ui.idChooseStudentAttendrateCustomname.setText(attendrate);
        if(!"".equals(classfeeremain)){
            // A present fee is formatted by formatHourString; an empty one shows "0".
            ui.idChooseStudentClassfeemain.setText(StringUtil.formatHourString(classfeeremain));
        } else {
            ui.idChooseStudentClassfeemain.setText("0");
        }
        // A student with no end date of their own falls back to the grade end date from
        // setGradeEndDate. Both dates are stored as yyyyMMdd and shown as yyyy-MM-dd.
        if(StringUtil.isBlank(enddate)) {
            ui.idGradeDetailStudentEndtimeTextview.setText(DateFormatUtil.convertDateFormat(gradeEndDate, "yyyyMMdd", "yyyy-MM-dd"));
        }
        else {
            ui.idGradeDetailStudentEndtimeTextview.setText(DateFormatUtil.convertDateFormat(enddate, "yyyyMMdd", "yyyy-MM-dd"));
        }

        ui.idItemChooseStudentLeftLayout.setOnClickListener(d -> showItemDialog(item,position,d));
    }

    private void showItemDialog(Map item, int position, View v) {
        // The cast needs an Activity context, and the class name is passed to the dialog before
        // show so it is ready when the dialog appears.
        ClassStudentItemDilog dilog = new ClassStudentItemDilog((Activity) v.getContext(),delListener,modiUpgradeListener,upgradeListener);
        dilog.setClassName(className);
        dilog.show(item, position);
    }

    /**
     * These setters only store the listeners; they take effect on the next left-area tap.
     */
    public void setOnClickDelListener(OnClickDelListener onClickDelListener){
        delListener = onClickDelListener;
    }

    public void setOnModiUpgradeListener(OnModiUpgradeListener onModiUpgradeListener){
        modiUpgradeListener = onModiUpgradeListener;
    }

    public void setOnUpgradeListener(OnUpgradeListener onUpgradeListener){
        upgradeListener = onUpgradeListener;
    }

    public void setClassName(String classname){
        className = classname;
    }

    public void setGradeEndDate(String gradeEndDate){
        this.gradeEndDate = gradeEndDate;
    }

    public interface OnUpgradeListener{
        void onClick(int position);
    }
    public interface OnModiUpgradeListener{
        void onClick(int position);
    }

    public interface OnClickDelListener{
        void onClick(int position);
    }
}
