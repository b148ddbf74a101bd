/*
 * Renders one row of a student's contract history from a map: product name, total class hours,
 * salesperson, grade names, and a status label whose text, color and date line depend on
 * contractstatus. Statuses 0 to 4 each set the label, its color and whether the date row is
 * visible. Any other status leaves those views as this method found them. The date line shows a
 * start date for status 0 and an end date for statuses 2 and 3, reformatting yyyyMMdd text as
 * yyyy-MM-dd.
 */
package com.seldavan.activity.adapter;

import android.content.Context;
import android.view.View;

import com.seldavan.R;
import com.seldavan.databinding.ItemStudentContractHistoryLayoutBinding;
import com.seldavan.util.common.DateFormatUtil;
import com.seldavan.util.common.StringUtil;

import java.util.List;
import java.util.Map;

public class StudentContractHistoryAdapter extends SeldaVanBaseAdapter<ItemStudentContractHistoryLayoutBinding> {

    public StudentContractHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public void bindItem(int position, ItemStudentContractHistoryLayoutBinding itemViewBinding, Map<String, Object> item) {
        super.bindItem(position, itemViewBinding, item);
        String productname = (String) item.get("productname");
        // String.valueOf yields "null" for a missing classhour instead of throwing.
        String classhour = String.valueOf(item.get("classhour"));
        String sales = (String) item.get("sales");
        List<Map<String, Object>> gradeList = (List<Map<String, Object>>) item.get("grades");
        String enddate = (String) item.get("enddate");
        String startdate = (String) item.get("startdate");
        // The cast unboxes, so a missing contractstatus throws NullPointerException and a
        // non-Integer value throws ClassCastException.
        int contractstatus = (int) item.get("contractstatus");

        if (contractstatus == 0) {
            itemViewBinding.idItemContractHistoryState.setText("未生效");
            itemViewBinding.idItemContractHistoryState.setTextColor(context.getResources().getColor(R.color.color_f39019));
            itemViewBinding.idTimeLayout.setVisibility(View.VISIBLE);
            // validitytype 0 shows the stored start date; any other value shows the first-lesson
            // text. A missing validitytype throws on unboxing.
            if ((Integer) item.get("validitytype") == 0) {
                itemViewBinding.idItemContractHistoryDateTime.setText("开始日期: " + DateFormatUtil.convertDateFormat(startdate, "yyyyMMdd", "yyyy-MM-dd"));
            } else {
                itemViewBinding.idItemContractHistoryDateTime.setText("开始日期: 首次上课自动生效");
            }
        } else if (contractstatus == 1) {
            itemViewBinding.idItemContractHistoryState.setText("已撤销");
            itemViewBinding.idItemContractHistoryState.setTextColor(context.getResources().getColor(R.color.color_999999));
            // The date row is hidden for revoked contracts, so its text is not updated.
            itemViewBinding.idTimeLayout.setVisibility(View.GONE);
        } else if (contractstatus == 2) {
            itemViewBinding.idItemContractHistoryState.setText("生效中");
            itemViewBinding.idItemContractHistoryState.setTextColor(context.getResources().getColor(R.color.color_70bf41));
            itemViewBinding.idTimeLayout.setVisibility(View.VISIBLE);
            // Statuses 2 and 3 read enddate, while status 0 reads startdate.
            itemViewBinding.idItemContractHistoryDateTime.setText("结束日期: " + DateFormatUtil.convertDateFormat(enddate, "yyyyMMdd", "yyyy-MM-dd"));
        } else if (contractstatus == 3) {
            itemViewBinding.idItemContractHistoryState.setText("已过期");
            itemViewBinding.idItemContractHistoryState.setTextColor(context.getResources().getColor(R.color.color_f39019));
            itemViewBinding.idTimeLayout.setVisibility(View.VISIBLE);
            itemViewBinding.idItemContractHistoryDateTime.setText("结束日期: " + DateFormatUtil.convertDateFormat(enddate, "yyyyMMdd", "yyyy-MM-dd"));
        } else if (contractstatus == 4) {
            // Refunded contracts share the grey color and hidden date row of revoked ones.
            itemViewBinding.idItemContractHistoryState.setText("已退费");
            itemViewBinding.idItemContractHistoryState.setTextColor(context.getResources().getColor(R.color.color_999999));
            itemViewBinding.idTimeLayout.setVisibility(View.GONE);
        }
        // The fields from here on are set for every status, including unknown ones.
        itemViewBinding.idItemContractHistoryCourseName.setText(productname);
        itemViewBinding.idItemContractHistoryCourseTime.setText(StringUtil.formatHourString(classhour));
        itemViewBinding.idItemContractHistorySalesName.setText(sales);
        // Grade names are joined with commas, and a blank result shows "无".
        String gradename = StringUtil.joinByKey(gradeList, "gradename", ",");
        itemViewBinding.idItemContractHistoryRemoveCourse.setText(StringUtil.isBlank(gradename) ? "无" : gradename);
    }

}
