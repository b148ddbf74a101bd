/*
 * Binds one class-hour deduction record row. The title is chosen by the operate code and the
 * attendance label and color by signaturestatus. The row also shows the student name, the class
 * fee as hours, the operator, and the operate time split into a date and a clock time.
 */
package com.seldavan.activity.adapter;

import android.content.Context;

import com.seldavan.R;
import com.seldavan.databinding.ItemStudentEnsureRecordLayoutBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.Map;

public class StudentEnsureRecordAdapter extends SeldaVanBaseAdapter<ItemStudentEnsureRecordLayoutBinding> {

    public StudentEnsureRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(int position, ItemStudentEnsureRecordLayoutBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        // Both codes are unboxed from the map, so a missing value throws NullPointerException.
        int operate = (int) item.get("operate");
        int signaturestatus = (int) item.get("signaturestatus");
        String studentname = (String) item.get("studentname");
        // A missing classfee becomes the text "null" through String.valueOf.
        String classfee = String.valueOf(item.get("classfee"));
        String operator = (String) item.get("operator");
        String operatetime = (String) item.get("operatetime");

        // The same yyyyMMddHHmm timestamp is converted twice: once for the date part, once for the
        // hour and minute part.
        String data = DateFormatUtil.convertDateFormat(operatetime, "yyyyMMddHHmm", "yyyy-MM-dd");
        String time = DateFormatUtil.convertDateFormat(operatetime, "yyyyMMddHHmm", "HH:mm");

        // Only 0 and 1 have their own titles; every other value, negatives included, falls to the
        // adjustment title.
        if (operate == 0) {
            itemViewBinding.idItemStudentReduceTitle.setText("确认扣课");
        } else if (operate == 1) {
            itemViewBinding.idItemStudentReduceTitle.setText("修改考勤状态");
        } else {
            itemViewBinding.idItemStudentReduceTitle.setText("课时调整");
        }
        // 0 is absent and 1 is signed in; every other value shows the leave label with the third
        // color.
        if (signaturestatus == 0) {
            itemViewBinding.idItemStudentReduceState.setText("缺席");
            itemViewBinding.idItemStudentReduceState.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else if (signaturestatus == 1) {
            itemViewBinding.idItemStudentReduceState.setText("已签到");
            itemViewBinding.idItemStudentReduceState.setTextColor(context.getResources().getColor(R.color.color_70bf41));
        } else {
            itemViewBinding.idItemStudentReduceState.setText("已请假");
            itemViewBinding.idItemStudentReduceState.setTextColor(context.getResources().getColor(R.color.color_f39019));
        }
        itemViewBinding.idItemStudentReduceStudentName.setText(studentname);
        // The fee is shown through the same hour formatting as the other adapters.
        itemViewBinding.idItemStudentReduceCourseTime.setText(StringUtil.formatHourString(classfee));
        itemViewBinding.idItemStudentReduceSource.setText(operator);
        itemViewBinding.idItemStudentReduceDate.setText(data);
        itemViewBinding.idItemStudentReduceTime.setText(time);
    }

}
